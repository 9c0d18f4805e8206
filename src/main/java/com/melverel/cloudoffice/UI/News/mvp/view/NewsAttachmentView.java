package com.melverel.cloudoffice.UI.News.mvp.view;

import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.model.NewsAttachmentList;

/**
 * Receives the attachment list of a news item.
 */
public interface NewsAttachmentView extends NewsBaseView {

    void onAttachmentsLoaded(NewsAttachmentList list);

    void onAttachmentsFailed(int errorCode, String message);
}
