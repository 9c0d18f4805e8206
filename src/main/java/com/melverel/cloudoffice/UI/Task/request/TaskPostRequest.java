package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.a.http.RequestParams;

/**
 * Posts a task; response handling comes entirely from TaskCallbackRequest.
 */
public class TaskPostRequest extends TaskCallbackRequest {
    public TaskPostRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    @Override
    public String detach() {
        MethodBeat.i(80886);
        // The final path is the parent URL followed by "/task/post".
        String url = new StringBuilder(super.detach()).append("/task/post").toString();
        MethodBeat.o(80886);
        return url;
    }
}
