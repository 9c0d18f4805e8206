/*
 * Declares the approval calls: start detaches the view, and submitApproval sends one ApproveData
 * holding the task, group, action, target user, reminder and end times and the text.
 */
package com.melverel.cloudoffice.UI.Task.MVP.Presenter;

/**
 * 审批的 presenter.
 */
public interface ApprovePresenter {

    /**
     * 断开视图, 之后的结果不再交付
     */
    void start();

    void submitApproval(ApproveData data);

    /**
     * 一次审批提交的内容
     */
    class ApproveData {
        public String tid;
        public String gid;
        public int action;
        public String targetUid;
        public long remindState;
        public long remindDate;
        public long endTime;
        public String content;
    }
}
