package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.ClearResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Clears the messages of a group chat on the server (the clean request of GroupCleanBusiness).
 */
public class ClearGroupMessagesTask extends MessageTask<ClearResult> {
    private String tid;

    public ClearGroupMessagesTask(RequestParams params, Context context, String tid) {
        super(params, context);
        this.tid = tid;
    }

    @Override
    public String getTitle() {
        return getTenantString(R.string.qc);
    }

    @Override
    protected ClearResult createResult() {
        return new ClearResult();
    }
}
