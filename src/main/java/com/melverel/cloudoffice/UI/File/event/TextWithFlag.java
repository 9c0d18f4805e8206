package com.melverel.cloudoffice.UI.File.event;

/**
 * Flag is false when built with the one-argument constructor.
 */
public class TextWithFlag {

    private String text;
    private boolean flag = false;

    public TextWithFlag(String text) {
        this.text = text;
    }

    public TextWithFlag(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    public String getText() {
        return text;
    }

    public boolean isFlag() {
        return flag;
    }
}
