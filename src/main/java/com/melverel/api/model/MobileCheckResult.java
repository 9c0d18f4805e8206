package com.melverel.api.model;

import com.melverel.account.model.BaseResponse;

import org.json.JSONObject;

/**
 * The server's check of a mobile number before it is changed: the number and the password it was checked with.
 */
public class MobileCheckResult extends BaseResponse {

    private String mobile;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public static MobileCheckResult parse(String json) {
        MobileCheckResult result = new MobileCheckResult();
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(result, root);
            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                result.readData(data);
            }
        } catch (Exception e) {
            result.setState(false);
            result.setMessage(json);
        }
        return result;
    }

    /** Reads the fields of the "data" object. */
    protected void readData(JSONObject data) {
        mobile = data.optString("mobile", mobile);
    }
}
