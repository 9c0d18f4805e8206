package com.melverel.cloudoffice.UI.user2.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.AccountRequest;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user2.model.StatusResponse;
import com.melverel.a.http.RequestParams;

public class FingerprintStatusRequest extends AccountRequest {
    /**
     * The caller supplies the query params for this GET.
     */
    public FingerprintStatusRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected Object onFailure(int status, String content) {
        MethodBeat.i(42029);
        Object o = buildBodyModel(status, content);
        MethodBeat.o(42029);
        return o;
    }

    @Override
    protected Object parseResponse(int status, String content) {
        MethodBeat.i(42030);
        Object o = buildQueryModel(status, content);
        MethodBeat.o(42030);
        return o;
    }

    protected StatusResponse buildQueryModel(int statusCode, String content) {
        MethodBeat.i(42026);
        StatusResponse state = new StatusResponse();
        // The freshly constructed instance above is discarded; parseResponse's result is what gets
        // returned.
        state = StatusResponse.parseResponse(content, statusCode);
        MethodBeat.o(42026);
        return state;
    }

    protected StatusResponse buildBodyModel(int statusCode, String content) {
        MethodBeat.i(42027);
        // The failure model sets only the code and the raw body as message.
        StatusResponse state = new StatusResponse();
        state.setCode(statusCode);
        state.setMessage(content);
        MethodBeat.o(42027);
        return state;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Get;
    }

    @Override
    public String getConfigHost() {
        MethodBeat.i(42028);
        String format = AuthHelper.buildPassportUrl("/user/fingerprint_status");
        MethodBeat.o(42028);
        return format;
    }
}
