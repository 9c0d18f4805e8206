package com.melverel.cloudoffice.UI.Task.api2;

import android.content.Context;

import com.melverel.cloudoffice.UI.Task.Model.KeyValueResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskStringLists;

import rx.f_2;

/**
 * The implementation names the fourth queryTaskByData parameter id, not debug; the value is the
 * same positional argument.
 */
public interface TaskQueryApi {
    f_2<TaskCategoryListModel> getTaskList(Context cxt, String sourceId, int type, int count, String query);
    f_2<KeyValueResult> queryTaskByData(Context cxt, String gid, String host, String debug);
    f_2<KeyValueResult> queryTaskByFilter(Context cxt, String gid, String data, String searchValue);
    f_2<TaskStringLists> getTaskDetail(Context cxt, String data);
}
