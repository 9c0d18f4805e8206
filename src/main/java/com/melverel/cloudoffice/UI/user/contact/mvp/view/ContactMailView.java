package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactActionResult;

/**
 * View for the result of a mail action.
 */
public interface ContactMailView extends ContactBaseView {
    void showMail(ContactActionResult contactActionResult);

    void updateMail(ContactActionResult contactActionResult);
}
