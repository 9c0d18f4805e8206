package com.melverel.account;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.LoginDeviceStatus;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;

/**
 * Removes a login device by its id; the account argument is accepted but not used.
 */
public class DeviceRemoveRequest extends AccountRequest {
    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        MethodBeat.i(34382);
        LoginDeviceStatus loginDeviceStatus = buildSuccess(statusCode, responseString);
        MethodBeat.o(34382);
        return loginDeviceStatus;
    }

    @Override
    protected Object onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34381);
        LoginDeviceStatus loginDeviceStatus = buildFailure(errorCode, errorMessage);
        MethodBeat.o(34381);
        return loginDeviceStatus;
    }

    public DeviceRemoveRequest(Context context, String account, String deviceId) {
        super(context);
        MethodBeat.i(34377);
        // Sent as "id"; the register and detail requests use "device_id" for the same value.
        this.params.put("id", deviceId);
        MethodBeat.o(34377);
    }

    @Override
    public String getUrl() {
        MethodBeat.i(34378);
        // The endpoint path comes from a string resource.
        String serverUrl = AuthHelper.buildPassportUrl(getString(R.string.cr));
        MethodBeat.o(34378);
        return serverUrl;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    /**
     * The status code is not copied onto the result; callers read the outcome from the parsed
     * body.
     */
    protected LoginDeviceStatus buildSuccess(int statusCode, String responseString) {
        MethodBeat.i(34379);
        LoginDeviceStatus loginDeviceStatus = new LoginDeviceStatus();
        loginDeviceStatus.parseJson(responseString);
        MethodBeat.o(34379);
        return loginDeviceStatus;
    }

    /**
     * Failure results carry only the error code and message.
     */
    protected LoginDeviceStatus buildFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34380);
        LoginDeviceStatus loginDeviceStatus = new LoginDeviceStatus();
        loginDeviceStatus.setCode(errorCode);
        loginDeviceStatus.setMessage(errorMessage);
        MethodBeat.o(34380);
        return loginDeviceStatus;
    }
}
