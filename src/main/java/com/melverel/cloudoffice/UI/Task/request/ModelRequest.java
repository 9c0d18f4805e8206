package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;

/**
 * 将json解析为对应model 直接返回结果
 */

public abstract class ModelRequest<T> extends BaseTaskRequest {
    Listener<T> listener3;

    /**
     * A fresh TaskEventAdapter stands in as the base listener; results really go to listener3.
     */
    public ModelRequest(RequestParams params, Context context) {
        super(params, context, new TaskEventAdapter());
    }

    /**
     * Any parse exception is logged and turned into a failure with a generic message, so the
     * listener always receives a result.
     */
    @Override
    public Object parseResponse(int code, String response) {
        try {
            deliver(parseToModel(code, response));
        } catch (Exception e) {
            Logger.error(e);
            onFailure(code, getString(R.string.c26));
        }
        return null;
    }

    public abstract T parseToModel(int code, String response) throws JSONException;

    @Override
    public void onFailure(int code, String message) {
        deliver(createErrorResult(code, message));
    }

    public abstract T createErrorResult(int code, String message);


    void deliver(T result) {
        // With no listener set the result is discarded silently.
        if (listener3 == null) return;
        // The callback is posted through the handler.
        this.handler.post(() -> notifyListener(result));
    }

    private void notifyListener(T result) {
        listener3.onRequestFinish(result);
    }

    /**
     * Despite the name, this sets the listener for every result of the request, not only
     * downloads.
     */
    public void setDownloadListener(Listener<T> listener) {
        this.listener3 = listener;
    }


    public interface Listener<T> {
        void onRequestFinish(T result);
    }
}
