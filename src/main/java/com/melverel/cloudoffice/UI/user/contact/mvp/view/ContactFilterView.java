package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactProfile;

/**
 * View for a contact profile used as a filter, with an empty state.
 */
public interface ContactFilterView extends ContactBaseView {
    void hideFilterEmpty();

    void showFilter(ContactProfile contactProfile);

    void showFilterEmpty();

    void updateFilter(ContactProfile contactProfile);
}
