package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns its own list, which is never null.
 */
public class CustomerList {
    List<ContactCard> customers;

    public CustomerList() {
        MethodBeat.i(52930);
        customers = new ArrayList<>();
        MethodBeat.o(52930);
    }

    /**
     * Copies the contents into the owned list, so later changes to the argument do not leak in. A
     * null argument leaves the current contents untouched, while an empty one clears them.
     */
    public void replaceCustomers(List<ContactCard> customers) {
        MethodBeat.i(52931);
        if (customers != null) {
            this.customers.clear();
            this.customers.addAll(customers);
        }
        MethodBeat.o(52931);
    }

    public List<ContactCard> getCustomers() {
        return customers;
    }
}
