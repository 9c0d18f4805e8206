package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.GroupInfo;
import com.melverel.cloudoffice.UI.Me.request3.ResponseCallback;
import com.melverel.cloudoffice.prefs.SettingsStore;
import com.melverel.a.http.RequestParams;

import java.io.IOException;

/**
 * Parses GroupInfo off the main thread and delivers success or failure to the listener on the main
 * looper.
 */
public class StatusRequest extends BaseNetworkTask {

    private ResponseCallback listener;
    private String cacheKey;

    private Handler handler;

    public StatusRequest(RequestParams request, Context context,
                         ResponseCallback listener, String cacheKey) {
        super(request, context);
        handler = new Handler(Looper.getMainLooper());
        this.listener = listener;
        this.cacheKey = cacheKey;
    }


    @Override
    public Object parseResponse(int statusCode, String response) {
        // A missing or canceled listener skips parsing entirely, so no cache change and no
        // callback happen.
        if ((listener == null) || listener.isCanceled()) {
            return null;
        }

        try {
            GroupInfo result = GroupInfo.parseGroupInfo(response);
            // The cached entry under cacheKey is removed only on success with a non-empty proxy
            // tel.
            if (result.isSuccess() && !TextUtils.isEmpty(result.getProxyTel())) {
                SettingsStore.create(context).removeSetting(cacheKey, result.getProxyTel());
            }
            handler.post(() -> deliverResult(result));
        } catch (Exception e) {
            // Parse failures, including a null result, go to the same error path as network
            // failures.
            postError(e);
        }

        return null;
    }

    private void deliverResult(GroupInfo result) {
        listener.onSuccess(result);
    }

    /**
     * Cancellation is checked again here because onFailure can arrive without passing through
     * parseResponse.
     */
    private void postError(final Exception error) {
        if (listener == null) {
            return;
        }

        if (listener.isCanceled()) {
            return;
        }

        handler.post(() -> deliverError(error));
    }

    private void deliverError(Exception error) {
        listener.onFailure(error);
    }


    @Override
    public void onFailure(int statusCode, String error) {
        Exception ex = new Exception(error);
        // Status 0 is reported as an IOException so listeners can tell it apart from a server
        // error.
        if (statusCode == 0) {
            ex = new IOException(error);
        }
        postError(ex);
    }


    @Override
    public String detach() {
        return buildPath(cacheKey, R.string.ban);
    }
}
