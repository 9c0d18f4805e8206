/*
 * Requests the comments of a task's replies by tid, gid, type, rS and limit.
 */
package com.melverel.cloudoffice.UI.Task.MVP.Presenter;

/**
 * 回复评论列表的 presenter.
 */
public interface ReplyCommentsPresenter {

    void postReplyComment(String tid, String gid, int type, String rS, int limit, boolean isLoad);
}
