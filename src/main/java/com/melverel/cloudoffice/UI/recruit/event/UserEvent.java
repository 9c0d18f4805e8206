package com.melverel.cloudoffice.UI.recruit.event;

/**
 * No constructor or setters, so name and payload always stay null.
 */
public class UserEvent {
    public String getName() {
        return name;
    }

    private String name;

    public Object getPayload() {
        return payload;
    }

    private Object payload;
}
