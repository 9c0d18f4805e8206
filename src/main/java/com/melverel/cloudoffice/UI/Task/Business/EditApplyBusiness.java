package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;

import org.json.JSONObject;

/**
 * 任务管理--编辑协同请求类
 */

public class EditApplyBusiness extends TaskRequestBaseBusiness {
    /**
     * Sends to /apply/set_follows and reports the result through onApproveSuccess.
     */
    public EditApplyBusiness(RequestParams requestParams, Context context, TaskRequestListener listener) {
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
            // Success means state equals 1; a missing field counts as 0, so it reads as failure.
            taskModel.setSuccess(json.optInt("state") == 1);
            taskModel.setMessage(json.optString("message"));
            taskModel.setCode(json.optInt("code"));
            // The result goes through handler, so the listener runs wherever handler posts, not on
            // the network callback thread.
            handler.post(() -> deliverApplyResult(taskModel));
        } catch (Exception e) {
            reportError(e);
        }
    }

    private void deliverApplyResult(BaseTaskModel taskModel) {
        listener.onApproveSuccess(taskModel);
    }


    @Override
    public String getUrl() {
        StringBuilder sb = new StringBuilder(super.getUrl());
        sb.append("/apply/set_follows");
        return sb.toString();
    }
}
