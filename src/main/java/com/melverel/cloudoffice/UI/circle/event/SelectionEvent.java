package com.melverel.cloudoffice.UI.circle.event;

import com.melverel.cloudoffice.UI.circle.model.GroupInfo;

/**
 * Pairs a GroupInfo with whether it was selected or deselected.
 */
public class SelectionEvent {
    public GroupInfo item;
    public boolean selected;

    public SelectionEvent(boolean selected, GroupInfo item) {
        this.item = item;
        this.selected = selected;
    }
}
