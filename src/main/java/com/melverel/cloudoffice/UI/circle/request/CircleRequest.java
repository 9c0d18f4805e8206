package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;
import android.os.Handler;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.activity.GroupAvatarApi;
import com.melverel.cloudoffice.Upload.UploadCallback;

import java.io.IOException;

/**
 * Base for circle requests: every request gets the API version and the Android client tag added to
 * its parameters at construction.
 */
public abstract class CircleRequest extends BaseNetworkTask {
   /**
    * Shared callback that ignores every result, for callers that need a non-null UploadCallback.
    */
   public static  UploadCallback emptyCallback = new UploadCallback() {
        @Override
        public void dispalyResult(int what, Object... objects) {
            return;
        }
    };
    /**
     * Created on the thread that builds the request, so errors are posted back to that thread's
     * looper.
     */
    protected Handler handler = new Handler();
    protected ErrorCallback listener;
    /**
     * The callback given at construction, the same object the base keeps as its uploader.
     */
    protected UploadCallback callback;

    protected CircleRequest(RequestParams params, Context context, UploadCallback callback) {
        super(params, context, callback);
        this.callback = callback;
        params.put("ver", GroupAvatarApi.apiVersion);
        params.put("client", "Android");
    }

    @Override
    public void onFailure(int i, String s) {
        Exception exc = new Exception(s);
        // Code 0 is reported as an I/O failure
        postError(i == 0 ? new IOException(s) : exc);
    }

    /**
     * Drops the error when no listener is set or the listener reports it has already handled one;
     * otherwise delivers it on the handler's thread.
     */
    protected void postError(final Exception exc) {
        if (listener == null) {
            return;
        }
        if (listener.isHandled()) {
            return;
        }
        // The listener is read again inside the posted task, so it must still be set when the task
        // runs.
        this.handler.post(new Runnable() {
            @Override
            public void run() {

                    deliverError(exc);

            }
        });
    }



  private void deliverError(Exception exc){
        this.listener.onError(exc);
    }
    @Override
    public String detach() {
        return getResourceText(R.string.iq);
    }

    @Override
    public String getResourceText(int resourceId) {
        return context.getString(resourceId);
    }
}
