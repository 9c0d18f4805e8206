package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;

/**
 * View for shared groups, with an empty state.
 */
public interface ContactShareView extends ContactBaseView {
    void hideShareEmpty();

    void showShareEmpty();

    void showShareGroups(ContactGroupResult2 contactGroupResult2);

    void updateShareGroups(ContactGroupResult2 contactGroupResult2);
}
