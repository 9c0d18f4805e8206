package com.melverel.cloudoffice.UI.File.video.model;

import java.io.Serializable;

/**
 * 可选择播放的视频
 */
public class SelectableItem implements Serializable {
    protected boolean selected;
    protected int index;
    protected boolean enabled = true;
    protected String tag;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
