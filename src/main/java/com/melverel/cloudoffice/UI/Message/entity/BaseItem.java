package com.melverel.cloudoffice.UI.Message.entity;

import java.io.Serializable;

/**
 * Shared list-item state. Items start visible and are not selected or expanded.
 */
public class BaseItem implements Serializable {
    protected boolean selected;
    protected String title;
    protected Object tag;
    protected boolean expanded;
    protected boolean visible = true;
    protected int viewType;

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    public boolean isSelected(){
        return this.selected;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getTitle(){
        return this.title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
