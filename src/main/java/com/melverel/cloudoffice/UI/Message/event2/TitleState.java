package com.melverel.cloudoffice.UI.Message.event2;

/**
 * Holder for a title and a checked flag.
 */
public class TitleState {

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    private String title;

    private boolean checked;
}
