package com.melverel.cloudoffice.UI.Me.Buiness;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Controller.OfficeManageRequestListener;
import com.melverel.cloudoffice.UI.Me.Model.InviteAndCouponCountsModel;
import com.melverel.cloudoffice.Util.HttpUtils;
import com.melverel.cloudoffice.Util.Logger;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Fetches invite and coupon counts and delivers them to the listener on the thread that created
 * this object.
 */
public class OfficeManageBusiness extends BaseBusiness {
    private Handler handler;
    private OfficeManageRequestListener listener;

    public OfficeManageBusiness(RequestParams params, Context context, OfficeManageRequestListener listener) {
        super(params, context);

        // The Handler binds to the constructing thread's Looper, so construction must happen on a
        // thread with one, normally the main thread.
        handler = new Handler();
        this.listener = listener;
    }

    @Override
    public void onSuccess(int code, String json) {
        // A cancelled or absent listener receives nothing, not even an error.
        if (listener != null && !listener.isCancelled()) {
            try {
                JSONObject j = new JSONObject(json);
                final InviteAndCouponCountsModel model = new InviteAndCouponCountsModel();
                model.setSuccess(j.optInt("state") == 1 ? true : false);
                model.setMessage(j.optString("message"));
                model.setCode(j.optInt("code"));
                JSONObject dataJson = j.optJSONObject("data");
                // Without a "data" object the counts are left at the model's defaults.
                if (dataJson != null) {
                    model.setInviteCount(dataJson.optLong("invite_count"));
                    model.setCouponCount(dataJson.optLong("coupon_count"));
                }
                // Cancellation is checked only before posting, so a listener cancelled before the
                // Runnable runs is still called.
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

    private void deliverResult(InviteAndCouponCountsModel model) {
        listener.onInviteAndCouponCounts(model);
    }

    private void postError(final Exception exception) {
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
        // Code 0 marks a transport-level failure and becomes an IOException; other codes give a
        // plain Exception.
        if (code == 0) {
            e = new IOException(json);
        }

        postError(e);

        Logger.debug("OfficeManageBusiness", "url->" + getUrl());
        Logger.debug("OfficeManageBusiness", "json->" + json);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(R.string.api_account_invite_counts);
    }
}
