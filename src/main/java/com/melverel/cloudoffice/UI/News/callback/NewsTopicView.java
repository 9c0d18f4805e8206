package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsSaveResult;

/**
 * The name and description arrive as plain strings, apart from the save result.
 */
public interface NewsTopicView extends NewsBaseView {
    void showSaveResult(NewsSaveResult newsSaveResult);

    void showTopicError(int errno, String errmsg);

    void showTopicName(String topicName);

    void showTopicDesc(String topicDesc);
}
