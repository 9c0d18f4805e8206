package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;

public class EditTaskActionsBusiness extends TaskRequestBaseBusiness {

    public EditTaskActionsBusiness(RequestParams requestParams,
                                   Context context, TaskRequestListener listener) {
        super(requestParams, context, listener);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        // Unlike the other requests, this one does not call super.onSuccess; it returns when the
        // listener is null or cancelled.
        if (listener == null || listener.isCancelled())
            return;
        try {
            // BaseTaskModel parses the whole body; a parse exception goes to reportError and
            // nothing is posted.
            BaseTaskModel taskActionsModel = new BaseTaskModel(content);
            handler.post(()->deliverActionsResult(taskActionsModel));
        } catch (Exception e) {
            reportError(e);
        }
    }

    private void deliverActionsResult(BaseTaskModel taskActionsModel) {
        listener.onStatusChanged(taskActionsModel);
    }

    @Override
    public String getUrl() {
        StringBuilder sb = new StringBuilder(super.getUrl());
        sb.append("/task/set_actions");
        return sb.toString();
    }
}
