/*
 * Declares the task detail actions. Member update takes tid, gid and isLoad. Adding, updating,
 * deleting and completing a task each take a TaskManageData. Two more calls change a field or a
 * status by gid and sub. start detaches the view.
 */
package com.melverel.cloudoffice.UI.Task.MVP.Presenter;

/**
 * 任务详情的 presenter.
 */
public interface TaskDetailsPresenter {

    /**
     * 断开视图, 之后的结果不再交付
     */
    void start();

    void updateTaskMember(String tid, String gid, int isLoad);

    void addTask(TaskManageData data);

    void updateTask(TaskManageData data);

    void deleteTask(TaskManageData data);

    void completeTask(TaskManageData data);

    void updateTaskField(String gid, int sub, String rD);

    void changeTaskStatus(String gid, int sub, int pr);

    /**
     * 一次任务管理操作的内容
     */
    class TaskManageData {
        public String tid;
        public String gid;
        public int type;
        public String managerId;
        public String oldManagerId;
        public String content;
        /**
         * Both builders start empty, so user ids and names can be appended without a null check.
         */
        public StringBuilder userIds = new StringBuilder();
        public StringBuilder userNames = new StringBuilder();
    }
}
