package com.melverel.account;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.LoginDeviceStatus;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;

/**
 * Renames a login device; the account argument is accepted but never sent.
 */
public class DeviceRenameRequest extends AccountRequest {
    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        MethodBeat.i(34278);
        LoginDeviceStatus loginDeviceStatus = buildSuccess(statusCode, responseString);
        MethodBeat.o(34278);
        return loginDeviceStatus;
    }

    @Override
    protected Object onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34277);
        LoginDeviceStatus loginDeviceStatus = buildFailure(errorCode, errorMessage);
        MethodBeat.o(34277);
        return loginDeviceStatus;
    }

    public DeviceRenameRequest(Context context, String account, String deviceId, String deviceName) {
        super(context);
        MethodBeat.i(34273);
        // The device is named by "id" here while the new name goes under "device_name".
        this.params.put("id", deviceId);
        this.params.put("device_name", deviceName);
        MethodBeat.o(34273);
    }

    @Override
    public String getUrl() {
        MethodBeat.i(34274);
        // The path is read from a string resource, so the endpoint lives in resources.
        String serverUrl = AuthHelper.buildPassportUrl(getString(R.string.ct));
        MethodBeat.o(34274);
        return serverUrl;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    /**
     * Only the parsed body is kept; the HTTP status code is dropped on success.
     */
    protected LoginDeviceStatus buildSuccess(int statusCode, String responseString) {
        MethodBeat.i(34275);
        LoginDeviceStatus loginDeviceStatus = new LoginDeviceStatus();
        loginDeviceStatus.parseJson(responseString);
        MethodBeat.o(34275);
        return loginDeviceStatus;
    }

    /**
     * No state or status code is set on failure, only the code and message.
     */
    protected LoginDeviceStatus buildFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34276);
        LoginDeviceStatus loginDeviceStatus = new LoginDeviceStatus();
        loginDeviceStatus.setCode(errorCode);
        loginDeviceStatus.setMessage(errorMessage);
        MethodBeat.o(34276);
        return loginDeviceStatus;
    }
}
