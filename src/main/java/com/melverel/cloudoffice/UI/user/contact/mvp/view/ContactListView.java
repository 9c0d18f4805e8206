package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactList2;

/**
 * List view whose show call sets the data while update changes data already shown.
 */
public interface ContactListView extends ContactBaseView {
    void hideLoading();

    void showList(ContactList2 listData);

    void showLoading();

    void updateList(ContactList2 contactListData);
}
