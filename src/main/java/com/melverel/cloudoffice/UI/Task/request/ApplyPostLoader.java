package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

/**
 * 申请单提交
 */
public class ApplyPostLoader extends TaskCallbackRequest {

    /**
     * Behaviour comes from TaskCallbackRequest; only the endpoint differs.
     */
    public ApplyPostLoader(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    @Override
    public String detach() {
        return super.detach() + "/apply/post";
    }

}
