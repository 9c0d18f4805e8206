package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.GroupListResult;

/**
 * View for a group list, with an empty state.
 */
public interface ContactGroupListView extends ContactBaseView {
    default void hideGroupEmpty() {
        // optional: views that do not show this ignore it
    }

    default void showGroupEmpty() {
        // optional: views that do not show this ignore it
    }

    default void showGroupList(GroupListResult groupListResult) {
        // optional: views that do not show this ignore it
    }

    default void updateGroupList(GroupListResult groupListResult) {
        // optional: views that do not show this ignore it
    }

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(GroupListResult groupListResult) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(GroupListResult groupListResult) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }
}
