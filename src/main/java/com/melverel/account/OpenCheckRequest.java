package com.melverel.account;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.login.ThirdPartyLoginParams;
import com.melverel.account.model.KeyCheckResult;
import com.melverel.account.model.OAuthToken;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.a.http.RequestParams;

/**
 * Checks a third-party OAuth token with the passport service and returns a KeyCheckResult.
 */
public class OpenCheckRequest extends AccountRequest {
    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        MethodBeat.i(34290);
        KeyCheckResult result = buildSuccess(statusCode, responseString);
        MethodBeat.o(34290);
        return result;
    }

    @Override
    protected Object onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34289);
        KeyCheckResult keyCheckResult = buildFailure(errorCode, errorMessage);
        MethodBeat.o(34289);
        return keyCheckResult;
    }

    public OpenCheckRequest(Context context, OAuthToken token) {
        super(context);
        MethodBeat.i(34285);
        ThirdPartyLoginParams info = new ThirdPartyLoginParams(token);
        // The params built from the token replace any default params from the base class.
        this.params = new RequestParams(info.buildParams());
        MethodBeat.o(34285);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    protected KeyCheckResult buildSuccess(int statusCode, String responseString) {
        MethodBeat.i(34286);
        KeyCheckResult result = KeyCheckResult.parse(responseString);
        result.setStatusCode(statusCode);
        MethodBeat.o(34286);
        return result;
    }

    protected KeyCheckResult buildFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34287);
        KeyCheckResult result = new KeyCheckResult();
        result.setState(false);
        result.setCode(errorCode);
        result.setMessage(errorMessage);
        // The error code doubles as the status code on failure, as in the other account requests.
        result.setStatusCode(errorCode);
        MethodBeat.o(34287);
        return result;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(34288);
        String serverUrl = AuthHelper.buildPassportUrl("/login/openCheck");
        MethodBeat.o(34288);
        return serverUrl;
    }
}
