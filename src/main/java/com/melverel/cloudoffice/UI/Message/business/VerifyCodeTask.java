package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.model.VerifyCodeResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Checks a verify code (type 1: code and use_code, other types: sha).
 */
public class VerifyCodeTask extends MessageTask<VerifyCodeResult> {

    private static final String PATH = "/message/verify_code";

    public VerifyCodeTask(RequestParams params, Context context, String tid) {
        super(params, context);
        setKey(tid);
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildCurrentUserUrl() + PATH;
    }

    @Override
    protected VerifyCodeResult createResult() {
        return new VerifyCodeResult();
    }
}
