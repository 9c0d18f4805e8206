package com.melverel.cloudoffice.Base;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Runs a request on the calling thread and returns its outcome as an HttpResponse2.
 */
public abstract class SyncApiTask extends BaseNetworkTask {

    private HttpResponse2 response;

    public SyncApiTask(Context context) {
        this(new RequestParams(), context);
    }

    public SyncApiTask(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * 后台请求（如后台上传）：746/748 错误不清除登录状态，也不弹出提示
     */
    public void setBackground(boolean background) {
        setClearEnabled(!background);
        showErrorMessage = !background;
    }

    public HttpResponse2 executeSync(HttpMethod method) {
        // The reply is expected to be stored before this returns; if nothing is stored, a failure
        // with code 0 is recorded.
        sendRequest(resetSession(), true, method, deviceId, false);
        if (null == response) {
            onFailure(0, "");
        }
        return response;
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        this.response = new HttpResponse2(statusCode, response, true);
        return this.response;
    }

    @Override
    public void onFailure(int statusCode, String message) {
        this.response = new HttpResponse2(statusCode, message, false);
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
    }

    /**
     * Disabled so callers go through executeSync.
     */
    @Deprecated
    @Override
    public void executeRequest(HttpMethod method) {

    }

}
