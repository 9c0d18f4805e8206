package com.melverel.cloudoffice.UI.Message.event.contact;

/**
 * The contact changed event of the chat part.
 */
public class ContactChangedEvent {

    public ContactChangedEvent() {
    }

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
