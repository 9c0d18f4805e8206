package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;

import org.json.JSONObject;

/**
 * Creates a task via "/task/add" and hands the parsed result to onReplyPosted.
 */
public class PutTaskBusiness extends TaskRequestBaseBusiness {

    public PutTaskBusiness(RequestParams urlParams, Context context, TaskRequestListener listener) {
        super(urlParams, context, listener);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        // A cancelled or absent listener gets nothing, and the body is not even parsed.
        if(listener != null && !listener.isCancelled()){
            try{
                JSONObject json = new JSONObject(content);
                final BaseTaskModel model = new BaseTaskModel();
                // Success means the response's "state" equals 1; a missing field reads as 0, so it
                // counts as failure.
                model.setSuccess(json.optInt("state") == 1);
                model.setMessage(json.optString("message"));
                model.setCode(json.optInt("code"));
                model.setExtra(json.optString("data"));

                // Delivery is posted to handler so the listener is not called on the network
                // callback thread.
                handler.post(() -> dispatchTaskModel(model));
            }catch (Exception ex){
                reportError(ex);
            }
        }
    }

    private void dispatchTaskModel(final BaseTaskModel model) {
        listener.onReplyPosted(model);
    }

    @Override
    public String getUrl() {
        StringBuilder builder = new StringBuilder(super.getUrl());
        builder.append("/task/add");
        return builder.toString();
    }
}
