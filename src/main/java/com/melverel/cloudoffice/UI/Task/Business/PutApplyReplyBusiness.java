package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;

/**
 * 任务管理--回复协同
 */

public class PutApplyReplyBusiness extends TaskReplyBaseBusiness {
    /**
     * Response handling comes from TaskReplyBaseBusiness; this class only adds the /apply/post
     * path to the base URL.
     */
    public PutApplyReplyBusiness(RequestParams requestParams, Context context, TaskRequestListener listener) {
        super(requestParams, context, listener);
    }

    @Override
    public String getUrl() {
        StringBuilder sb = new StringBuilder(super.getUrl());
        sb.append("/apply/post");
        return sb.toString();
    }
}
