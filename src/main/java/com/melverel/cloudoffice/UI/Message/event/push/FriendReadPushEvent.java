package com.melverel.cloudoffice.UI.Message.event.push;

/**
 * Push payload reporting that a friend has read messages. The read count can be set but is not
 * exposed by a getter.
 */
public class FriendReadPushEvent {
    private String friendUid;
    private String friendName;
    private int readCount;
    private long readTime;

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getFriendUid() {
        return friendUid;
    }

    public void setFriendUid(String friendUid) {
        this.friendUid = friendUid;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public long getReadTime() {
        return readTime;
    }

    /**
     * Kept as a long so that epoch-style times fit. The default is 0 when unset.
     */
    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }
}
