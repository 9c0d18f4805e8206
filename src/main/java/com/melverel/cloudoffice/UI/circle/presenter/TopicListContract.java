package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.circle.model.PostListResult;

/**
 * Topic list
 */

public interface TopicListContract {

    /**
     * View side of the topic list; it receives one page of results, while loading and message
     * display come from LoadingView.
     */
    interface View2 extends LoadingView<Presenter> {

        void showTopics(PostListResult listResult);
    }

    interface Presenter extends Refreshable {

    }
}
