package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;

/**
 * Posts a reply to a report; only the URL differs from the task reply request, everything else
 * comes from TaskReplyBaseBusiness.
 */
public class PutReportReplyBusiness extends TaskReplyBaseBusiness {

    public PutReportReplyBusiness(RequestParams urlParams, Context context, TaskRequestListener listener) {
        super(urlParams, context, listener);
    }

    @Override
    public String getUrl() {
        StringBuilder builder = new StringBuilder(super.getUrl());
        builder.append("/report/post");
        return builder.toString();
    }
}
