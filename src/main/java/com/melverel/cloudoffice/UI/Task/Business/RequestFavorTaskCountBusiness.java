package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.FavorTaskCountModel;

/**
 * Fetches the favourite count from "/schedules/fav_count" and delivers it through
 * onFavorCountSuccess.
 */
public class RequestFavorTaskCountBusiness extends TaskRequestBaseBusiness {
    public RequestFavorTaskCountBusiness(RequestParams urlParams, Context context, TaskRequestListener listener) {
        super(urlParams, context, listener);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        if(listener != null && !listener.isCancelled()){
            try{
                // A parse failure thrown by the model constructor goes to reportError, and the
                // listener gets no callback.
                final FavorTaskCountModel model = new FavorTaskCountModel(content);
                handler.post(() -> dispatchFavorCount(model));
            }catch (Exception ex){
                reportError(ex);
            }
        }
    }

    private void dispatchFavorCount(final FavorTaskCountModel model) {
        listener.onFavorCountSuccess(model);
    }

    @Override
    public String getUrl() {
        StringBuilder builder = new StringBuilder(super.getUrl());
        builder.append("/schedules/fav_count");
        return builder.toString();
    }
}
