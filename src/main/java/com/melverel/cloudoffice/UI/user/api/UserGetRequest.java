package com.melverel.cloudoffice.UI.user.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.model.response.InviteStatusResponse;

/**
 * GET request whose result is always an InviteStatusResponse, on success or failure.
 */
public class UserGetRequest extends BaseGetRequest {


    public UserGetRequest(Context context) {
        super(context);
    }

    @Override
    protected Object parseSuccess(int code, String responseString) {
        MethodBeat.i(66983);

        // The status code is not used; code and message come from the JSON body.
        InviteStatusResponse inviteStatusResponse = parseResponse(code, responseString);

        MethodBeat.o(66983);
        return inviteStatusResponse;
    }

    @Override
    protected Object parseFailure(int code, String responseString) {
        MethodBeat.i(66982);

        // A failure carries the raw code and response text as the message, without JSON parsing.
        InviteStatusResponse inviteStatusResponse = buildResponse(code, responseString);

        MethodBeat.o(66982);
        return inviteStatusResponse;
    }

    protected InviteStatusResponse parseResponse(int code, String responseString) {
        MethodBeat.i(66980);

        InviteStatusResponse inviteStatusResponse = new InviteStatusResponse().parseJson(responseString);

        MethodBeat.o(66980);
        return inviteStatusResponse;
    }

    protected InviteStatusResponse buildResponse(int code, String responseString) {
        MethodBeat.i(66981);

        InviteStatusResponse inviteStatusResponse = new InviteStatusResponse();
        inviteStatusResponse.setCode(code);
        inviteStatusResponse.setMessage(responseString);

        MethodBeat.o(66981);
        return inviteStatusResponse;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    /**
     * Resource id of the host segment passed to buildUrl.
     */
    @Override
    protected int getConfigHost() {
        return R.string.nu;
    }
}
