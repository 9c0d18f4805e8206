package com.melverel.account;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.LoginDeviceStatus;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;

/**
 * Fetches the details of one device by its device_id using a GET request.
 */
public class DeviceDetailRequest extends AccountRequest {
    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        MethodBeat.i(34255);
        LoginDeviceStatus loginDeviceStatus = buildSuccess(statusCode, responseString);
        MethodBeat.o(34255);
        return loginDeviceStatus;
    }

    @Override
    protected Object onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34254);
        LoginDeviceStatus loginDeviceStatus = buildFailure(errorCode, errorMessage);
        MethodBeat.o(34254);
        return loginDeviceStatus;
    }

    public DeviceDetailRequest(Context context, String deviceId) {
        super(context);
        MethodBeat.i(34250);
        // Uses "device_id" as the key, while the trust, remove and rename requests use "id".
        this.params.put("device_id", deviceId);
        MethodBeat.o(34250);
    }

    @Override
    public String getUrl() {
        MethodBeat.i(34251);
        // The endpoint path comes from a string resource, not a literal.
        String serverUrl = AuthHelper.buildPassportUrl(getString(R.string.cv));
        MethodBeat.o(34251);
        return serverUrl;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    /**
     * The HTTP status code is not kept on success; only the parsed body is.
     */
    protected LoginDeviceStatus buildSuccess(int statusCode, String responseString) {
        MethodBeat.i(34252);
        LoginDeviceStatus loginDeviceStatus = new LoginDeviceStatus();
        loginDeviceStatus.parseJson(responseString);
        MethodBeat.o(34252);
        return loginDeviceStatus;
    }

    /**
     * Only code and message are set on failure, so other fields keep their defaults.
     */
    protected LoginDeviceStatus buildFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34253);
        LoginDeviceStatus loginDeviceStatus = new LoginDeviceStatus();
        loginDeviceStatus.setCode(errorCode);
        loginDeviceStatus.setMessage(errorMessage);
        MethodBeat.o(34253);
        return loginDeviceStatus;
    }
}
