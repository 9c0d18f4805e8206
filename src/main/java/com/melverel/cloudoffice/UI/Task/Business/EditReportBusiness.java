package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;

import org.json.JSONObject;

/**
 * 任务管理--编辑汇报请求类
 */


public class EditReportBusiness extends TaskRequestBaseBusiness {
    public EditReportBusiness(RequestParams requestParams, Context context, TaskRequestListener listener) {
        super(requestParams, context, listener);

    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        if (listener == null || listener.isCancelled())
            return;

        try {
            // The model is built from raw JSON: state 1 means success, and missing fields fall
            // back to 0 or an empty string.
            BaseTaskModel taskModel = new BaseTaskModel();
            JSONObject json = new JSONObject(content);
            taskModel.setSuccess(json.optInt("state") == 1);
            taskModel.setMessage(json.optString("message"));
            // The code is set through setCode, as in the apply variant.
            taskModel.setCode(json.optInt("code"));
            // Posted through handler, so the listener runs wherever handler posts, not on the
            // network callback thread.
            handler.post(() -> deliverReportResult(taskModel));
        } catch (Exception e) {
            reportError(e);
        }
    }

    private void deliverReportResult(BaseTaskModel taskModel) {
        listener.onApproveSuccess(taskModel);
    }


    @Override
    public String getUrl() {
        StringBuilder sb = new StringBuilder(super.getUrl());
        sb.append("/report/edit");
        return sb.toString();
    }
}
