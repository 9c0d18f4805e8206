/*
 * GET request for the IDC list whose replies become an IdcListResult either way: onSuccess parses
 * the body and onFailure builds a failed result.
 */
package com.melverel.cloudoffice.UI.user.account.request;

import android.content.Context;

import com.melverel.account.AccountRequest;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.account.entity.IdcListResult;
import com.melverel.util2.AuthHelper;

/**
 * 拉取机房（接入域名）列表
 */
public class IdcListRequest extends AccountRequest<IdcListResult> {

    public IdcListRequest(Context context) {
        super(context);
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/app/idc_list");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        IdcListResult result = IdcListResult.parse(responseString);
        // The HTTP status is kept on the parsed result as well.
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        IdcListResult result = new IdcListResult();
        result.setState(false);
        // A failed HTTP call stores its status code as both the result code and the status code,
        // and the raw body as the message.
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }
}
