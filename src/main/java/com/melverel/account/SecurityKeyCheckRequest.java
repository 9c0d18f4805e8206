package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.TokenInfo;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.NetworkUtils;

/**
 * 功能：校验安全密钥
 */
public class SecurityKeyCheckRequest extends AccountRequest {

    /**
     * Verifies the security key. Unlike the account and bind requests, the password here goes into
     * params exactly as given, without AuthHelper.encryptText.
     */
    public SecurityKeyCheckRequest(Context context, String passwd) {
        super(context);
        params.put("passwd", passwd);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    /**
     * The HTTP status is not copied onto a parsed TokenInfo; only the fallback sets it.
     */
    protected TokenInfo parseBody(int statusCode, String responseString) {
        TokenInfo response = new TokenInfo();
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
     * When the network is down, the raw body is replaced by the localized R.string.bt_ message.
     * Code is set to 0 and state is never set here.
     */
    protected TokenInfo createFallback(int statusCode, String responseString) {
        String errorInfo = responseString;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            errorInfo = getString(R.string.bt_);
        }
        TokenInfo response = new TokenInfo();
        response.setCode(0);
        response.setMessage(errorInfo);
        response.setStatusCode(statusCode);
        return response;
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/user/security_key_check");
    }
}
