/*
 * Declares four operations for an edit screen; in the shown implementation, setCustomerId must
 * come before any request or launch that uses the customer id.
 */
package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter;

import android.content.Context;

import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;

/**
 * Presenter for editing a customer's contact cards.
 */
public interface CustomerEditPresenter {
    void load();

    void confirmDelete(Context context, ContactCard item);

    void showMobilePhones(ContactCard item);

    void setCustomerId(String customerId);
}
