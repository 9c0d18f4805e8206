package com.melverel.cloudoffice.UI.Task.api.impl;

import android.content.Context;

import com.melverel.cloudoffice.UI.Task.Model.SuccessResult;
import com.melverel.cloudoffice.UI.Task.Model.TypeListResult;
import com.melverel.cloudoffice.UI.Task.api2.TaskSummaryApi;
import com.melverel.cloudoffice.UI.Task.request2.TaskDeleteRequest;
import com.melverel.cloudoffice.UI.Task.request2.TaskSaveRequest;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 *
 * 远程数据(接口)
 */
public class TaskSummaryRemoteRepository implements TaskSummaryApi {

    private final Context context;

    public TaskSummaryRemoteRepository(Context context) {
        this.context = context;
    }

    /**
     * Takes no parameters. Only the stored context is used to build the request.
     */
    @Override
    public Observable<TypeListResult> getSummary() {
        return new TaskDeleteRequest(context).toObservable();
    }

    @Override
    public Observable<SuccessResult> getSummaryByType(int typeId) {
        // For example, typeId 3 is sent as type_id=3.
        RequestParams params = new RequestParams();
        params.putInt("type_id", typeId);
        return new TaskSaveRequest(params, context).toObservable();

    }
}
