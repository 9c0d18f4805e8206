package com.melverel.cloudoffice.UI.Task.api2;

import android.content.Context;

import com.melverel.cloudoffice.UI.Task.Model.KeyValueResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskStringLists;

import rx.Observable;

/**
 * The implementation names the fourth queryTaskByData parameter id, not debug; the value is the
 * same positional argument.
 */
public interface TaskQueryApi {
    Observable<TaskCategoryListModel> getTaskList(Context cxt, String sourceId, int type, int count, String query);
    Observable<KeyValueResult> queryTaskByData(Context cxt, String gid, String host, String debug);
    Observable<KeyValueResult> queryTaskByFilter(Context cxt, String gid, String data, String searchValue);
    Observable<TaskStringLists> getTaskDetail(Context cxt, String data);
}
