package com.melverel.cloudoffice.UI.Task.event;

/**
 * Tells the office page that the tab with the given id changed for a user (or group) id: add is
 * true when something new arrived (the tab is added if missing and gets its red dot or banner),
 * false when it was read or removed (the dot is cleared).
 */
public class TagRefreshEvent {
    private final int tagId;
    private final String userId;
    private final boolean add;

    public TagRefreshEvent(int tagId, String userId) {
        this(tagId, userId, true);
    }

    public TagRefreshEvent(int tagId, String userId, boolean add) {
        this.tagId = tagId;
        this.userId = userId;
        this.add = add;
    }

    public int getTagId() {
        return tagId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAdd() {
        return add;
    }

    public boolean isShow() {
        return add;
    }

    public int getTabId() {
        return tagId;
    }
}
