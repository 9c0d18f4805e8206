package com.melverel.cloudoffice.UI.Message.api;

/**
 * The chat record service of the chat part.
 */
public interface ChatRecordService {

    void loadNoticeSummary(RequestParams arg0);
    void loadNoticeDetail(RequestParams arg0);
}
