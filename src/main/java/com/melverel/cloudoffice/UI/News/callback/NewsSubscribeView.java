package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.TopicListResult;

/**
 * The start and end calls bracket a subscribe request, so the UI can show and hide a loading state
 * around it.
 */
public interface NewsSubscribeView extends NewsBaseView {
    void onTopicUpdateResult(TopicListResult topicListResult);

    void showSubscribeStart();

    void showSubscribeEnd();

    void onTopicErrorResult(TopicListResult topicListResult);
}
