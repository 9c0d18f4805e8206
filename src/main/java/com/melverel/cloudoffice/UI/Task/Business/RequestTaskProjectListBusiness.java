package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.TaskProjectListModel;

import org.json.JSONException;

/**
 * Fetches the project list from "/schedules/projects" and delivers it through
 * onProjectListSuccess.
 */
public class RequestTaskProjectListBusiness extends TaskRequestBaseBusiness {

    public RequestTaskProjectListBusiness(RequestParams urlParams, Context context, TaskRequestListener listener) {
        super(urlParams, context, listener);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        if(listener != null && !listener.isCancelled()){
            try{
                final TaskProjectListModel model = new TaskProjectListModel(content);
                handler.post(() -> dispatchProjectList(model));
            }catch (JSONException ex){
                reportError(ex);
            }
        }
    }

    private void dispatchProjectList(final TaskProjectListModel model) {
        listener.onProjectListSuccess(model);
    }

    @Override
    public String getUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.getUrl()).append("/schedules/projects");
        return builder.toString();
    }
}
