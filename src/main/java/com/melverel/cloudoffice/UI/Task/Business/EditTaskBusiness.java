package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;

import org.json.JSONObject;

/**
 * 任务管理--编辑任务请求类
 */

public class EditTaskBusiness extends TaskRequestBaseBusiness {
    public EditTaskBusiness(RequestParams requestParams, Context context, TaskRequestListener listener) {
        super(requestParams, context, listener);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        if (listener == null || listener.isCancelled())
            return;
        try {
            BaseTaskModel taskModel = new BaseTaskModel();
            JSONObject json = new JSONObject(content);
            // Only state 1 counts as success; a missing state reads as 0, which means failure.
            taskModel.setSuccess(json.optInt("state") == 1);
            taskModel.setMessage(json.optString("message"));
            taskModel.setCode(json.optInt("code"));
            // Posted through handler, so onApproveSuccess runs wherever handler posts rather than
            // on the response thread.
            handler.post(() -> deliverTaskResult(taskModel));
        } catch (Exception e) {
            reportError(e);
        }
    }

    private void deliverTaskResult(BaseTaskModel taskModel) {
        listener.onApproveSuccess(taskModel);
    }

    @Override
    public String getUrl() {
        StringBuilder sb = new StringBuilder(super.getUrl());
        sb.append("/task/edit");
        return sb.toString();
    }
}
