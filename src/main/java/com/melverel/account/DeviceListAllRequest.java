package com.melverel.account;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.LoginDeviceStatus;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;

/**
 * Fetches every login device using a GET request with no parameters of its own.
 */
public class DeviceListAllRequest extends AccountRequest {
    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        MethodBeat.i(34266);
        LoginDeviceStatus loginDeviceStatus = buildSuccess(statusCode, responseString);
        MethodBeat.o(34266);
        return loginDeviceStatus;
    }

    @Override
    protected Object onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34265);
        LoginDeviceStatus loginDeviceStatus = buildFailure(errorCode, errorMessage);
        MethodBeat.o(34265);
        return loginDeviceStatus;
    }

    /**
     * No MethodBeat markers are placed here, and no parameters are added.
     */
    public DeviceListAllRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        MethodBeat.i(34262);
        // The endpoint path is read from a string resource.
        String serverUrl = AuthHelper.buildPassportUrl(getString(R.string.cw));
        MethodBeat.o(34262);
        return serverUrl;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    /**
     * The result is a LoginDeviceStatus, not a LoginDeviceList, even though this request lists
     * devices.
     */
    protected LoginDeviceStatus buildSuccess(int statusCode, String responseString) {
        MethodBeat.i(34263);
        LoginDeviceStatus loginDeviceStatus = new LoginDeviceStatus();
        loginDeviceStatus.parseJson(responseString);
        MethodBeat.o(34263);
        return loginDeviceStatus;
    }

    /**
     * Failure results hold only the error code and message.
     */
    protected LoginDeviceStatus buildFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34264);
        LoginDeviceStatus loginDeviceStatus = new LoginDeviceStatus();
        loginDeviceStatus.setCode(errorCode);
        loginDeviceStatus.setMessage(errorMessage);
        MethodBeat.o(34264);
        return loginDeviceStatus;
    }
}
