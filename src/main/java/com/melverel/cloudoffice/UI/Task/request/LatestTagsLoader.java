package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.StringListHolder;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

import org.json.JSONObject;

public class LatestTagsLoader extends BaseTaskRequest {

    public LatestTagsLoader(RequestParams params, Context context, TaskEventAdapter listener, String gid) {
        super(params, context, listener);
        this.gid = gid;
    }

    @Override
    public Object parseResponse(int state, String body) {
        // The base parse runs before the cancel check, so it happens even for a canceled listener.
        super.parseResponse(state, body);
        if (listener == null || listener.isCanceled())
            return null;
        // Missing message, state, code or data fields fall back to the optXxx defaults instead of
        // throwing; only a body that is not a JSON object lands in postError.
        try {
            TaskResult tResult = new TaskResult();
            JSONObject object = new JSONObject(body);
            tResult.setMessage(object.optString("message"));
            // Only a state of exactly 1 counts as success.
            tResult.setState(object.optInt("state") == 1);
            tResult.code = object.optInt("code");
            StringListHolder listHolder = new StringListHolder();
            listHolder.addValues(object.optJSONArray("data"));
            tResult.setData(listHolder);
            // The result is handed to the listener through the handler, and null is returned so
            // the base onResult gets no payload.
            handler.post(() -> onRemove(tResult));
        } catch (Exception e) {
            postError(e);
        }
        return null;
    }

    /**
     * Latest tags are delivered through the listener's onRemove callback.
     */
    private void onRemove(TaskResult result) {
        listener.onRemove(result);
    }

    @Override
    public void onFailure(int statusCode, String content) {
        super.onFailure(statusCode, content);
    }

    @Override
    public String detach() {
        return super.detach() + "/schedules/latest_tags";
    }

}
