package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;

import org.json.JSONObject;

/**
 * Marks a task finished via "/task/finish" and reports the result through onFinishSuccess.
 */
public class PutTaskFinishedBusiness extends TaskRequestBaseBusiness {

    public PutTaskFinishedBusiness(RequestParams urlParams, Context context, TaskRequestListener listener) {
        super(urlParams, context, listener);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        if(listener != null && !listener.isCancelled()){
            try{
                final BaseTaskModel model = new BaseTaskModel();
                JSONObject json = new JSONObject(content);
                model.setMessage(json.optString("message"));
                // Success means "state" equals 1; a missing field reads as 0 and counts as
                // failure.
                model.setSuccess(json.optInt("state") == 1);
                // The "code" field is set through setCode, as in PutTaskBusiness.
                model.setCode(json.optInt("code"));
                handler.post(() -> dispatchFinishedModel(model));
            }catch (Exception ex){
                reportError(ex);
            }
        }
    }

    private void dispatchFinishedModel(BaseTaskModel model) {
        listener.onFinishSuccess(model);
    }

    @Override
    public String getUrl() {
        StringBuilder builder = new StringBuilder(super.getUrl());
        builder.append("/task/finish");
        return builder.toString();
    }
}
