package com.melverel.cloudoffice.UI.Task.presenter;

/**
 * 简历/任务搜索：按关键字、日程和星标分页查询，结果交给绑定的列表视图
 */
public interface ResumeSearchPresenter {

    void updateTasks(String gid, String sch_id, int sch_type, int star, String query, int start, int limit);
}
