package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskPageResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

/**
 * 评论/应用评论列表接口
 */

public class ReplyListRequest extends BaseTaskRequest {
    /**
     * 1=日程，2=汇报，3=审批评论,4=汇报评论
     **/
    int replyType;

    /**
     * "sch_type" picks the endpoint in detach; when it is absent the type is 1, and when it is not
     * a number the earlier default of 1 is kept.
     */
    public ReplyListRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
        replyType = 1;
        try {
            Object type = params.has("sch_type") ? params.get("sch_type") : 1;
            replyType = Integer.parseInt(type.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * A null or destroyed listener drops the reply page without parsing it.
     */
    @Override
    public Object parseResponse(int code, String response) {
        super.parseResponse(code, response);
        if (listener == null || listener.isCanceled()) {
            return null;
        }
        TaskPageResult result;
        try {
            result = new TaskPageResult(response);
            this.handler.post(() -> deliver(result));
        } catch (Exception e) {
            postError(e);
        }
        return null;
    }

    private void deliver(TaskPageResult result) {
        this.listener.onRefresh(result);
    }

    @Override
    public String detach() {
        StringBuilder sbJson = new StringBuilder(super.detach());
        // Types 2 and 4 share the report path. Any value outside 1 to 4 appends nothing, so only
        // the base path is requested.
        switch (replyType) {
            case 1:
                sbJson.append("/task/replies");
                break;
            case 2:
            case 4:
                sbJson.append("/report/replies");
                break;
            case 3:
                sbJson.append("/apply/replies");
                break;
        }
        return sbJson.toString();
    }
}
