package com.melverel.login;

import java.util.Map;

/**
 * Requests an access token with account name and password.
 */
public class TokenRequestParams extends BaseRequestParams {

    public TokenRequestParams(String account, String password) {
        super(account);
        this.password = password;
    }

    @Override
    protected void fillParams(Map<String, String> map) {
        putCommon(map);
    }
}
