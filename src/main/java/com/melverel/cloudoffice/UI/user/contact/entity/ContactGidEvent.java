package com.melverel.cloudoffice.UI.user.contact.entity;

public class ContactGidEvent extends BaseResult {
    public ContactDetail4 contact;
    public boolean selected;
    public boolean succeeded;

    /**
     * The gid of the saved contact; null when contact is unset.
     */
    public String getGid() {
        return contact != null && contact.getContact() != null ? contact.getContact().getGid() : null;
    }

    /**
     * Null when contact is unset. Otherwise the name comes from the contact's getContact() record.
     */
    public String getDisplayName(){
        if(contact != null){
            return contact.getContact().getUserName();
        }
        return null;
    }
}
