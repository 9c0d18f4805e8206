package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of removing the last contact.
 */
public class RemoveLastContactEvent extends BaseDataEvent {

    private boolean state;

    public boolean isState() {
        return state;
    }

    public RemoveLastContactEvent setState(boolean state) {
        this.state = state;
        return this;
    }
}
