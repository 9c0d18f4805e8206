package com.melverel.cloudoffice.Util.popupmenu;

/**
 * One entry of the popup list. An iconRes of -1 means no icon; checked drives the red dot.
 */
public class PopupItem {

    private boolean checked;


    private int iconRes;
    private String title;

    private rx.functions.Action0 callback;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public rx.functions.Action0 getCallback() {
        return callback;
    }
}
