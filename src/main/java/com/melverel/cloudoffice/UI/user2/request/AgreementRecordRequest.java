package com.melverel.cloudoffice.UI.user2.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.AccountRequest;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user2.model.RideRecord;
import com.melverel.a.http.RequestParams;

/**
 * The request parameters are supplied entirely by the caller; this class only fixes the POST
 * method, the passport endpoint and the response model.
 */
public class AgreementRecordRequest extends AccountRequest {

    @Override
    protected Object onFailure(int status, String content) {
        MethodBeat.i(42050);
        // On failure the HTTP status is stored as both state and code, and the raw body becomes
        // the message.
        Object result=buildBodyModel(status,content);
        MethodBeat.o(42050);
        return result;
    }

    @Override
    protected Object parseResponse(int status, String content) {
        MethodBeat.i(42051);
        Object result=buildQueryModel(status,content);
        MethodBeat.o(42051);
        return result;

    }

    public AgreementRecordRequest(Context context, RequestParams params) {
        super(context);
        this.params = params;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Post;
    }

    protected RideRecord buildQueryModel(int statusCode, String content) {
        MethodBeat.i(42047);
        RideRecord state=new RideRecord();
        // parse is assumed to return a RideRecord; any other type would throw ClassCastException
        // here.
        RideRecord result= (RideRecord) state.parse(content);
        MethodBeat.o(42047);
        return result;
    }

    protected RideRecord buildBodyModel(int statusCode, String content) {
        MethodBeat.i(42048);
        RideRecord state = new RideRecord();
        state.setState(statusCode == 200);
        state.setCode(statusCode);
        state.setMessage(content);
        MethodBeat.o(42048);
        return state;
    }

    @Override
    public String getConfigHost() {
        MethodBeat.i(42049);
        String url = AuthHelper.buildPassportUrl("/user/agreement_record");
        MethodBeat.o(42049);
        return url;
    }
}
