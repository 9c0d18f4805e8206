package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.TaskFavorModel;

public class PutTaskFavoriteBusiness extends TaskRequestBaseBusiness {

    int type;

    public PutTaskFavoriteBusiness(RequestParams urlParams, Context context, TaskRequestListener listener) {
        super(urlParams, context, listener);
        // "schType" only picks the URL path and is removed so it is not sent as a request
        // parameter.
        if(getParam(urlParams, "schType") != null) {
            // A value that is not an integer throws NumberFormatException out of the constructor.
            type = Integer.parseInt(getParam(urlParams, "schType")
                    .toString());
            urlParams.remove("schType");
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        if(listener != null && !listener.isCancelled()){
            try{
                // Unlike the other requests, the listener is called directly here, not through
                // handler.
                TaskFavorModel model = new TaskFavorModel(content);
                listener.onFavorSuccess(model);
            }catch (Exception ex){
                reportError(ex);
            }
        }
    }

    @Override
    public String getUrl() {
        StringBuilder builder = new StringBuilder(super.getUrl());
        // Type 1 is task, 2 report, 3 apply; any other value, including the default 0 when
        // "schType" is absent, leaves the base URL unchanged.
        switch (type) {
            case 1: {
                builder.append("/task/fav/add");
            }
            break;
            case 2: {
                builder.append("/report/fav/add");
            }
            break;
            case 3: {
                builder.append("/apply/fav/add");
            }
            break;
        }

        return builder.toString();
    }
}
