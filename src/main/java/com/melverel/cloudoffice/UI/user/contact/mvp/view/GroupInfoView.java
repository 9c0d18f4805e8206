package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.GroupInfo;

/**
 * View for an organization's member counts and invite message, loaded by loadGroupInfo.
 */
public interface GroupInfoView extends ContactBaseView {

    default void showLoading() {
        // optional: views that do not show this ignore it
    }

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(GroupInfo groupInfo) {
        // optional: views that do not show this ignore it
    }

    default void onFailure(GroupInfo groupInfo) {
        // optional: views that do not show this ignore it
    }
}
