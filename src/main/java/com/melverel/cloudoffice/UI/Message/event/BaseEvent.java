package com.melverel.cloudoffice.UI.Message.event;

/**
 * Shared holder for the count, flag, text and payload fields used by many event subclasses.
 */
public class BaseEvent {
    private int count;
    private boolean flag;
    private Object payload;
    private String text4;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The text3 accessors read and write the field text4.
     */
    public String getText3() {
        return text4;
    }

    public void setText3(String text3) {
        this.text4 = text3;
    }

    public Object getPayload() {
        return this.payload;
    }

    /**
     * Payload is untyped, so subscribers must cast it to whatever the sender stored.
     */
    public void setPayload(Object payload2) {
        this.payload = payload2;
    }
}
