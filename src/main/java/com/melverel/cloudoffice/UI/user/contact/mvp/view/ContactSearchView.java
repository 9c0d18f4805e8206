package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.model.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.model.ContactReadStatusResponse;

/**
 * View for a contact helper and for read status responses.
 */
public interface ContactSearchView extends ContactBaseView {
    void showHelper(ContactHelper contactHelper);

    void showReadStatus(ContactReadStatusResponse contactReadStatusResponse);
}
