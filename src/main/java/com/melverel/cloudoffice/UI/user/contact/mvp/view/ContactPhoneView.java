package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.MobileLookupResult;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactResponse;

/**
 * View for a phone response, with a loading state.
 */
public interface ContactPhoneView extends ContactBaseView {
    default void hidePhoneLoading() {
        // optional: views that do not show this ignore it
    }

    void showPhone(ContactResponse contactResponse);

    default void showPhoneLoading() {
        // optional: views that do not show this ignore it
    }

    default void updatePhone(ContactResponse contactResponse) {
        // optional: views that do not show this ignore it
    }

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
