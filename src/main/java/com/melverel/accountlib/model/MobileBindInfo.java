package com.melverel.accountlib.model;

import com.melverel.account.model.BaseResponse;

import org.json.JSONObject;

/**
 * The mobile number bound to the account, as the security-key screens check it.
 */
public class MobileBindInfo extends BaseResponse {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public boolean hasBoundMobile() {
        return mobile != null && !mobile.isEmpty();
    }

    public static MobileBindInfo parse(String json) {
        MobileBindInfo result = new MobileBindInfo();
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
        mobile = data.optString("mobile", null);
    }
}
