package com.melverel.cloudoffice.UI.Me.entity.location;

/**
 * A name paired with a mutable checked flag; the name is fixed once the object is built.
 */
public class CheckableItem {
    private String name;
    private boolean checked;

    public CheckableItem(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
