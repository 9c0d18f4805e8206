package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.IndexIdResult;

/**
 * Removes a member from the group identified by tid.
 */
public class MemberRemoveRequest extends TgroupBaseBusiness<IndexIdResult> {
    public MemberRemoveRequest(RequestParams params, Context context, String tid) {
        super(params, context, tid);
    }

    @Override
    protected IndexIdResult handleSuccess(int httpStatusCode, String json) {
        IndexIdResult result = new IndexIdResult();
        result.parse(json);
        // The empty-message fallback differs from the invite and list requests.
        if (TextUtils.isEmpty(result.getMessage()))
            result.setMessage(getString(R.string.cuo));
        return result;
    }

    @Override
    protected IndexIdResult buildErrorResult(int httpStatusCode, String errorMessage) {
        return new IndexIdResult(false, httpStatusCode, errorMessage);
    }

    @Override
    public String detach() {
        return formatTitle(getView(), R.string.afm);
    }

    private String view;

    public String getView() {
        return view;
    }

    public void setMethod(HttpMethod method) {
        execute(method);
    }
}
