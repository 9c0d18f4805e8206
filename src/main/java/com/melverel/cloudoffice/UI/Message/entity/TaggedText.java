package com.melverel.cloudoffice.UI.Message.entity;

/**
 * A text value with a fixed flag set at construction and a checked state that can change
 * afterwards.
 */
public class TaggedText {
    private String text;
    private boolean flagged;
    private boolean checked;

    public TaggedText(String text, boolean flagged){
        this.text = text;
        this.flagged = flagged;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    private String atIds;

    public String getAtIds() {
        return atIds;
    }

    public boolean getChecked() {
        return checked;
    }

    public boolean getFlagged() {
        return flagged;
    }
}
