package com.melverel.cloudoffice.UI.CRM.event;

import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;

/**
 * Holds a CrmGroup that can be set but has no getter.
 */
public class CardHolder {
    public void setCard(CrmGroup card) {
        this.card = card;
    }

    private CrmGroup card;
}
