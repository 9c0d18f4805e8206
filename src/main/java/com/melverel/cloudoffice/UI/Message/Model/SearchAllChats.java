package com.melverel.cloudoffice.UI.Message.Model;

/**
 * One record of the search over all chats: a chat summary plus the match count and the resolved
 * peer (target id, group id and group avatar).
 */
public class SearchAllChats extends Chats {

    private int total;
    private String targetId;
    private String groupId;
    private String groupAvatar;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }
}
