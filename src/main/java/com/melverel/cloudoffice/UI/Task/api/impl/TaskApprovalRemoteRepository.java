package com.melverel.cloudoffice.UI.Task.api.impl;

import android.content.Context;

import com.melverel.cloudoffice.UI.Me.request4.TypedPostRequest;
import com.melverel.cloudoffice.UI.Task.Model.SimpleResult;
import com.melverel.cloudoffice.UI.Task.api2.TaskMemberApi;
import com.melverel.cloudoffice.UI.Task.request2.TaskGroupRequest;
import com.melverel.cloudoffice.UI.Task.request2.TaskUserRequest;

import rx.Observable;

public class TaskApprovalRemoteRepository implements TaskMemberApi {

    @Override
    public Observable<SimpleResult> getMembers(Context context, String gid, String nids, String homeId, String reason) {
        TaskGroupRequest request = new TaskGroupRequest(context);
        // The host is resolved from gid, then homeId is passed to toTestDomain.
        request.resolveHost(gid);
        request.toTestDomain(homeId);
        request.putParam("nid", nids);
        // homeId is also sent as the "result" value.
        request.putParam("result", homeId);
        request.putParam("reason", reason);
        return request.toObservable();
    }

    @Override
    public Observable<SimpleResult> searchMembers(Context context, String gid, String nids, String homeId, String reason) {
        // Same parameters as getMembers, but sent with TaskUserRequest.
        TaskUserRequest request = new TaskUserRequest(context);
        request.resolveHost(gid);
        request.toTestDomain(homeId);
        request.putParam("nid", nids);
        request.putParam("result", homeId);
        request.putParam("reason", reason);
        return request.toObservable();
    }

    @Override
    public Observable<SimpleResult> getMembersPage(Context context, String gid, String json, int type, String reason) {
        TypedPostRequest request = new TypedPostRequest(context);
        request.toTestDomain(gid);
        // The type is set on the request before the JSON body is added.
        request.setType(type);
        request.putParam("request", json);
        // reason is sent only when type is 2. For other types it is dropped.
        if (type == 2) {
            request.putParam("reason", reason);
        }
        return request.toObservable();
    }
}
