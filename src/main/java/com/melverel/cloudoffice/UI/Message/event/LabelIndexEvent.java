package com.melverel.cloudoffice.UI.Message.event;

/**
 * Index defaults to 0 when unset, which cannot be told apart from a real first index.
 */
public class LabelIndexEvent extends BaseEvent {
    private String label;
    private int index;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
