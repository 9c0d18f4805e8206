package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.InviteResult;

/**
 * View for label results, with a loading state.
 */
public interface ContactLabelView extends ContactBaseView {
    void hideLabelLoading();

    void showLabelLoading();

    void showLabels(InviteResult inviteResult);

    void updateLabels(InviteResult inviteResult);
}
