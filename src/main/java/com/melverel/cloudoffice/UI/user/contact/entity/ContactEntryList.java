package com.melverel.cloudoffice.UI.user.contact.entity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是一个联系人选择的组
 */
public class ContactEntryList {


    private List<ContactEntry> items;

    boolean flag;

    String name;

    public List<ContactEntry> getItems() {
        MethodBeat.i(63329);
        if (items == null) {
            items = new ArrayList<>();
        }
        MethodBeat.o(63329);
        return items;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the single-bit types 1 through 32 are accepted; any other value, including 0 or a
     * combined mask, throws.
     */
    public List<ContactEntry> filterByType(int contactType) {
        MethodBeat.i(63330);
        switch (contactType) {
            case 1:
            case 2:
            case 4:
            case 8:
            case 16:
            case 32:
                break;
            default:
                MethodBeat.o(63330);
                throw new IllegalArgumentException("type=" + contactType + "不正确！");

        }
        List<ContactEntry> entries = new ArrayList<>();
        for (ContactEntry entry : getItems()) {
            // Null entries and entries without a contact are skipped.
            if (entry != null && entry.contact != null && contactType == entry.contact.getType()) {
                entries.add(entry);
            }
        }
        MethodBeat.o(63330);
        return entries;

    }

    /**
     * When hasMatches is false every entry is kept. Otherwise entries are kept whose
     * getContactName value equals name; two nulls also count as equal.
     */
    public ContactEntryList filterByName(String name, boolean hasMatches) {
        MethodBeat.i(63331);
        List<ContactEntry> contactEntries = new ArrayList<>();
        for (ContactEntry entry : getItems()) {
            if (!hasMatches) {
                contactEntries.add(entry);
                continue;
            }
            String contactName = entry.getContactName();
            if (TextUtils.equals(name, contactName)) {
                contactEntries.add(entry);
            }
        }
        ContactEntryList entryList = new ContactEntryList();
        entryList.items = contactEntries;
        entryList.flag = flag;
        // The copy keeps this list's flag and name; the name argument only filters.
        entryList.name = this.name;
        MethodBeat.o(63331);
        return entryList;
    }
}
