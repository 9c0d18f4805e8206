package com.melverel.cloudoffice.UI.user.contact.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups contacts by exact name. Groups only appear in the item list after commitPending.
 */
public class ContactGroupIndex extends BaseResponse {

    private List<ContactGroup3> groups;
    private Map<String, ContactGroup3> pendingGroups = new HashMap<>();

    public List<ContactGroup3> getItems() {
        if (groups == null)
            groups = new ArrayList<>();
        return groups;
    }

    public void addContact(Contact contact) {
        if (contact == null)
            return;

        // A null name is a valid key in the HashMap, so all contacts without a name share one
        // group.
        if (!pendingGroups.containsKey(contact.name)) {
            ContactGroup3 group = new ContactGroup3();
            group.setName(contact.name);
            pendingGroups.put(contact.name, group);
        }

        pendingGroups.get(contact.name).addContact(contact);
    }

    /**
     * Appends without merging, so committing the same name twice yields two separate groups. Group
     * order follows the HashMap, not insertion order.
     */
    public void commitPending() {
        getItems().addAll(pendingGroups.values());
        pendingGroups.clear();
    }

    public List<String> getMobiles() {
        List<String> mobiles = new ArrayList<>();
        for (ContactGroup3 group : getItems()) {
            if (group != null)
                mobiles.addAll(Arrays.asList(group.getMobiles()));

        }
        return mobiles;
    }

    /**
     * Unlike getMobiles, this does not skip null groups.
     */
    public List<Contact> getAllContacts() {
        List<Contact> contacts = new ArrayList<>();
        for (ContactGroup3 group : getItems()) {
            contacts.addAll(group.getContacts());
        }
        return contacts;
    }
}
