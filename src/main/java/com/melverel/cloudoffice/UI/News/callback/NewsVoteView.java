package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.News.model.NewsComment;

/**
 * updateVoteCount refers to an item by list position, so the position must stay valid until the
 * view applies the update.
 */
public interface NewsVoteView extends NewsBaseView {
    void updateVoteCount(int position, int state);

    default void showVoteComment(NewsComment newsComment) {
    }

    void showVoteError(int errno, String errmsg);

    default void hideVoteComment(NewsComment newsComment) {
    }

    void showVoteResult(int id, String name);

    default void onCommentPosted(com.melverel.cloudoffice.UI.News.model.NewsComment p0) {
    }

    default void onImagesSent(com.melverel.cloudoffice.UI.News.model.NewsComment p0) {
    }

    default void onItemUploaded(String p0, String p1) {
    }

    default void onSendFailed(int p0, String p1) {
    }

    default void onUploadProgress(int p0, int p1) {
    }
}
