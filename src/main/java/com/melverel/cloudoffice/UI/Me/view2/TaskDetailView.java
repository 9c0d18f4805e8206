package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Task.Model.UserListResult;

/**
 * Receives the user list used by the recycle filters, or its failure.
 */
public interface TaskDetailView extends MvpView {

    void onTaskStatsLoaded(UserListResult response);

    void onTaskStatsFailed(UserListResult response);

}
