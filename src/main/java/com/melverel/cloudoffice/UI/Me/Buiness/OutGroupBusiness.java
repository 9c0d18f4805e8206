package com.melverel.cloudoffice.UI.Me.Buiness;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Controller.InfoRequestListener;
import com.melverel.cloudoffice.UI.Me.Model.OutGroupModel;
import com.melverel.cloudoffice.Util.HttpUtils;
import com.melverel.cloudoffice.Util.Logger;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Sends a leave-group request and delivers the result to the listener on the constructing thread.
 */
public class OutGroupBusiness extends BaseBusiness {
    private Handler handler;
    private InfoRequestListener listener;

    public OutGroupBusiness(RequestParams params, Context context, InfoRequestListener listener) {
        super(params, context);

        // Requires a Looper on the constructing thread, as the Handler is bound to it.
        handler = new Handler();
        this.listener = listener;
    }

    @Override
    public void onSuccess(int code, String json) {
        if (listener != null && !listener.isCancelled()) {
            try {
                JSONObject j = new JSONObject(json);
                final OutGroupModel model = new OutGroupModel();
                model.setSuccess(j.optInt("state") == 1 ? true : false);
                model.setMessage(j.optString("message"));
                model.setCode(j.optInt("code"));
                // "data" is read as a boolean; a missing or non-boolean value gives false.
                model.setQuit(j.optBoolean("data"));

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliverResult(model);
                    }
                });
            } catch (Exception e) {
                postError(e);
            }
        }
    }

    private void deliverResult(OutGroupModel model) {
        listener.onOutGroup(model);
    }

    private void postError(final Exception exception) {
        // Errors are dropped when the listener is absent or cancelled.
        if (listener != null && !listener.isCancelled()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyError(exception);
                }
            });
        }
    }

    private void notifyError(Exception e) {
        listener.onError(e);
    }

    @Override
    public void onFailure(int code, String json) {
        Exception e = new Exception(json);
        // Code 0 is turned into an IOException so the listener can tell transport failures from
        // others.
        if (code == 0) {
            e = new IOException(json);
        }

        postError(e);

        // These log lines share the OfficeManageBusiness tag.
        Logger.debug("OfficeManageBusiness", "url->" + getUrl());
        Logger.debug("OfficeManageBusiness", "json->" + json);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(R.string.api_account_out_group);
    }
}
