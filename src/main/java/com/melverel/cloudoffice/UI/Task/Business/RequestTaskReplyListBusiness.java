package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.ReplyListModel;

/**
 * Fetches replies for a task, report or apply item; "sch_type" picks the path but stays in the
 * parameters.
 */
public class RequestTaskReplyListBusiness extends TaskRequestBaseBusiness {
    int type = 1;

    public RequestTaskReplyListBusiness(RequestParams urlParams, Context context, TaskRequestListener listener) {
        super(urlParams, context, listener);
        try {
            // A missing "sch_type" defaults to 1; an unparsable one is logged and type stays 1.
            type = urlParams.has("sch_type") ? Integer.parseInt(getParam(urlParams, "sch_type")
                        .toString()) : 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        if(listener != null && !listener.isCancelled()){
            try{
                final ReplyListModel model = new ReplyListModel(content);
                handler.post(() -> dispatchReplyList(model));
            }catch (Exception ex){
                reportError(ex);
            }
        }
    }

    private void dispatchReplyList(final ReplyListModel model) {
        listener.onReplyListSuccess(model);
    }

    @Override
    public String getUrl() {
        StringBuilder builder = new StringBuilder(super.getUrl());

        // Type 2 and 4 both map to report replies; any other value leaves only the base URL.
        switch (type) {
            case 1: {
                builder.append("/task/replies");
            }
            break;
            case 3:
                builder.append("/apply/replies");
                break;
            case 2:
            case 4: {
                builder.append("/report/replies");
            }
            break;

        }
        return builder.toString();
    }
}
