package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;

import org.json.JSONObject;

/**
 * 任务管理--完成协同
 */


public class PutApproveFinishBusiness extends TaskRequestBaseBusiness {

    public PutApproveFinishBusiness(RequestParams requestParams, Context context, TaskRequestListener listener) {
        super(requestParams, context, listener);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        if (listener == null || listener.isCancelled())
            return;
        try {
            JSONObject json = new JSONObject(content);
            BaseTaskModel taskModel = new BaseTaskModel();
            // Success requires state 1; a missing state reads as 0.
            taskModel.setSuccess(json.optInt("state") == 1);
            taskModel.setMessage(json.optString("message"));
            taskModel.setCode(json.optInt("code"));
            // The listener is called directly on the callback thread, not through handler, and the
            // result is reported as onFavorActionSuccess.
            listener.onFavorActionSuccess(taskModel);
        } catch (Exception e) {
            reportError(e);
        }

    }

    @Override
    public String getUrl() {
        StringBuilder sbUrl = new StringBuilder(super.getUrl());
        sbUrl.append("/apply/approve");
        return sbUrl.toString();
    }
}
