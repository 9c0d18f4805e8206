package com.melverel.cloudoffice.UI.CRM.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Task.Model.SortableMember;

import java.util.List;

public interface TaskListView extends MvpView {
    /**
     * Delivers loaded members; may be empty.
     */
    void onTasksLoaded(List<SortableMember> data);

    void onError(int errorCode, String message);
}
