package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskCountModel;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * 日程计数接口
 */

public class MultiCountRequest extends BaseTaskRequest {
    public MultiCountRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    /**
     * The count is posted on the event bus with no listener check, so it is delivered even when
     * the listener is null or destroyed.
     */
    @Override
    public Object parseResponse(int code, String response) {
        TaskCountModel result;
        super.parseResponse(code, response);
        try {
            result = new TaskCountModel(response);
            EventBusUtil.post(result);
        } catch (Exception e) {
            postError(e);
        }
        return null;
    }

    @Override
    public String detach() {
        StringBuilder sbJson = new StringBuilder(super.detach());
        // Appended after the base path from the parent class.
        sbJson.append("/schedules/multi_countx");
        return sbJson.toString();
    }


}
