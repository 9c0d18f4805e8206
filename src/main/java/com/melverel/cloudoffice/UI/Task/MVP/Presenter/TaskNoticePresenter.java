package com.melverel.cloudoffice.UI.Task.MVP.Presenter;

/**
 * 任务通知列表的 presenter.
 */
public interface TaskNoticePresenter {

    /**
     * 加载一页通知
     */
    void loadNotices(String gid, int taskType, String tId, int page);

    /**
     * 断开视图, 之后的结果不再交付
     */
    void start();
}
