package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.TopicListResponse;

/**
 * The daily, hot and plain topic sets arrive through separate methods but use the same response
 * type. Only the daily set has its own hide call.
 */
public interface NewsShareTargetView extends NewsBaseView {
    void showLoading();

    void hideLoading();

    void showTopics(TopicListResponse topicListResponse);

    void showTargetError(String errMsg);

    void hideTopics(TopicListResponse topicListResponse);

    void showDailyTopics(TopicListResponse topicListResponse);

    void showHotTopics(TopicListResponse topicListResponse);

    void hideDailyTopics(TopicListResponse topicListResponse);

    default void hideTopicLoading() {
    }

    default void onTagFailed(String p0) {
    }

    default void onTopicsFailed(com.melverel.cloudoffice.UI.News.model.TopicListResponse p0) {
    }

    default void onTopicsLoaded(com.melverel.cloudoffice.UI.News.model.TopicListResponse p0) {
    }

    default void onTopicsSearchFailed(com.melverel.cloudoffice.UI.News.model.TopicListResponse p0) {
    }

    default void onTopicsSearched(com.melverel.cloudoffice.UI.News.model.TopicListResponse p0) {
    }

    default void onTopicsTagged(com.melverel.cloudoffice.UI.News.model.TopicListResponse p0) {
    }

    default void showTopicLoading() {
    }
}
