package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.a.http.RequestParams;

/**
 * 任务回调请求类
 */
public class TaskCallbackRequest extends BaseTaskRequest {

    public TaskCallbackRequest(RequestParams requestParams, Context context, TaskEventAdapter listener) {
        super(requestParams, context, listener);
        // Marks this request as sent without encryption; it is set after super() so it overrides
        // whatever the base constructor left.
        this.encrypted = false;

    }

    @Override
    public Object parseResponse(int responseCode, String json) {
        MethodBeat.i(80887);
        // The parent call still runs first, but its null return is ignored.
        super.parseResponse(responseCode, json);
        // When there is no listener or it was cancelled, the body is not parsed at all.
        if (listener == null || listener.isCanceled()) {
            MethodBeat.o(80887);
            return null;
        }
        try {
            final TaskPost post = new TaskPost(json);
            // The parsed post is delivered through the handler rather than on the calling thread.
            handler.post(() -> TaskCallbackRequest.this.dispatchResult(post));
        } catch (Exception e) {
            // A parse failure goes to onFailure through the same handler path.
            postError(e);
        }
        MethodBeat.o(80887);
        return null;
    }

    private void dispatchResult(TaskPost post) {
        MethodBeat.i(80888);
        listener.onText(post);
        MethodBeat.o(80888);
    }

}
