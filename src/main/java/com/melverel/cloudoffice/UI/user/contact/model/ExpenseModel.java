package com.melverel.cloudoffice.UI.user.contact.model;

/**
 * Plain holder for one expense entry; count and checked can be set but have no getters here, so
 * only selected and title can be read back.
 */
public class ExpenseModel {
    private boolean selected;
    private String title;
    private int count;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean checked;

    public void setCount(int count) {
        this.count = count;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
