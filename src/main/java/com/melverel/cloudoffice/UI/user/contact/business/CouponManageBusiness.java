package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.user.contact.controller.CouponManageRequestListener;
import com.melverel.cloudoffice.UI.user.contact.model.ExpenseModel;
import com.melverel.cloudoffice.Util.HttpUtils;
import com.melverel.cloudoffice.Util.Logger;

import java.io.IOException;

import org.json.JSONObject;

public class CouponManageBusiness extends BaseBusiness {
    private CouponManageRequestListener listener;
    private Handler handler = new Handler();

    public CouponManageBusiness(RequestParams params, Context context, CouponManageRequestListener listener) {
        super(params, context);
        this.listener = listener;
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildAccountUrl(2131165993);
    }

    @Override
    public void onSuccess(int statusCode, String content) {

        // Results are dropped when there is no listener or it reports canRetry(); the same guard
        // applies to errors.
        if (listener == null || listener.canRetry())
            return;

        try {
            JSONObject json = new JSONObject(content);
            ExpenseModel model = new ExpenseModel();

            // Response fields are mapped onto an unrelated-looking model: state 1 selects, message
            // is the title, code the count, data the checked flag.
            model.setSelected(json.optInt("state") == 1 ? true : false);

            model.setTitle(json.optString("message"));
            model.setCount(json.optInt("code"));
            model.setChecked(json.optBoolean("data"));

            // Delivered via a Handler made when this object was created, so the listener runs on
            // that thread's looper.
            handler.post(() -> {
                notifyResult(model);
            });

        } catch (Exception e) {
            // Any parse or mapping failure is routed through the same error path as a network
            // failure.
            postError(e);
        }
    }

    private void notifyResult(ExpenseModel model) {
        listener.onSuccess(model);
    }

    private void postError(Exception e) {
        if (listener == null || listener.canRetry())
            return;

        handler.post(() -> {
            notifyError(e);
        });
    }

    private void notifyError(Exception e) {
        listener.onFailure(e);
    }

    @Override
    public void onFailure(int statusCode, String content) {
        Exception e = new Exception(content);

        // Status 0 means no HTTP response arrived, so it is reported as an IOException for the
        // listener to tell apart.
        postError(statusCode == 0 ? new IOException(content) : e);
        Logger.debug("OfficeManageBusiness", "url->" + getUrl());
        Logger.debug("OfficeManageBusiness", "json->" + content);
    }

}
