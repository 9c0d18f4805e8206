package com.melverel.account;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.login.ThirdPartyRegisterParams;
import com.melverel.account.model.KeyResult;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.a.http.RequestParams;

/**
 * Binds a third-party account using the given register parameters; every result carries those
 * parameters back.
 */
public class OpenBindRequest extends AccountRequest {
    private ThirdPartyRegisterParams loginInfo;

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        MethodBeat.i(34486);
        KeyResult result = buildSuccess(statusCode, responseString);
        MethodBeat.o(34486);
        return result;
    }

    @Override
    protected Object onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34485);
        KeyResult result = buildFailure(errorCode, errorMessage);
        MethodBeat.o(34485);
        return result;
    }

    public OpenBindRequest(Context context, ThirdPartyRegisterParams info) {
        super(context);
        MethodBeat.i(34481);
        this.loginInfo = info;
        // Replaces the default params entirely, so nothing the base class put there is sent.
        this.params = new RequestParams(info.buildParams());
        MethodBeat.o(34481);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    protected KeyResult buildSuccess(int statusCode, String responseString) {
        MethodBeat.i(34482);
        KeyResult result = KeyResult.parse(responseString);
        result.setStatusCode(statusCode);
        // Set on both success and failure so callers can always reach the source account info.
        result.setUserInfoSource(this.loginInfo);
        MethodBeat.o(34482);
        return result;
    }

    protected KeyResult buildFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34483);
        KeyResult result = new KeyResult();
        result.setState(false);
        result.setCode(errorCode);
        result.setMessage(errorMessage);
        // Failure results reuse the error code as the status code.
        result.setStatusCode(errorCode);
        result.setUserInfoSource(this.loginInfo);
        MethodBeat.o(34483);
        return result;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(34484);
        String serverUrl = AuthHelper.buildPassportUrl("/login/openBind");
        MethodBeat.o(34484);
        return serverUrl;
    }
}
