package com.melverel.account;

import android.content.Context;
import android.os.Build;

import com.melverel.account.model.AccountResponse;
import com.melverel.login.PasswordResetParams;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.a.http.RequestParams;

/**
 * Resets the password using SMS verification. Requests from this class are sent with paging turned
 * off.
 */
public class PasswordUpdateBySmsRequest extends AccountRequest {

    public PasswordUpdateBySmsRequest(Context context, PasswordResetParams params) {
        super(context);

        // The page is fixed at 0 and auto paging is disabled, so no paging parameters are added
        // for this single POST.
        setPage(0);
        setAutoPage(false);

        String deviceName = Build.MODEL;
        String deviceId = AuthHelper.getDeviceId(context);

        // The constructor parameter named params shadows the field, which is why this.params is
        // needed. The field is replaced with a new RequestParams built from the reset values, so
        // anything the superclass put there earlier is discarded.
        this.params = new RequestParams(params.buildParams());
        // Device model and device id are added after the rebuild; put before it, they would be
        // lost.
        this.params.put("device", deviceName);
        this.params.put("device_id", deviceId);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    protected AccountResponse parseBody(int statusCode, String responseString) {
        AccountResponse response = AccountResponse.fromJson(responseString);
        response.setStatusCode(statusCode);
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

    protected AccountResponse createFallback(int statusCode, String responseString) {
        AccountResponse loginResponse = new AccountResponse();
        loginResponse.setState(false);
        loginResponse.setCode(statusCode);
        loginResponse.setStatusCode(statusCode);
        loginResponse.setMessage(responseString);
        return loginResponse;
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildPassportUrl("/password/update_by_sms");
    }
}
