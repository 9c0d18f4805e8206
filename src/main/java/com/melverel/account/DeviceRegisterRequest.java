package com.melverel.account;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.LoginDeviceStatus;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;

/**
 * Registers the current device with its name and OS version; the account argument is not sent.
 */
public class DeviceRegisterRequest extends AccountRequest {
    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        MethodBeat.i(34301);
        LoginDeviceStatus loginDeviceStatus = buildSuccess(statusCode, responseString);
        MethodBeat.o(34301);
        return loginDeviceStatus;
    }

    @Override
    protected Object onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34300);
        LoginDeviceStatus loginDeviceStatus = buildFailure(errorCode, errorMessage);
        MethodBeat.o(34300);
        return loginDeviceStatus;
    }

    public DeviceRegisterRequest(Context context, String account, String deviceId, String deviceName, String osVer) {
        super(context);
        MethodBeat.i(34296);
        // Uses the key "device_id", unlike the trust, remove and rename requests, which send "id".
        this.params.put("device_id", deviceId);
        this.params.put("device_name", deviceName);
        this.params.put("os_ver", osVer);
        MethodBeat.o(34296);
    }

    @Override
    public String getUrl() {
        MethodBeat.i(34297);
        // The endpoint path is read from a string resource, not written in code.
        String serverUrl = AuthHelper.buildPassportUrl(getString(R.string.cq));
        MethodBeat.o(34297);
        return serverUrl;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    /**
     * Unlike the account requests, success results get no status code; only the parsed body is
     * kept.
     */
    protected LoginDeviceStatus buildSuccess(int statusCode, String responseString) {
        MethodBeat.i(34298);
        LoginDeviceStatus loginDeviceStatus = new LoginDeviceStatus();
        loginDeviceStatus.parseJson(responseString);
        MethodBeat.o(34298);
        return loginDeviceStatus;
    }

    /**
     * Only code and message are filled on failure, so other fields keep their defaults.
     */
    protected LoginDeviceStatus buildFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34299);
        LoginDeviceStatus loginDeviceStatus = new LoginDeviceStatus();
        loginDeviceStatus.setCode(errorCode);
        loginDeviceStatus.setMessage(errorMessage);
        MethodBeat.o(34299);
        return loginDeviceStatus;
    }
}
