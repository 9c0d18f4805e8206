package com.melverel.cloudoffice.UI.Task.presenter;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.Base.ActionListener;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import rx.Observable;

/**
 * 刷新任务列表
 */
public interface TaskListView extends ActionListener<com.melverel.cloudoffice.UI.Task.Model.TaskListView> {
    /**
     * 上拉、下拉刷新
     *
     * @param gid     组织id
     * @param type    任务类型
     * @param offset  偏移量
     * @param limit   返回数量
     * @param keyword 关键字
     * @param mode
     * @param step
     */
    void updateTasks(String gid, String type, int offset, int limit, String keyword, int mode, @Nullable int step);

    /**
     * 加载任务
     *
     * @param gid      组织id
     * @param type     任务类型
     * @param reserver
     * @param limit    限制
     * @param keyword  关键字
     * @param scheType
     * @param fromType
     * @return
     */
    Observable<TaskResult> fetchTasks(String gid, String type, boolean reserver, int limit, String keyword,
                                      String scheType, String fromType);
}
