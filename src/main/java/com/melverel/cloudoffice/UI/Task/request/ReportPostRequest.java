package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.a.http.RequestParams;

/**
 * Posts a report; response handling comes entirely from TaskCallbackRequest.
 */
public class ReportPostRequest extends TaskCallbackRequest {
    public ReportPostRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    @Override
    public String detach() {
        MethodBeat.i(80822);
        // Appends to the parent URL, so the final path is the base URL followed by "/report/post".
        String url = new StringBuilder(super.detach()).append("/report/post").toString();
        MethodBeat.o(80822);
        return url;
    }
}
