package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.ReplyModel;

/**
 * getUrl is not overridden, so requests go to the bare versioned group URL.
 */
public class TaskReplyBaseBusiness extends TaskRequestBaseBusiness {
    public TaskReplyBaseBusiness(RequestParams params, Context context, TaskRequestListener listener) {
        super(params, context, listener);
    }

    //访问成功，返回json
    @Override
    public void onSuccess(int statusCode, String json) {
        super.onSuccess(statusCode, json);
        if (listener != null && !listener.isCancelled()) {
            try {
                //解析json
                final ReplyModel replyModel = new ReplyModel(json);
                // Cancellation is checked only before posting. It is not checked again when the
                // posted delivery runs.
                handler.post(() -> deliverReply(replyModel));
            } catch (Exception e) {
                reportError(e);
            }
        }
    }

    private void deliverReply(final ReplyModel replyModel) {
        listener.onReplySuccess(replyModel);
    }
}
