package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult;

import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupList;

/**
 * View for the sync list of combined groups, with a syncing state.
 */
public interface ContactSyncView extends ContactBaseView {
    default void hideSyncing() {
        // optional: views that do not show this ignore it
    }

    default void showSyncList(CombineGroupList combineGroupList) {
        // optional: views that do not show this ignore it
    }

    default void showSyncing() {
        // optional: views that do not show this ignore it
    }

    default void updateSyncList(CombineGroupList combineGroupList) {
        // optional: views that do not show this ignore it
    }

    default void onLoadFailed(ContactGroupResult contactGroupResult) {
        // optional: views that do not show this ignore it
    }

    default void onLoaded(boolean flag, ContactGroupResult contactGroupResult) {
        // optional: views that do not show this ignore it
    }

    default void setProgress(int value) {
        // optional: views that do not show this ignore it
    }
}
