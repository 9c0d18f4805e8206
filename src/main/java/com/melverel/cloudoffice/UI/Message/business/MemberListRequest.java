package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.IndexIdResult;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.List;

/**
 * The messages and targetId arguments are accepted but ignored.
 */
public class MemberListRequest extends TgroupBaseBusiness<IndexIdResult> {

    public MemberListRequest(RequestParams params, Context context, String tid, List<ChatMessage3> messages, String targetId) {
        super(params, context, tid);
    }

    @Override
    protected IndexIdResult handleSuccess(int httpStatusCode, String json) {
        IndexIdResult result = new IndexIdResult();
        result.parse(json);
        // An empty server message gets a generic fallback text.
        if (TextUtils.isEmpty(result.getMessage()))
            result.setMessage(getString(R.string.b9y));
        return result;
    }

    @Override
    protected IndexIdResult buildErrorResult(int httpStatusCode, String errorMessage) {
        return new IndexIdResult(false, httpStatusCode, errorMessage);
    }

    @Override
    public String detach() {
        return formatTitle(getView(), R.string.afk);
    }

    public String getView() {
        return getKey();
    }

    public void setMethod(HttpMethod method) {
        execute(method);
    }
}
