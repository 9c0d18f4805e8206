package com.melverel.cloudoffice.UI.Message.event;

/**
 * 更新最近联系人草稿
 */

public class UpdateDraftEvent {
    /**
     * Draft text for the recent contact.
     */
    private String draft;

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
}
