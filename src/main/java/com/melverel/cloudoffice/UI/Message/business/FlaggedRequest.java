package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.FlagResult;

/**
 * Flag request for a group; the secret flag is carried into both success and error results so the
 * caller knows which mode was asked for.
 */
public class FlaggedRequest extends TgroupBaseBusiness<FlagResult> {

    private boolean secret;

    public FlaggedRequest(RequestParams params, Context context, String tid, boolean secret) {
        super(params, context, tid);
        this.secret = secret;
    }

    @Override
    protected FlagResult handleSuccess(int httpStatusCode, String json) {
        return (FlagResult) new FlagResult(secret).parse(json);
    }

    @Override
    protected FlagResult buildErrorResult(int httpStatusCode, String errorMessage) {
        return new FlagResult(false, httpStatusCode, errorMessage, secret);
    }

    @Override
    public String detach() {
        // The title is built from the group name plus a fixed resource text.
        return formatTitle(getView(), R.string.nr);
    }

    private String view;

    public String getView() {
        return view;
    }
}
