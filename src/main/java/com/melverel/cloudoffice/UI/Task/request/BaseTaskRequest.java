package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.a.http.RequestParams;

import java.io.IOException;
import java.util.HashSet;

/**
 * 网络任务请求基类.
 */
public abstract class BaseTaskRequest extends BaseNetworkTask {

    /**
     * This may be null; postError checks for it before posting.
     */
    TaskEventAdapter listener;

    // handler used to post callbacks
    protected Handler handler = new Handler();

    protected String gid;

    protected BaseTaskRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context);
        this.listener = listener;

        // With no "gid" parameter, gid stays null and detach builds its path from null.
        if (params == null || params.get("gid") == null) {
            return;
        }

        Object gidVal = params.get("gid");
        // When gid arrives as a set, only its first element is used; an empty set gives the text
        // of the set itself.
        if (gidVal instanceof HashSet) {
            HashSet temp = (HashSet) gidVal;
            if (temp.iterator().hasNext()) gidVal = temp.iterator().next();
        }
        gid = String.valueOf(gidVal);
        // gid is removed so it goes only into the URL path and is not also sent as a parameter.
        params.remove("gid");
    }

    /**
     * 通过 handler 回调失败.
     */
    protected void postError(final Exception error) {
        if (listener == null) return;
        if (listener.isCanceled()) return;
        handler.post(() -> BaseTaskRequest.this.reportError(error));
    }

    /**
     * 报告失败.
     */
    private void reportError(Exception error) {
        this.listener.onFailure(error);
    }

    @Override
    public void onFailure(int responseCode, String json) {
        Exception error = new Exception(json);
        // A code of 0 means no HTTP response, so the error is treated as an I/O failure.
        if (responseCode == 0) {//响应码为0时按IO异常处理
            error = new IOException(json);
        }
        postError(error);
    }

    @Override
    public String detach() {
        return buildPath(gid);
    }

    @Override
    public String getString(int resid) {
        return context.getString(resid);
    }

    public void toTestDomain(String domain) {
        gid = domain;
    }

    @Override
    public Object parseResponse(int responseCode, String json) {
        return null;
    }
}
