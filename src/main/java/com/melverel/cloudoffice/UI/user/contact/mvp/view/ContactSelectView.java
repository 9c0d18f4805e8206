package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;

import com.melverel.cloudoffice.UI.user.contact.entity.GroupInfo;

/**
 * View for choosing within a group, with a selecting state to show or hide.
 */
public interface ContactSelectView extends ContactBaseView {
    default void hideSelecting() {
        // optional: views that do not show this ignore it
    }

    void showGroupInfo(GroupInfo groupInfo);

    default void showSelecting() {
        // optional: views that do not show this ignore it
    }

    default void updateGroupInfo(GroupInfo groupInfo) {
        // optional: views that do not show this ignore it
    }

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(ContactSearchResult contactSearchResult) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(ContactSearchResult contactSearchResult) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }
}
