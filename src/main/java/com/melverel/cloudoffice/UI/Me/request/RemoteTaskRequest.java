package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.AccountListener;
import com.melverel.cloudoffice.UI.Me.entity.model.FlagEntity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.a.http.RequestParams;

import java.io.IOException;

import org.json.JSONObject;

public class RemoteTaskRequest extends BaseNetworkTask {

    private AccountListener listener;
    private String uid;
    private Handler handler;

    public RemoteTaskRequest(RequestParams params, Context context, String uid, AccountListener listener) {
        super(params, context);

        handler = new Handler(Looper.getMainLooper());

        // An empty or null uid falls back to the session uid, so the URL always gets a uid
        // segment.
        this.uid = TextUtils.isEmpty(uid) ? AccountUtil.getSessionUid() : uid;
        this.listener = listener;
        showErrorMessage = false;
    }

    @Override
    public Object parseResponse(int code, String json) {
        // With no listener, or one asking to retry, the response is dropped and no callback is
        // made.
        if (listener == null || listener.shouldRetry()){
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            FlagEntity entity = new FlagEntity();
            // Only a state of exactly 1 counts as success; a missing field reads as 0 and so as
            // failure.
            entity.setState(jsonObject.optInt("state") == 1);
            entity.setMessage(jsonObject.optString("message"));
            entity.setCode(jsonObject.optInt("code"));
            entity.setFlag(jsonObject.optBoolean("data"));

            // 回调切回主线程
            handler.post(() -> notifyResult(entity));
        } catch (Exception e) {
            notifyError(e);
        }
        return null;
    }

    private void notifyResult(FlagEntity entity) {
        listener.onStatusLoaded(entity);
    }

    /**
     * The same listener checks as in parseResponse apply, so errors are skipped in the same cases.
     */
    private void notifyError(Exception e) {
        if (listener == null){
            return;
        }
        if (listener.shouldRetry()){
            return;
        }

        handler.post(() -> reportError(e));
    }

    private void reportError(Exception e) {
        listener.onError(e);
    }

    @Override
    public void onFailure(int code, String err) {
        Exception e = new Exception(err);
        // Code 0 is reported as an IOException; any other code as a plain Exception with the same
        // text.
        notifyError(code == 0 ? new IOException(err) : e);
        Logger.debug("OfficeManageBusiness", "url->" + detach());
        Logger.debug("OfficeManageBusiness", "json->" + err);
    }

    @Override
    public String detach() {
        return formatString(uid, new int[]{R.string.k6});
    }
}
