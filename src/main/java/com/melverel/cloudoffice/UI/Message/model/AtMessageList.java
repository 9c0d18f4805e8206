package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.MemberContact;

import java.util.List;

/**
 * Page of at-message contacts plus a flag for whether more pages exist.
 */
public class AtMessageList {

    private List<MemberContact> atMessages;
    private boolean hasMore;

    public List<MemberContact> getAtMessages() {
        return atMessages;
    }

    public void setAtMessages(List<MemberContact> atMessages) {
        this.atMessages = atMessages;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    private String members;
}
