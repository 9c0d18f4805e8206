package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.IntResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.a.http.RequestParams;

/**
 * Fetches the favourite count and delivers it to the listener through onNote.
 */
public class FavCountRequest extends BaseTaskRequest {
    public FavCountRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    @Override
    public Object parseResponse(int code, String body) {
        MethodBeat.i(80942);
        super.parseResponse(code, body);
        // A missing or cancelled listener gets no callback and the body is not parsed.
        if (this.listener != null && !this.listener.isCanceled()) {
            try {
                final IntResult result = new IntResult(body);
                // The listener is called on the handler's thread.
                this.handler.post(new Runnable() {
                    public void run() {
                        FavCountRequest.this.notifyNote(result);
                    }
                });
            } catch (Exception e) {
                // A body that fails to parse goes to the error path and onNote is not called.
                this.postError(e);
            }

            MethodBeat.o(80942);
            // Always returns null; the count reaches callers only through the listener.
            return null;
        } else {
            MethodBeat.o(80942);
            return null;
        }
    }

    private void notifyNote(IntResult result) {
        MethodBeat.i(80944);
        this.listener.onNote(result);
        MethodBeat.o(80944);
    }

    @Override
    public String detach() {
        MethodBeat.i(80943);
        String url = new StringBuilder(super.detach()).append("/schedules/fav_count").toString();
        MethodBeat.o(80943);
        return url;
    }
}
