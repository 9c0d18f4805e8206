package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.TaskCountsModel;

/**
 * Fetches task counts from "/schedules/countx" and delivers them through onTaskCountsSuccess.
 */
public class RequestTaskCountsBusiness extends TaskRequestBaseBusiness {

    public RequestTaskCountsBusiness(RequestParams urlParams, Context context, TaskRequestListener listener) {
        super(urlParams, context, listener);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        if(listener != null && !listener.isCancelled()){
            try{
                // Any exception while building the model is reported and no success callback is
                // posted.
                final TaskCountsModel model = new TaskCountsModel(content);
                handler.post(() -> dispatchTaskCounts(model));
            }catch (Exception ex){
                reportError(ex);
            }
        }
    }

    private void dispatchTaskCounts(final TaskCountsModel model) {
        listener.onTaskCountsSuccess(model);
    }

    @Override
    public String getUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.getUrl()).append("/schedules/countx");
        return builder.toString();
    }
}
