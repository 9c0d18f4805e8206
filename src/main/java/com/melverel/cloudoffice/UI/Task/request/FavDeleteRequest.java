package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

public class FavDeleteRequest extends BaseTaskRequest {

    int schType;

    /**
     * This reads the key "schType", not "sch_type". If the key is absent, schType stays 0.
     */
    public FavDeleteRequest(RequestParams params, Context context, TaskEventAdapter taskEventAdapter) {
        super(params, context, taskEventAdapter);
        MethodBeat.i(80968);

        if (params.get("schType") != null) {
            schType = Integer.parseInt(params.get("schType").toString());
            // Removed after reading so it is not sent as a request field.
            params.remove("schType");
        }
        MethodBeat.o(80968);
    }

    @Override
    public Object parseResponse(int statusCode, String json) {
        MethodBeat.i(80969);
        super.parseResponse(statusCode, json);

        // Stops without a callback when there is no listener or the request was cancelled.
        if (listener == null || listener.isCanceled()) {
            MethodBeat.o(80969);
            return null;
        }

        TaskResult task ;
        try {
            task = new TaskResult(json);
        } catch (Exception e) {
            // A parse failure is reported through postError, and null is returned.
            postError(e);
            MethodBeat.o(80969);
            return null;
        }
        MethodBeat.o(80969);
        return task;
    }

    @Override
    public void onResult(Object result) {
        MethodBeat.i(80970);
        super.onResult(result);

        // Only a TaskResult goes to onRetry. A null result reaches no listener callback here.
        if (result instanceof TaskResult) {
            TaskResult data = (TaskResult) result;
            listener.onRetry(data);
        }
        MethodBeat.o(80970);
    }

    @Override
    public String detach() {
        MethodBeat.i(80971);
        StringBuilder detach = new StringBuilder(super.detach());

        // A schType of 0, or any value not listed, adds no sub-path.
        switch (schType){
            case 1:
                detach.append("/task/fav/del");
                break;
            case 2:
                detach.append("/report/fav/del");
                break;
            case 5:
                detach.append("/activity/fav/del");
                break;
            case 6:
                detach.append("/vote/fav/del");
                break;
            case 3:
                detach.append("/apply/fav/del");
                break;
            default:
                break;
        }
        MethodBeat.o(80971);
        return detach.toString();
    }
}
