package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetailsModel;

/**
 * Fetches one item's details; the path segment and id come from "sch_type" and "sch_id", which are
 * removed from the parameters.
 */
public class RequestTaskDetailsBusiness extends TaskRequestBaseBusiness {

    private String basePath = "/task/";
    private String itemId = "";

    public RequestTaskDetailsBusiness(RequestParams urlParams, Context context, TaskRequestListener listener) {
        super(urlParams, context, listener);
        // BaseBusiness keeps no response cache, so details are always fetched fresh.
        // A missing value becomes the string "null", which fails isDigitsOnly and keeps the
        // "/task/" default.
        String schType = String.valueOf(getParam(urlParams, "sch_type"));
        // An empty string passes isDigitsOnly and then makes parseInt throw.
        if(TextUtils.isDigitsOnly(schType)){
            switch (Integer.parseInt(schType)){
                case 1:
                    basePath = "/task/";
                    break;
                case 2:
                    basePath = "/report/";
                    break;
                case 3:
                    basePath = "/apply/";
                    break;
                // Type 4 shares the report path with type 2.
                case 4:
                    basePath = "/report/";
                    break;
            }
        }
        // If "sch_id" is absent, the URL ends in the text "null".
        itemId = String.valueOf(getParam(urlParams, "sch_id"));
        urlParams.remove("sch_id");
        urlParams.remove("sch_type");
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        if (listener != null && !listener.isCancelled()) {
            try {
                final TaskDetailsModel model = new TaskDetailsModel(content);
                handler.post(() -> dispatchTaskDetails(model));
            } catch (Exception ex) {
                reportError(ex);
            }
        }
    }

    private void dispatchTaskDetails(final TaskDetailsModel model) {
        listener.onTaskDetailsSuccess(model);
    }

    @Override
    public String getUrl() {
        StringBuilder builder = new StringBuilder(super.getUrl());
        builder.append(basePath).append(itemId);
        return builder.toString();
    }
}
