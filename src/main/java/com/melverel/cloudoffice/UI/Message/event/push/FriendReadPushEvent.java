package com.melverel.cloudoffice.UI.Message.event.push;

import de.greenrobot.event.EventBus;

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

    private String chatId;
    private String friendId;
    private String messageId;
    private String mid;
    private String readMembers;
    private long time;
    private int type;
    private String userId;

    public String getChatId() {
        return chatId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getReadMembers() {
        return readMembers;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int role;
    private boolean readAll;

    public boolean isReadAll() {
        return readAll;
    }

    /**
     * Posts a read receipt: the event type, the message id read, the reader's id, the read time,
     * the reader's role and whether every message of the chat was read.
     */
    public static void post(int type, String mid, String friendId, long readTime, int role, boolean readAll) {
        FriendReadPushEvent event = new FriendReadPushEvent();
        event.setType(type);
        event.setMid(mid);
        event.messageId = mid;
        event.setFriendId(friendId);
        event.setFriendUid(friendId);
        event.setTime(readTime);
        event.setReadTime(readTime);
        event.role = role;
        event.readAll = readAll;
        EventBus.getDefault().post(event);
    }
}
