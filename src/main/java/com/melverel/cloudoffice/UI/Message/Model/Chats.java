package com.melverel.cloudoffice.UI.Message.Model;

/**
 * One chat record from the server list, with the peer's resolved name and avatar.
 */
public class Chats {
    private String messageId;
    private String fromId;
    private String toId;
    private String body;
    /**
     * Copied as is from the server's "send_time" field.
     */
    private long sendTime;
    private String displayName;
    private String avatarUrl;

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
