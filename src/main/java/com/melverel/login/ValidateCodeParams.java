package com.melverel.login;

import java.util.Map;

/**
 * Registration with a mobile number: the number, its country, the SMS code and the new password.
 */
public class ValidateCodeParams extends BaseRequestParams {

    public ValidateCodeParams(String mobile) {
        super(mobile);
    }

    @Override
    protected void fillParams(Map<String, String> map) {
        putCommon(map);
        putToken(map, authInfo);
    }
}
