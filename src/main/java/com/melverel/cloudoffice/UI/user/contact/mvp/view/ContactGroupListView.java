package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.GroupListResult;

/**
 * View for a group list, with an empty state.
 */
public interface ContactGroupListView extends ContactBaseView {
    void hideGroupEmpty();

    void showGroupEmpty();

    void showGroupList(GroupListResult groupListResult);

    void updateGroupList(GroupListResult groupListResult);
}
