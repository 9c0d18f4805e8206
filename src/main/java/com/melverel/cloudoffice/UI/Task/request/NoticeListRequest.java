package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeListModel;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

/**
 * 日程通知列表接口
 */

public class NoticeListRequest extends BaseTaskRequest {
    public NoticeListRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    /**
     * The notice list goes to the listener only while it exists and is not destroyed; a parse
     * failure is reported through postError.
     */
    @Override
    public Object parseResponse(int code, String response) {
        super.parseResponse(code, response);
        if (listener == null || listener.isCanceled()) {
            return null;
        }
        TaskNoticeListModel result;
        try {
            result = new TaskNoticeListModel(response);
            // The callback runs through the handler, not on the parsing thread.
            this.handler.post(() -> deliver(result));
        } catch (Exception e) {
            postError(e);
        }
        return null;
    }

    private void deliver(TaskNoticeListModel result) {
        listener.onItem(result);
    }

    @Override
    public String detach() {
        StringBuilder sbJson = new StringBuilder(super.detach());
        // Appended to the base path from the parent class.
        sbJson.append("/notice/sch_list");
        return sbJson.toString();
    }
}
