package com.melverel.cloudoffice.UI.Message.business;

/**
 * The message scroll business of the chat part.
 */
public class MessageScrollBusiness {

    public MessageScrollBusiness() {
    }

    private String groupId;
    private String lastMessageId;
    private boolean loadAll;
    private int pageSize;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public void setLoadAll(boolean loadAll) {
        this.loadAll = loadAll;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
