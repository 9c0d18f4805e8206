package com.melverel.cloudoffice.UI.user.contact.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of an address editor list. mode tells the row kinds apart: MODE_TYPED wraps an existing
 * field, MODE_EDITABLE is a blank row to fill in, and MODE_PLACEHOLDER has no type, entry or
 * labels.
 */
public class AddressItem {
    public static final int MODE_EDITABLE = 2;
    public static final int MODE_TYPED = 1;
    public static final int MODE_PLACEHOLDER = 3;

    public boolean enabled = true;
    public int type;
    public int mode;
    public ContactField entry;
    public ArrayList<ContactLabel> items;

    public AddressItem() {
    }

    /**
     * type is copied from entry, so entry must not be null.
     */
    public AddressItem(ContactField entry, ArrayList<ContactLabel> items) {
        this.type = entry.type;
        this.entry = entry;
        this.items = items;
        this.mode = MODE_TYPED;
    }

    /**
     * Makes a MODE_EDITABLE row with entry left null, so callers must check mode before reading
     * entry.
     */
    public static AddressItem createTyped(int type, ArrayList<ContactLabel> items) {
        AddressItem item = new AddressItem();
        item.mode = MODE_EDITABLE;
        item.type = type;
        item.items = items;
        return item;
    }

    public static AddressItem createEnabled(int type, ArrayList<ContactLabel> items) {
        return createFromItems(type, true, items);
    }

    /**
     * items must hold at least one label. Its first label seeds the entry's label and name, and an
     * empty list throws IndexOutOfBoundsException.
     */
    public static AddressItem createFromItems(int type, boolean enabled, ArrayList<ContactLabel> items) {
        AddressItem item = new AddressItem();
        item.mode = MODE_TYPED;
        item.type = type;
        ContactField entry = new ContactField();
        entry.type = type;
        entry.label = items.get(0).label;
        entry.name = items.get(0).name;
        item.entry = entry;
        item.items = items;
        item.enabled = enabled;
        return item;
    }

    public static AddressItem createPlaceholder() {
        AddressItem item = new AddressItem();
        item.mode = MODE_PLACEHOLDER;
        return item;
    }

    /**
     * With max 3 and two source fields, this gives two typed rows plus one editable row. With
     * three or more fields, no editable row is added. Every row shares the same items list.
     */
    public static ArrayList<AddressItem> buildList(int type, int max, List<ContactField> srcItems, ArrayList<ContactLabel> items) {
        ArrayList<AddressItem> list = new ArrayList<AddressItem>();
        if (srcItems != null) {
            for (ContactField entry : srcItems) {
                list.add(new AddressItem(entry, items));
            }
        }
        if (list.size() < max) {
            list.add(createTyped(type, items));
        }
        return list;
    }

}
