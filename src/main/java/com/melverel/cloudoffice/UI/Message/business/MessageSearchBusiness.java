package com.melverel.cloudoffice.UI.Message.business;

/**
 * The message search business of the chat part.
 */
public class MessageSearchBusiness {

    public MessageSearchBusiness() {
    }

    private String groupId;
    private String keyword;
    private int pageType;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

}
