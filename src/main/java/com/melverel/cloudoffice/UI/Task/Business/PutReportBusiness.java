package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;

import org.json.JSONObject;

/**
 * 任务管理--发布新的汇报
 */

public class PutReportBusiness extends TaskRequestBaseBusiness {

    public PutReportBusiness(RequestParams requestParams, Context context, TaskRequestListener listener) {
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
            report.setSuccess(json.optInt("state") == 1);
            report.setMessage(json.optString("message"));
            report.setCode(json.optInt("code"));
            // The raw "data" string is kept as extra, or an empty string when it is missing.
            report.setExtra(json.optString("data"));
            // Delivered through handler, so the listener runs wherever handler posts.
            handler.post(() -> deliverPutReportResult(report));
        } catch (Exception e) {
            reportError(e);
        }

    }


    private void deliverPutReportResult(BaseTaskModel report) {
        // A posted report goes to onActionSuccess, while a posted apply uses onReportPosted.
        listener.onActionSuccess(report);
    }

    @Override
    public String getUrl() {
        StringBuilder sb = new StringBuilder(super.getUrl());
        sb.append("/report/add");
        return sb.toString();
    }
}
