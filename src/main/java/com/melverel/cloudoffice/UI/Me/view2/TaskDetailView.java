package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Task.Model.UserListResult;

/**
 * This shows the user list and then updates it.
 */
public interface TaskDetailView extends MvpView {

    void showUsers(UserListResult response);

    void updateUsers(UserListResult response);

}
