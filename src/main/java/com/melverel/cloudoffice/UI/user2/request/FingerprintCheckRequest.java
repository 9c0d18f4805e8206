package com.melverel.cloudoffice.UI.user2.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.AccountRequest;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user2.model.TokenResponse;
import com.melverel.a.http.RequestParams;

public class FingerprintCheckRequest extends AccountRequest {
    /**
     * The caller-built params are passed to the base constructor, so this class adds nothing to
     * the body.
     */
    public FingerprintCheckRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public String getConfigHost() {
        MethodBeat.i(42021);
        String format = AuthHelper.buildPassportUrl("/user/fingerprint_check");
        MethodBeat.o(42021);
        return format;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Post;
    }

    protected TokenResponse buildQueryModel(int statusCode, String content) {
        MethodBeat.i(42022);
        // The status code goes into parseResponse, so the token model can account for the HTTP
        // status.
        TokenResponse response = TokenResponse.parseResponse(content, statusCode);
        MethodBeat.o(42022);
        return response;
    }

    protected TokenResponse buildBodyModel(int statusCode, String content) {
        MethodBeat.i(42023);
        // The failure model sets only the code and message; the token fields stay empty.
        TokenResponse response = new TokenResponse();
        response.setCode(statusCode);
        response.setMessage(content);
        MethodBeat.o(42023);
        return response;
    }

    @Override
    protected Object onFailure(int status, String content) {
        MethodBeat.i(42024);
        Object o = buildBodyModel(status, content);
        MethodBeat.o(42024);
        return o;
    }

    @Override
    protected Object parseResponse(int status, String content) {
        MethodBeat.i(42025);
        Object o = buildQueryModel(status, content);
        MethodBeat.o(42025);
        return o;
    }
}
