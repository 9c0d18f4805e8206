package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.MobileLookupResult;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactResponse;

/**
 * View for a phone response, with a loading state.
 */
public interface ContactPhoneView extends ContactBaseView {
    void hidePhoneLoading();

    void showPhone(ContactResponse contactResponse);

    void showPhoneLoading();

    void updatePhone(ContactResponse contactResponse);

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(MobileLookupResult mobileLookupResult) {
        // optional: views that do not show this ignore it
    }

    default void onFailure(MobileLookupResult mobileLookupResult) {
        // optional: views that do not show this ignore it
    }
}
