package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

/**
 * 活动提交
 */
public class ActivityPostLoader extends TaskCallbackRequest {

    /**
     * Parsing and callbacks come from TaskCallbackRequest; only the endpoint is set here.
     */
    public ActivityPostLoader(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    @Override
    public String detach() {
        return super.detach() + "/activity/post";
    }

}
