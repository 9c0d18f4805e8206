package com.melverel.cloudoffice.UI.Message.Model;

import java.io.Serializable;

/**
 * Shared fields for list models: title, selection, free extra data and sort order.
 */
public class BaseModel implements Serializable{
    protected String title;
    protected boolean selected;
    protected Object extra;
    protected int sortOrder;
    /**
     * Models start enabled unless set otherwise.
     */
    protected boolean enabled = true;

    public void setSelected(boolean b){
        selected = b;
    }

    public boolean isSelected(){
        return selected;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getTitle(){
        return title;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
