package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;

/**
 * Posts a reply to a task; only the URL differs from PutReportReplyBusiness.
 */
public class PutTaskReplyBusiness extends TaskReplyBaseBusiness {

    public PutTaskReplyBusiness(RequestParams urlParams, Context context, TaskRequestListener listener) {
        super(urlParams, context, listener);
    }

    @Override
    public String getUrl() {
        StringBuilder builder = new StringBuilder(super.getUrl());
        builder.append("/task/post");
        return builder.toString();
    }
}
