package com.melverel.cloudoffice.UI.Task.presenter;

import com.melverel.cloudoffice.Base.ActionListener;
import com.melverel.cloudoffice.UI.Task.Model.TaskSearchView;

import java.util.List;

/**
 * View callback that receives the shared member ids together with a content string.
 */
public interface MembersView extends ActionListener<TaskSearchView> {

    void showMembers(List<String> sharedIds,String content);

}
