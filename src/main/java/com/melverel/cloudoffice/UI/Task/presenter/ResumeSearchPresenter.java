/*
 * updateTasks returns nothing and takes a start and limit window, while fetchTasks returns an
 * RxJava Observable of TaskResult for the caller to subscribe to.
 */
package com.melverel.cloudoffice.UI.Task.presenter;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import rx.Observable;

/**
 * 简历/任务搜索：按关键字、日程和星标分页查询，结果交给绑定的列表视图
 */
public interface ResumeSearchPresenter {

    void updateTasks(String gid, String sch_id, int sch_type, int star, String query, int start, int limit);

    Observable<TaskResult> fetchTasks(String gid, String snap, boolean b, int sch_type, String sch_id, String key, String schId);
}
