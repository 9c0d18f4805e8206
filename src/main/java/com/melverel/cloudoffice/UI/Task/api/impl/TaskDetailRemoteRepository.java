package com.melverel.cloudoffice.UI.Task.api.impl;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Task.Model.TaskGroupInfo;
import com.melverel.cloudoffice.UI.Task.api2.TaskInfoApi;
import com.melverel.cloudoffice.UI.Task.request2.TaskCountRequest;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 *
 * 远程数据(接口)
 */
public class TaskDetailRemoteRepository implements TaskInfoApi {

    /**
     * Every call asks for detail=1.
     */
    @Override
    public Observable<TaskGroupInfo> getTaskInfo(String taskId) {
        RequestParams params = new RequestParams();
        params.putInt("detail", 1);
        TaskCountRequest request = new TaskCountRequest(params, YYWCloudOfficeApplication.getInstance());
        // Here the task id, not a group id, goes to toTestDomain.
        request.toTestDomain(taskId);
        return request.toObservable();
    }
}
