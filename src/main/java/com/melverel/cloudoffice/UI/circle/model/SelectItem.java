package com.melverel.cloudoffice.UI.circle.model;

import java.io.Serializable;

/**
 * Selectable item; position defaults to 0.
 */
public class SelectItem implements Serializable {

    private String title;
    private int position;//图片位置,默认为0
    private boolean enabled;//是否可用

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public SelectItem() {

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPosition(int position) {
        this.position = position;
    }


}
