package com.melverel.login;

import com.melverel.account.model.OAuthToken;

import java.util.Map;

/**
 * Checks whether a third-party token is bound to an account: the token fields only.
 */
public class ThirdPartyLoginParams extends BaseRequestParams {

    public ThirdPartyLoginParams(OAuthToken token) {
        this.authInfo = token;
    }

    @Override
    protected void fillParams(Map<String, String> map) {
        putToken(map, authInfo);
    }
}
