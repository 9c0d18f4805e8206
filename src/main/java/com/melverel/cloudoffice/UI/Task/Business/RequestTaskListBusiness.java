package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;

/**
 * Fetches the task list from "/schedules" and delivers it through onTaskListSuccess.
 */
public class RequestTaskListBusiness extends TaskRequestBaseBusiness {

    public RequestTaskListBusiness(RequestParams urlParams, Context context, TaskRequestListener listener) {
        super(urlParams, context, listener);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        // A cancelled listener skips parsing and dispatch entirely.
        if(listener != null && !listener.isCancelled()){
            try{
                final TaskListModel model = new TaskListModel(content, null);
                handler.post(() -> dispatchTaskList(model));
            }catch (Exception ex){
                reportError(ex);
            }
        }
    }

    private void dispatchTaskList(final TaskListModel model) {
        listener.onTaskListSuccess(model);
    }

    @Override
    public String getUrl() {
        StringBuilder builder = new StringBuilder(super.getUrl());
        builder.append("/schedules");
        return builder.toString();
    }
}
