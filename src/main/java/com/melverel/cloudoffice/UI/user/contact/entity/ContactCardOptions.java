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

    public ContactCardOptions setExtraParam(ContactEntity extraParam) {
        this.extraParam = extraParam;
        return this;
    }

    public boolean isMine() {
        return mine;
    }

    public ContactCardOptions setMine(boolean mine) {
        this.mine = mine;
        return this;
    }
}
