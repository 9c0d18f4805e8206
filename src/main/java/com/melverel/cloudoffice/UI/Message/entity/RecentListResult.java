package com.melverel.cloudoffice.UI.Message.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The sorted rows of the recent chats list and how many of them sit in the fixed (pinned) area at
 * its top.
 */
public class RecentListResult {

    private List<RecentContactSortItem> items = new ArrayList<>();
    private int fixedCount;

    public RecentListResult() {
    }

    public RecentListResult(List<RecentContactSortItem> items, int fixedCount) {
        if (items != null) {
            this.items = items;
        }
        this.fixedCount = fixedCount;
    }

    public List<RecentContactSortItem> getItems() {
        return items;
    }

    public int getFixedCount() {
        return fixedCount;
    }
}
