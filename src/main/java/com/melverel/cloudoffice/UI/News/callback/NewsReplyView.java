package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsAttachmentList;

/**
 * A reply error carries a numeric state together with the message.
 */
public interface NewsReplyView extends NewsBaseView {
    void showAttachments(NewsAttachmentList newsAttachmentList);

    void showReplyError(int state, String msg);

    default void onRepliesFailed(com.melverel.cloudoffice.UI.News.model.NewsTopicList p0) {
    }

    default void onRepliesLoaded(com.melverel.cloudoffice.UI.News.model.NewsTopicList p0) {
    }
}
