package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult;

/**
 * View for pick results; the boolean overload carries an extra flag alongside the result.
 */
public interface ContactPickView extends ContactBaseView {
    default void showPickCount(int count) {
        // optional: views that do not show this ignore it
    }

    default void showPickResult(ContactGroupResult contactGroupResult) {
        // optional: views that do not show this ignore it
    }

    default void showPickResult(boolean flag, ContactGroupResult contactGroupResult) {
        // optional: views that do not show this ignore it
    }

    default void onProgress(int percent) {
        // optional: views that do not show progress ignore it
    }

    default void onContactGroupResult(boolean success, ContactGroupResult result) {
        // optional: views that do not show the result ignore it
    }

    default void onLoadError(ContactGroupResult result) {
        // optional: views that do not show errors ignore it
    }
}
