package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.circle.model.ListResponse;

/**
 * Contract for a screen that shows a reply result and opens comment entry for a post.
 */
public interface CommentContract {

    interface View extends LoadingView<Presenter> {

        void showReplyResult(ListResponse listResponse);

        /**
         * Receives the target post id with any existing content.
         */
        void showCommentEntry(String postId, String content);

        void showCommentError(String content);
    }

    interface Presenter extends Refreshable {

    }
}
