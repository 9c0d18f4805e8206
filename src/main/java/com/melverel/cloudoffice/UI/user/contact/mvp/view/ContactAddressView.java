package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactResult;

/**
 * View for an address result, with a loading state.
 */
public interface ContactAddressView extends ContactBaseView {
    void hideAddressLoading();

    void showAddress(ContactResult contactResult);

    void showAddressLoading();

    void updateAddress(ContactResult contactResult);
}
