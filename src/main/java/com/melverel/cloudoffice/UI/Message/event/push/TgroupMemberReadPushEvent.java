package com.melverel.cloudoffice.UI.Message.event.push;

/**
 * 类说明：群消息已读推送
 */
public class TgroupMemberReadPushEvent {
    private String tgroupId;
    private String userId;
    private long readTime;
    private int readCount;

    public String getTgroupId() {
        return tgroupId;
    }

    public void setTgroupId(String tgroupId) {
        this.tgroupId = tgroupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getReadTime() {
        return readTime;
    }

    /**
     * Stored as a long, and 0 when the push omitted it.
     */
    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    private String gid;
    private String mid;
    private long time;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
