package com.melverel.cloudoffice.UI.user.contact.entity;

/**
 * How a contact card opens: the extra parameters of the contact and whether the card is the
 * user's own. Callers that pass null get the default card.
 */
public class ContactCardOptions {

    private ContactEntity extraParam;
    private boolean mine;

    public ContactEntity getExtraParam() {
        return extraParam;
    }

    public boolean isMine() {
        return mine;
    }
}
