package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.GroupListModel;

/**
 * The group list view of the chat part.
 */
public interface GroupListView {

    void loadGroups();
    void onGroupsLoaded(GroupListModel model);
    void onGroupsLoadFailed(int code, String message);
    boolean hasPresenter();
}
