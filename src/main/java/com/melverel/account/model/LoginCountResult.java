package com.melverel.account.model;

import org.json.JSONObject;

/**
 * 登录次数结果
 */
public class LoginCountResult extends BaseResponse {
    private boolean firstLogin;
    private int times;

    public LoginCountResult() {
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public int getTimes() {
        return times;
    }

    /**
     * The status code is set after parseCommon, so the passed value wins; it is skipped if the
     * JSON does not parse.
     */
    public static LoginCountResult parse(String raw, int statusCode) {
        LoginCountResult result = new LoginCountResult();
        try {
            JSONObject object = new JSONObject(raw);
            parseCommon(result, object);
            result.setStatusCode(statusCode);
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                result.times = data.optInt("times");
                result.firstLogin = data.optBoolean("is_first");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
