package com.melverel.cloudoffice.UI.CRM.event;

import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;

/**
 * Holds a CrmGroup card and an id; the id can be set but has no getter.
 */
public class CardRecord {
    private String id;
    private CrmGroup card;

    public void setId(String id) {
        this.id = id;
    }

    public CrmGroup getCard() {
        return card;
    }

    public void setCard(CrmGroup card) {
        this.card = card;
    }
}
