package com.melverel.cloudoffice.UI.CRM.event;



/**
 * Field-less BaseEvent; its type alone is the signal.
 */
public class EmptyMarker extends BaseEvent {
    /**
     * The company (CrmGroup) the event is about; the contact list compares its id.
     */
    private Object data;

    public Object getData() {
        return data;
    }
}
