package com.melverel.cloudoffice.UI.Task.api.impl;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.KeyValueResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskStringLists;
import com.melverel.cloudoffice.UI.Task.api2.TaskQueryApi;
import com.melverel.cloudoffice.UI.Task.request2.TaskKeywordRequest;
import com.melverel.cloudoffice.UI.Task.request2.TaskListLoader;
import com.melverel.cloudoffice.UI.Task.request2.TaskListRequest2;
import com.melverel.cloudoffice.UI.Task.request2.TaskTagRequest;

import rx.Observable;

/**
 * Builds each query as a one-shot loader: pick the domain from gid, add params, then execute.
 */
public class TaskApiImpl implements TaskQueryApi {

    @Override
    public Observable<TaskCategoryListModel> getTaskList(Context context, String gid, int type, int count, String query) {
        // Every exit must pair MethodBeat.o with this id, so a new early return needs its own o
        // call before it.
        MethodBeat.i(78977);

        TaskListLoader loader = new TaskListLoader(context);
        loader.toTestDomain(gid);
        loader.setType(type);
        // The paging offset "start" is filled from type, so the same value sets both the list type
        // and the start offset.
        loader.putParam("start", type);
        loader.putParam("limit", count);
        // An empty or null query leaves "q" off the request entirely instead of sending a blank
        // search.
        if (!TextUtils.isEmpty(query)) loader.putParam("q", query);
        Observable<TaskCategoryListModel> result = loader.toObservable();

        MethodBeat.o(78977);
        return result;
    }

    @Override
    public Observable<KeyValueResult> queryTaskByData(Context context, String gid, String host, String id) {
        MethodBeat.i(78978);

        TaskKeywordRequest loader = new TaskKeywordRequest(context);
        loader.toTestDomain(gid);
        // host and id are each optional; a missing one leaves its data[] slot absent, so data[1]
        // can be sent without data[0].
        if (!TextUtils.isEmpty(host)) {
            loader.putParam("data[0]", host);
            loader.resolveHost(host);
        }
        if (!TextUtils.isEmpty(id)) {
            loader.putParam("data[1]", id);
            loader.setGroupId(id);
        }
        Observable<KeyValueResult> result = loader.toObservable();

        MethodBeat.o(78978);
        return result;
    }

    @Override
    public Observable<KeyValueResult> queryTaskByFilter(Context context, String gid, String data, String searchValue) {
        MethodBeat.i(78979);

        TaskListRequest2 loader = new TaskListRequest2(context);
        loader.toTestDomain(gid);
        // Same optional-slot rule as queryTaskByData: data fills data[0] and searchValue fills
        // data[1], each only when non-empty.
        if (!TextUtils.isEmpty(data)) {
            loader.putParam("data[0]", data);
            loader.resolveHost(data);
        }
        if (!TextUtils.isEmpty(searchValue)) {
            loader.putParam("data[1]", searchValue);
            loader.setSearchValue(searchValue);
        }
        Observable<KeyValueResult> result = loader.toObservable();

        MethodBeat.o(78979);
        return result;
    }

    @Override
    public Observable<TaskStringLists> getTaskDetail(Context context, String data) {
        MethodBeat.i(78980);
        TaskTagRequest loader = new TaskTagRequest(context);
        // The single argument is used only to pick the domain; no request params are added.
        loader.toTestDomain(data);
        Observable<TaskStringLists> result = loader.toObservable();

        MethodBeat.o(78980);
        return result;
    }
}
