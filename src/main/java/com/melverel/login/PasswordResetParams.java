package com.melverel.login;

import java.util.Map;

/**
 * Password reset by SMS: the mobile number, its country, the SMS code and the new password.
 */
public class PasswordResetParams extends BaseRequestParams {

    public PasswordResetParams(String mobile) {
        super(mobile);
    }

    @Override
    protected void fillParams(Map<String, String> map) {
        putCommon(map);
        putToken(map, authInfo);
    }
}
