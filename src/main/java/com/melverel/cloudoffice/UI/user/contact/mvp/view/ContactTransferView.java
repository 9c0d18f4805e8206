package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.LockResult;

/**
 * View for a lock result, with a transfer loading state.
 */
public interface ContactTransferView extends ContactBaseView {
    void hideTransferLoading();

    void showLock(LockResult lockResult);

    void showTransferLoading();

    void updateLock(LockResult lockResult);
}
