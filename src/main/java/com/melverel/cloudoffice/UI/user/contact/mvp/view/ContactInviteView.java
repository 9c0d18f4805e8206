package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.NameListResult;

/**
 * View for invite names, which can be shown in full, added to or removed from, with an empty
 * state.
 */
public interface ContactInviteView extends ContactBaseView {
    void addInviteNames(NameListResult nameListResult);

    void hideInviteEmpty();

    void removeInviteNames(NameListResult nameListResult);

    void showInviteEmpty();

    void showInviteNames(NameListResult nameListResult);

    void updateInviteNames(NameListResult nameListResult);

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(NameListResult nameListResult) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(NameListResult nameListResult) {
        // optional: views that do not show this ignore it
    }

    default void showFailure(NameListResult nameListResult) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }

    default void showSuccess(NameListResult nameListResult) {
        // optional: views that do not show this ignore it
    }
}
