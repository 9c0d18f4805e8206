package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.circle.model.PostListResult;

/**
 * Recent access
 */

public interface TopicRecentContract {

    /**
     * View contract for a user's topics and recently visited topics.
     */
    interface View2 extends LoadingView<Presenter> {

        void showTopics(PostListResult listResult);

        /**
         * Receives recently visited topics; user topics arrive through showTopics.
         */
        void showMoreTopics(PostListResult listResult);

        @Override
        void showMessage(int errorCode, String message);
    }

    interface Presenter extends Refreshable {

        /**
         * Both loads page by offset with a fixed limit of 15.
         */
        void loadUserTopics(String gid, int type, int offset);

        void loadRecentVisit(String gid, int offset);
    }
}
