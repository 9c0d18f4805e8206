/*
 * Declares loading a task's replies by tid, gid, type and limit, and start to detach the view.
 */
package com.melverel.cloudoffice.UI.Task.MVP.Presenter;

/**
 * 回复列表的 presenter.
 */
public interface ReplyListPresenter {

    /**
     * 断开视图, 之后的结果不再交付
     */
    void start();

    void loadReplies(String tid, String gid, int type, int limit, boolean isLoad);
}
