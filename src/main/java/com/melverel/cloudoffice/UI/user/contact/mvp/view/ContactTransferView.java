package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.LockResult;

/**
 * View for a lock result, with a transfer loading state.
 */
public interface ContactTransferView extends ContactBaseView {
    default void hideTransferLoading() {
        // optional: views that do not show this ignore it
    }

    default void showLock(LockResult lockResult) {
        // optional: views that do not show this ignore it
    }

    default void showTransferLoading() {
        // optional: views that do not show this ignore it
    }

    default void updateLock(LockResult lockResult) {
        // optional: views that do not show this ignore it
    }

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void showFailure(LockResult lockResult) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }

    default void showSuccess(LockResult lockResult) {
        // optional: views that do not show this ignore it
    }
}
