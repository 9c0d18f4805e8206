package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.InviteResult;

/**
 * View for label results, with a loading state.
 */
public interface ContactLabelView extends ContactBaseView {
    default void hideLabelLoading() {
        // optional: views that do not show this ignore it
    }

    default void showLabelLoading() {
        // optional: views that do not show this ignore it
    }

    void showLabels(InviteResult inviteResult);

    default void updateLabels(InviteResult inviteResult) {
        // optional: views that do not show this ignore it
    }
}
