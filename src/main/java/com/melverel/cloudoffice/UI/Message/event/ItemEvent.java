package com.melverel.cloudoffice.UI.Message.event;

/**
 * Public fields are set directly by the poster; booleans default to false.
 */
public class ItemEvent extends BaseEvent {
    public String text2;
    public boolean enabled;
    public boolean checked;

    public ItemEvent() {
    }
}
