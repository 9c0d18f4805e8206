package com.melverel.account;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.account.model.LoginCountResult;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Queries the remaining balance at /code/remain_balance with a GET; success and failure both
 * resolve to a LoginCountResult.
 */
public class RemainBalanceRequest extends AccountRequest {

    public RemainBalanceRequest(Context context, String account, String country, String tpl) {
        super(context);
        // Each parameter is sent only when non-empty, so a null or blank account, country or tpl
        // is left out of the query and never goes out as an empty value.
        if (!TextUtils.isEmpty(account))
            params.put("mobile", account);
        if (!TextUtils.isEmpty(country))
            params.put("country", country);
        if (!TextUtils.isEmpty(tpl))
            params.put("tpl", tpl);
    }

    protected LoginCountResult parseBody(int statusCode, String responseString) {
        return LoginCountResult.parse(responseString, statusCode);
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        return parseBody(statusCode, responseString);
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        return createFallback(statusCode, responseString);
    }

    /**
     * Failure result: state false, and the HTTP status doubles as the code, with the raw response
     * body as the message.
     */
    protected LoginCountResult createFallback(int statusCode, String responseString) {
        LoginCountResult result = new LoginCountResult();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/code/remain_balance");
    }

}
