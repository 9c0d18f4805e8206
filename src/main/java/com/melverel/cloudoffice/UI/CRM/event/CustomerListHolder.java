package com.melverel.cloudoffice.UI.CRM.event;

import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;

import java.util.List;

/**
 * Holds a customer list by reference; it stays null until set.
 */
public class CustomerListHolder {
    List<ContactCard> customers;

    public List<ContactCard> getCustomers() {
        return customers;
    }

    public void setCustomers(List<ContactCard> customers) {
        this.customers = customers;
    }
}
