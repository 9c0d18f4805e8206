package com.melverel.account;

import android.content.Context;

import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.TitledItem;

/**
 * Logs out an SSO enterprise, given by ssoent. The value is also stored so that it can label the
 * result.
 */
public class LogoutManageRequest extends AccountRequest {
    String ssoEnterprise;

    public LogoutManageRequest(Context context, String ssoEnterprise) {
        super(context);
        // Sent even when null or empty, unlike the optional parameters in the other requests.
        params.put("ssoent", ssoEnterprise);
        this.ssoEnterprise = ssoEnterprise;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    /**
     * The title is set from the enterprise value, so callers handling several results can tell
     * which enterprise each one is for. The fallback does not set a title.
     */
    protected TitledItem parseBody(int statusCode, String responseString) {
        TitledItem response = new TitledItem();
        response.parse(responseString);
        response.setTitle(ssoEnterprise);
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

    protected TitledItem createFallback(int statusCode, String responseString) {
        TitledItem response = new TitledItem();
        response.setStatusCode(statusCode);
        response.setMessage(responseString);
        return response;
    }

    @Override
    public String getConfigHost() {
        // The path is used exactly as written.
        return AuthHelper.buildPassportUrl("/logout/mange");
    }
}
