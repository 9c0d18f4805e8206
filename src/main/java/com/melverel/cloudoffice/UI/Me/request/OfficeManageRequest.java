package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.CheckableFileInfo;
import com.melverel.cloudoffice.UI.Me.request3.AccountListener;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Loads one on/off setting for a user and delivers it to an AccountListener on the main thread
 * instead of returning a value.
 */
public class OfficeManageRequest extends BaseNetworkTask {
    private AccountListener callback;
    private Handler handler = new Handler(Looper.getMainLooper());
    private String userId;

    public OfficeManageRequest(RequestParams requestParams, Context context, String userId, AccountListener accountListener) {
        super(requestParams, context);
        MethodBeat.i(77259);
        // An empty or null userId falls back to the session user, so the URL always names some
        // user.
        this.userId = TextUtils.isEmpty(userId) ? AccountUtil.getSessionUid() : userId;
        this.callback = accountListener;
        // Failures are reported, so onFailure reaches the listener.
        this.suppressFailure = false;
        MethodBeat.o(77259);
    }

    @Override
    public Object parseResponse(int i, String response) {
        MethodBeat.i(77260);
        // With no listener, or one asking to retry, the response is dropped; returning null means
        // nothing reaches the base class either way.
        if (this.callback == null || this.callback.shouldRetry()) {
            MethodBeat.o(77260);
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            CheckableFileInfo checkableFileInfo = new CheckableFileInfo();
            boolean success = true;
            // Only state equal to 1 counts as success; a missing state reads as 0 and so as
            // failure.
            if (jsonObject.optInt("state") != 1) {
                success = false;
            }
            checkableFileInfo.setState(success);
            checkableFileInfo.setMessage(jsonObject.optString("message"));
            checkableFileInfo.setCode(jsonObject.optInt("code"));
            // A missing or non-boolean data field reads as false, so an unset setting looks
            // unchecked.
            checkableFileInfo.setChecked(jsonObject.optBoolean("data"));
            // Results are delivered to the callback on the main thread
            this.handler.post(() -> deliverResult(checkableFileInfo));
        } catch (Exception e) {
            // Any parse failure is routed to the listener's onError rather than thrown.
            postError(e);
        }
        MethodBeat.o(77260);
        return null;
    }

    private void deliverResult(CheckableFileInfo checkableFileInfo) {
        MethodBeat.i(77265);
        this.callback.onSettingsLoaded(checkableFileInfo);
        MethodBeat.o(77265);
    }

    /**
     * Skips silently when there is no listener or it wants a retry; otherwise posts onError to the
     * main thread.
     */
    private void postError(Exception exception) {
        MethodBeat.i(77261);
        if (this.callback == null) {
            MethodBeat.o(77261);
            return;
        }
        if (!this.callback.shouldRetry()) {
            this.handler.post(() -> deliverError(exception));
        }
        MethodBeat.o(77261);
    }

    private void deliverError(Exception exception) {
        MethodBeat.i(77264);
        this.callback.onError(exception);
        MethodBeat.o(77264);
    }

    @Override
    public void onFailure(int i, String message) {
        MethodBeat.i(77262);
        Exception exception = new Exception(message);
        // Code 0 is turned into an IOException so listeners can tell it apart from other failures.
        if (i == 0) {
            exception = new IOException(message);
        }
        postError(exception);
        Logger.debug("OfficeManageBusiness", "url->" + detach());
        Logger.debug("OfficeManageBusiness", "json->" + message);
        MethodBeat.o(77262);
    }

    @Override
    public String detach() {
        MethodBeat.i(77263);
        String url = formatString(this.userId, R.string.bb2);
        MethodBeat.o(77263);
        return url;
    }
}
