package com.melverel.cloudoffice.UI.Message.event;

/**
 * A marker event with no payload; subscribers react to its type alone.
 */
public class ResetEvent extends BaseEvent {
    public ResetEvent() {
    }

    /**
     * The reply's code, carried in the count of BaseEvent.
     */
    public int getCode() {
        return getCount();
    }

    /**
     * The reply's message, carried in text3 of BaseEvent.
     */
    public String getMessage() {
        return getText3();
    }

    /**
     * The reply's state, carried in the flag of BaseEvent.
     */
    public boolean isSuccess() {
        return isFlag();
    }
}
