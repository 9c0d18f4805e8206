package com.melverel.cloudoffice.UI.Me.entity.folder;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;

/**
 * One entry of a folder's powers: a contact (type 1) or a contact group (type 2), as a manager or
 * as a relevancer. Type 0 is the "update powers" entry shown before the members.
 * The natural order puts the update entry first, then contacts, then groups, each by name.
 */
public class FolderPower implements Comparable<FolderPower> {

    private int type;
    private boolean manager;
    private CloudContact contact;
    private CloudGroup group;

    /**
     * The update entry of the manager (true) or relevancer (false) list.
     */
    public FolderPower(boolean manager) {
        this.type = 0;
        this.manager = manager;
    }

    public FolderPower(CloudContact contact, boolean manager) {
        this.type = 1;
        this.contact = contact;
        this.manager = manager;
    }

    public FolderPower(CloudGroup group, boolean manager) {
        this.type = 2;
        this.group = group;
        this.manager = manager;
    }

    public int getType() {
        return type;
    }

    public boolean isManager() {
        return manager;
    }

    public CloudContact getContact() {
        return contact;
    }

    public CloudGroup getGroup() {
        return group;
    }

    public String getName() {
        if (contact != null) {
            return contact.getUserName();
        }
        return group == null ? null : group.getCateName();
    }

    @Override
    public int compareTo(FolderPower another) {
        if (type != another.type) {
            return type < another.type ? -1 : 1;
        }
        String name = getName() == null ? "" : getName();
        String anotherName = another.getName() == null ? "" : another.getName();
        return name.compareToIgnoreCase(anotherName);
    }
}
