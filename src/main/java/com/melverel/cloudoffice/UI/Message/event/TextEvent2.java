package com.melverel.cloudoffice.UI.Message.event;

public class TextEvent2 extends BaseEvent {
    private String text3;

    /**
     * Getter and setter names differ from the field name text3, but both touch the same field.
     */
    public String getText2() {
        return text3;
    }

    public void setText2(String text2) {
        this.text3 = text2;
    }

}
