package com.melverel.cloudoffice.UI.CRM.event;

import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;


/**
 * Event carrying one ContactCard; the model is null until setModel is called.
 */
public class ModelHolder extends BaseEvent {
    private ContactCard model;

    public ContactCard getModel() {
        return model;
    }

    public void setModel(ContactCard model) {
        this.model = model;
    }
}
