package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult;

import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupList;

/**
 * View for the sync list of combined groups, with a syncing state.
 */
public interface ContactSyncView extends ContactBaseView {
    void hideSyncing();

    void showSyncList(CombineGroupList combineGroupList);

    void showSyncing();

    void updateSyncList(CombineGroupList combineGroupList);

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
