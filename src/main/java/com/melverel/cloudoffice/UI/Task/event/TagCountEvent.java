package com.melverel.cloudoffice.UI.Task.event;

/**
 * The count to show on a tab of the office page (its red dot), by the tab's id; -1 clears it.
 */
public class TagCountEvent {
    private final int tabId;
    private final int count;

    public TagCountEvent(int tabId, int count) {
        this.tabId = tabId;
        this.count = count;
    }

    public int getTabId() {
        return tabId;
    }

    public int getCount() {
        return count;
    }

    /** Posted when the calendar's task list synced, with the number of tasks still to do. */
    public static class TaskSyncPayload {
        private final int count;

        public TaskSyncPayload(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
}
