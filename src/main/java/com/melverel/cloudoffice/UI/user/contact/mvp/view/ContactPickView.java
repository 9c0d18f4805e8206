package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult;

/**
 * View for pick results; the boolean overload carries an extra flag alongside the result.
 */
public interface ContactPickView extends ContactBaseView {
    void showPickCount(int count);

    void showPickResult(ContactGroupResult contactGroupResult);

    void showPickResult(boolean flag, ContactGroupResult contactGroupResult);
}
