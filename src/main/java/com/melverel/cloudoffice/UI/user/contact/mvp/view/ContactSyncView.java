package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupList;

/**
 * View for the sync list of combined groups, with a syncing state.
 */
public interface ContactSyncView extends ContactBaseView {
    void hideSyncing();

    void showSyncList(CombineGroupList combineGroupList);

    void showSyncing();

    void updateSyncList(CombineGroupList combineGroupList);
}
