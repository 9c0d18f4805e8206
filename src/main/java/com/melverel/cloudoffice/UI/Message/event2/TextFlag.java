package com.melverel.cloudoffice.UI.Message.event2;

/**
 * Mutable pair of text and flag; both start as null and false.
 */
public class TextFlag {
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    private String text;
    private boolean flag;

    private String tid;

    public String getTid() {
        return tid;
    }
}
