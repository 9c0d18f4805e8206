package com.melverel.account;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.LoginDeviceList;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;

/**
 * Fetches one page of login devices; offset and limit are passed to the server unchanged.
 */
public class DeviceListPageRequest extends AccountRequest {
    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        MethodBeat.i(34394);
        LoginDeviceList loginDeviceList = buildSuccess(statusCode, responseString);
        MethodBeat.o(34394);
        return loginDeviceList;
    }

    @Override
    protected Object onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34393);
        LoginDeviceList loginDeviceList = buildFailure(errorCode, errorMessage);
        MethodBeat.o(34393);
        return loginDeviceList;
    }

    /**
     * The account argument is not sent; only the device id and the paging values are.
     */
    public DeviceListPageRequest(Context context, String account, String deviceId, int offset, int limit) {
        super(context);
        MethodBeat.i(34389);
        this.params.put("device_id", deviceId);
        // No range check is done, so a negative offset or zero limit reaches the server as given.
        this.params.putInt("offset", offset);
        this.params.putInt("limit", limit);
        MethodBeat.o(34389);
    }

    @Override
    public String getUrl() {
        MethodBeat.i(34390);
        // The path comes from a string resource.
        String serverUrl = AuthHelper.buildPassportUrl(getString(R.string.cu));
        MethodBeat.o(34390);
        return serverUrl;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    protected LoginDeviceList buildSuccess(int statusCode, String responseString) {
        MethodBeat.i(34391);
        LoginDeviceList loginDeviceList = new LoginDeviceList();
        loginDeviceList.parseJson(responseString);
        MethodBeat.o(34391);
        return loginDeviceList;
    }

    /**
     * Failure results carry only the error code and message, with no list entries.
     */
    protected LoginDeviceList buildFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34392);
        LoginDeviceList loginDeviceList = new LoginDeviceList();
        loginDeviceList.setCode(errorCode);
        loginDeviceList.setMessage(errorMessage);
        MethodBeat.o(34392);
        return loginDeviceList;
    }
}
