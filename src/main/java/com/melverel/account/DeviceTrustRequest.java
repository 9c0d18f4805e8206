package com.melverel.account;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.LoginDevice;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;

/**
 * Marks a login device as trusted using a GET request; the account argument is accepted but never
 * sent.
 */
public class DeviceTrustRequest extends AccountRequest {
    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        MethodBeat.i(34376);
        LoginDevice loginDevice = buildSuccess(statusCode, responseString);
        MethodBeat.o(34376);
        return loginDevice;
    }

    @Override
    protected Object onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34375);
        LoginDevice loginDevice = buildFailure(errorCode, errorMessage);
        MethodBeat.o(34375);
        return loginDevice;
    }

    public DeviceTrustRequest(Context context, String account, String deviceId) {
        super(context);
        MethodBeat.i(34371);
        // The server takes the device under the key "id", not "device_id".
        this.params.put("id", deviceId);
        MethodBeat.o(34371);
    }

    @Override
    public String getUrl() {
        MethodBeat.i(34372);
        // The path comes from a string resource, so changing that resource changes the endpoint.
        String serverUrl = AuthHelper.buildPassportUrl(getString(R.string.cs));
        MethodBeat.o(34372);
        return serverUrl;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    protected LoginDevice buildSuccess(int statusCode, String responseString) {
        MethodBeat.i(34373);
        LoginDevice loginDevice = new LoginDevice();
        loginDevice.parseJson(responseString);
        MethodBeat.o(34373);
        return loginDevice;
    }

    /**
     * Failure results only hold the code and message; no state or status code is set.
     */
    protected LoginDevice buildFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34374);
        LoginDevice loginDevice = new LoginDevice();
        loginDevice.setCode(errorCode);
        loginDevice.setMessage(errorMessage);
        MethodBeat.o(34374);
        return loginDevice;
    }
}
