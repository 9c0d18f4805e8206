package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

import org.json.JSONObject;

/**
 * 申请单审核
 */
public class ApplyApproveLoader extends BaseTaskRequest {

    public ApplyApproveLoader(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
        encrypted = false;
    }

    @Override
    public Object parseResponse(int state, String body) {
        // The base parse runs before the cancel check.
        super.parseResponse(state, body);
        if (listener == null || listener.isCanceled())
            return null;
        TaskResult tResult = null;
        try {
            JSONObject object = new JSONObject(body);
            tResult = new TaskResult();
            tResult.setState(object.optInt("state") == 1);
            tResult.setMessage(object.optString("message"));
            tResult.code = object.optInt("code");
            // Keeps the raw body so listeners can read fields this parse skips.
            tResult.json = body;
        } catch (Exception e) {
            postError(e);
            // On a parse failure the error is posted and null returned, so onTask is not called.
            return null;
        }
        return tResult;
    }

    @Override
    public void onResult(Object res) {
        // Unlike the add loader, the result goes back through onResult and the base handling runs
        // before onTask.
        super.onResult(res);
        if (res instanceof TaskResult)
            listener.onTask((TaskResult) res);
    }

    @Override
    public String detach() {
        return super.detach() + "/apply/approve";
    }

}
