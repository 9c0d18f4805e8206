package com.melverel.cloudoffice.UI.user2.request;

import android.content.Context;

import com.melverel.account.AccountRequest;
import com.melverel.account.model.DetailedResponse;
import com.melverel.account.model.PlainResponse;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.a.http.RequestParams;

/**
 * Switches fingerprint unlock on or off for a device; the caller supplies device_id, time, status
 * and the signed sign115 in the params of this POST.
 */
public class FingerprintToggleRequest extends AccountRequest {

    public FingerprintToggleRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected Object parseResponse(int status, String content) {
        PlainResponse response = DetailedResponse.toPlain(DetailedResponse.fromJson(content));
        response.setStatusCode(status);
        return response;
    }

    /**
     * The failure model sets only the code and the raw body as message.
     */
    @Override
    protected Object onFailure(int status, String content) {
        PlainResponse response = new PlainResponse();
        response.setState(false);
        response.setCode(status);
        response.setMessage(content);
        response.setStatusCode(status);
        return response;
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildPassportUrl("/user/fingerprint_switch");
    }
}
