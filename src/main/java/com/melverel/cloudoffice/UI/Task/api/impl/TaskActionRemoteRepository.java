package com.melverel.cloudoffice.UI.Task.api.impl;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Task.Model.ErrorResult;
import com.melverel.cloudoffice.UI.Task.api2.TaskSaveApi;
import com.melverel.cloudoffice.UI.Task.request2.TaskUrlRequest;

import rx.Observable;

public class TaskActionRemoteRepository implements TaskSaveApi {

    @Override
    public Observable<ErrorResult>  saveTaskDetail(Context context, String gid, String taskId, String type, String timePoint, String remark, String sha1, String pickcodes) {
        TaskUrlRequest request = new TaskUrlRequest(context);
        // task_id, action and time_point are always sent, even when empty.
        request.toTestDomain(gid);
        request.putParam("task_id", taskId);
        request.putParam("action", type);
        request.putParam("time_point", timePoint);
        // Optional fields are left out entirely when null or empty, rather than sent blank.
        if (!TextUtils.isEmpty(remark)) {
            request.putParam("remark", remark);
        }
        if (!TextUtils.isEmpty(sha1)) {
            request.putParam("sha1", sha1);
        }
        if (!TextUtils.isEmpty(pickcodes)) {
            request.putParam("pickcodes", pickcodes);
        }
        return request.toObservable();
    }

}
