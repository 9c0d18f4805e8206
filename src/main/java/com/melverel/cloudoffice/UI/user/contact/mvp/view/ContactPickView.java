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
}
