package com.melverel.cloudoffice.UI.Task.api.impl;

import android.content.Context;

import com.melverel.cloudoffice.UI.Task.Model.BooleanResult;
import com.melverel.cloudoffice.UI.Task.api2.TaskAddApi;
import com.melverel.cloudoffice.UI.Task.request2.TaskDetailRequest;
import com.melverel.cloudoffice.UI.Task.request2.TaskListRequest;

import rx.Observable;

public class ScheduleRemoteRepository implements TaskAddApi {

    @Override
    public Observable<BooleanResult> addTask(Context context, String gid, String schId, String schType) {
        TaskDetailRequest request = new TaskDetailRequest(context);
        // The request is routed by gid before any parameters are added.
        request.toTestDomain(gid);
        request.putParam("sch_id", schId);
        request.putParam("sch_type", schType);
        return request.toObservable();
    }

    @Override
    public Observable<BooleanResult> addTaskWithExtra(Context context, String gid, String calId, String startTime, String sourceUserId) {
        TaskListRequest request = new TaskListRequest(context);
        request.toTestDomain(gid);
        request.putParam("cal_id", calId);
        request.putParam("start_time", startTime);
        request.putParam("source_user_id", sourceUserId);
        return request.toObservable();
    }
}
