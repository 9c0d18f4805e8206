package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

import org.json.JSONObject;

/**
 * 活动结束
 */
public class ActivityFinishLoader extends BaseTaskRequest {

    public ActivityFinishLoader(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
        encrypted = false;
    }

    @Override
    public Object parseResponse(int state, String body) {
        // The base parse runs before the cancel check, for a canceled listener too.
        super.parseResponse(state, body);
        if (listener == null || listener.isCanceled())
            return null;
        try {
            TaskResult tResult = new TaskResult();
            JSONObject object = new JSONObject(body);
            tResult.setMessage(object.optString("message"));
            // Only a state of exactly 1 counts as success.
            tResult.setState(object.optInt("state") == 1);
            tResult.code = object.optInt("code");
            // Delivered on the handler as onSkip; returning null keeps the base onResult from
            // getting a payload.
            handler.post(() -> onSkip(tResult));
        } catch (Exception e) {
            postError(e);
        }
        return null;
    }

    private void onSkip(TaskResult result) {
        listener.onSkip(result);
    }

    @Override
    public String detach() {
        return super.detach() + "/activity/finish";
    }

}
