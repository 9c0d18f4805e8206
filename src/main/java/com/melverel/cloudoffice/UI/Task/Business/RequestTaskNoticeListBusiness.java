package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeListModel;

/**
 * Fetches the notice list from "/notice/sch_list" and delivers it through onNoticeListSuccess.
 */
public class RequestTaskNoticeListBusiness extends TaskRequestBaseBusiness {

    public RequestTaskNoticeListBusiness(RequestParams urlParams, Context context, TaskRequestListener listener) {
        super(urlParams, context, listener);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        if(listener != null && !listener.isCancelled()){
            try{
                // Failures while building the model go to reportError and no callback is posted.
                final TaskNoticeListModel model = new TaskNoticeListModel(content);
                handler.post(() -> dispatchNoticeList(model));
            }catch (Exception ex){
                reportError(ex);
            }
        }
    }

    private void dispatchNoticeList(final TaskNoticeListModel model) {
        listener.onNoticeListSuccess(model);
    }

    @Override
    public String getUrl() {
        StringBuilder builder = new StringBuilder(super.getUrl());
        builder.append("/notice/sch_list");
        return builder.toString();
    }
}
