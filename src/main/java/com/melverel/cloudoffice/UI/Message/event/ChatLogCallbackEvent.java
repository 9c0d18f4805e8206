package com.melverel.cloudoffice.UI.Message.event;

/**
 * Adds whether more chat log pages remain to be loaded.
 */
public class ChatLogCallbackEvent extends BaseDataEvent {
    private boolean hasMore;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
