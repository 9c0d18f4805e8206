/*
 * Submit variant of ReportAddRequest. Construction, parsing and callbacks are inherited, and only
 * detach() changes: it appends /report/submit to the path built from the inherited gid.
 */
package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

/**
 * 汇报表单提交: 解析与回调同 ReportAddRequest (onFail), 仅地址不同.
 */
public class ReportSubmitRequest extends ReportAddRequest {

    public ReportSubmitRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    @Override
    public String detach() {
        return buildPath(gid) + "/report/submit";
    }
}
