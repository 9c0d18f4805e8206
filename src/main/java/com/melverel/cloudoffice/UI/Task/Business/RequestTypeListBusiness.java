package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeListModel;

/**
 * 请求类型列表
 */
public class RequestTypeListBusiness extends TaskRequestBaseBusiness {


    public RequestTypeListBusiness(RequestParams params, Context context, TaskRequestListener listener) {
        super(params, context, listener);
    }

    //请求成功，解析json
    @Override
    public void onSuccess(int statusCode, String json) {
        // The base onSuccess only logs the URL and raw response; parsing and delivery happen here.
        super.onSuccess(statusCode, json);
        if (listener != null && !listener.isCancelled()) {
            try {
                // Parsing runs on the calling thread. A parse failure goes to onError instead, and
                // only the result is posted to the handler.
                final TaskTypeListModel keyValueModels = new TaskTypeListModel(json);
                handler.post(() -> deliverTypeList(keyValueModels));
            } catch (Exception e) {
                reportError(e);
            }
        }
    }

    private void deliverTypeList(final TaskTypeListModel keyValueModels) {
        listener.onTypeListSuccess(keyValueModels);
    }

    @Override
    public String getUrl() {
        StringBuilder sb = new StringBuilder();
        // For example, the versioned group URL followed by "/schedules/types".
        sb.append(super.getUrl()).append("/schedules/types");
        return sb.toString();
    }


}
