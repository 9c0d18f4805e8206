package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;

import org.json.JSONObject;

/**
 * 任务管理--发布新的协同
 */

public class PutApplyBusiness extends TaskRequestBaseBusiness {

    public PutApplyBusiness(RequestParams requestParams, Context context, TaskRequestListener listener) {
        super(requestParams, context, listener);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        if (listener == null || listener.isCancelled())
            return;
        try {
            JSONObject json = new JSONObject(content);
            BaseTaskModel report = new BaseTaskModel();
            report.setMessage(json.optString("message"));
            report.setSuccess(json.optInt("state") == 1);
            report.setCode(json.optInt("code"));
            // The raw "data" string is kept as extra, or an empty string when it is missing.
            report.setExtra(json.optString("data"));
            // Delivered through onReportPosted on the handler thread; malformed JSON goes to
            // reportError instead.
            handler.post(() -> deliverPutApplyResult(report));
        } catch (Exception e) {
            reportError(e);
        }
    }


    private void deliverPutApplyResult(BaseTaskModel report) {
        listener.onReportPosted(report);
    }

    @Override
    public String getUrl() {
        StringBuilder sb = new StringBuilder(super.getUrl());
        sb.append("/apply/add");
        return sb.toString();
    }

}
