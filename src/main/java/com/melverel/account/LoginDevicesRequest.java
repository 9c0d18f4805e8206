package com.melverel.account;

import android.content.Context;

import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.LoginDeviceList;

/**
 * Lists the devices that have logged in to the account. It is a GET with no parameters.
 */
public class LoginDevicesRequest extends AccountRequest {

    public LoginDevicesRequest(Context context) {
        super(context);
    }


    /**
     * The parsed list is not given the HTTP status.
     */
    protected LoginDeviceList parseBody(int statusCode, String responseString) {
        LoginDeviceList response = new LoginDeviceList();
        response.parse(responseString);
        return response;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        return parseBody(statusCode, responseString);
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        return createFallback(statusCode, responseString);
    }

    /**
     * Failure leaves state and code at their defaults. Only the status and the raw message are
     * set.
     */
    protected LoginDeviceList createFallback(int statusCode, String responseString) {
        LoginDeviceList response = new LoginDeviceList();
        response.setStatusCode(statusCode);
        response.setMessage(responseString);
        return response;
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildPassportUrl("/login_log/login_devices");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }
}
