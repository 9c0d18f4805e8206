/*
 * Maps an authentication response JSON object to public fields and back again. parse hands off to
 * parseFields, which first fills the shared base result through setBaseResult and then reads each
 * field by its own key. toJSONObject starts from getBaseResult and writes the same keys back. A
 * field added to the class has to be added in both places, or it will survive one direction only.
 */
package cn.com.chinatelecom.account.lib.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Authentication result.
 */

public class AuthResult extends BaseResultSerializable {

    public String accessToken;
    public long atExpiresIn;
    public String refreshToken;
    public long rfExpiresIn;

    public String openId;
    public String userId;
    public String userName;
    public String aliasName;
    public String nickName;
    public String userIconUrl;
    public String userType;
    public String status;
    public String emailName;
    public String mobileName;
    public int newAccount;
    public int loginType;
    public String loginNum;
    public int type;
    public String mobile;

    /**
     * Returns this same instance typed as Object, so callers of the base contract get the object
     * that was just filled in.
     */
    @Override
    public Object parse(JSONObject jsonObject) {
        return parseFields(jsonObject);
    }

    /**
     * A null object leaves every field as it was and still returns this. Missing keys do not
     * throw: optString yields an empty string, and optLong and optInt yield 0. So an absent
     * "newAccount" or "loginType" cannot be told apart from an explicit 0.
     */
    public AuthResult parseFields(JSONObject jsonObject) {
        if (jsonObject != null) {
            setBaseResult(jsonObject);
            accessToken = jsonObject.optString("accessToken");
            atExpiresIn = jsonObject.optLong("atExpiresIn");
            refreshToken = jsonObject.optString("refreshToken");
            rfExpiresIn = jsonObject.optLong("rfExpiresIn");
            openId = jsonObject.optString("openId");
            userId = jsonObject.optString("userId");
            userName = jsonObject.optString("userName");
            aliasName = jsonObject.optString("aliasName");
            nickName = jsonObject.optString("nickName");
            userIconUrl = jsonObject.optString("userIconUrl");
            userType = jsonObject.optString("userType");
            status = jsonObject.optString("status");
            emailName = jsonObject.optString("emailName");
            mobileName = jsonObject.optString("mobileName");
            newAccount = jsonObject.optInt("newAccount");
            loginType = jsonObject.optInt("loginType");
            loginNum = jsonObject.optString("loginNum");
            type = jsonObject.optInt("type");
            mobile = jsonObject.optString("mobile");
        }
        return this;
    }

    @Override
    public JSONObject toJSONObject() {
        // The base result fields go in first, and the subclass fields are added to that same
        // object.
        JSONObject jsonObject = getBaseResult();
        try {
            jsonObject.put("accessToken", accessToken);
            jsonObject.put("atExpiresIn", atExpiresIn);
            jsonObject.put("refreshToken", refreshToken);
            jsonObject.put("rfExpiresIn", rfExpiresIn);
            jsonObject.put("openId", openId);
            jsonObject.put("userId", userId);
            jsonObject.put("userName", userName);
            jsonObject.put("aliasName", aliasName);
            jsonObject.put("nickName", nickName);
            jsonObject.put("userIconUrl", userIconUrl);
            jsonObject.put("userType", userType);
            jsonObject.put("status", status);
            jsonObject.put("emailName", emailName);
            jsonObject.put("mobileName", mobileName);
            jsonObject.put("newAccount", newAccount);
            jsonObject.put("loginType", loginType);
            jsonObject.put("loginNum", loginNum);
            jsonObject.put("type", type);
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
