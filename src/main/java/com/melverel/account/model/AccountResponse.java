package com.melverel.account.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Logger;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Login style response: on success it holds a profile, on failure optional user id and mobile.
 */
public class AccountResponse extends BaseResponse {
    private UserProfile profile;
    private String userId;
    private String mobile;


    public UserProfile getProfile() {
        return profile;
    }

    public void setProfile(UserProfile profile) {
        this.profile = profile;
    }

    public String getCookie() {
        MethodBeat.i(34146);
        String cookie = profile != null ? profile.getCookie() : null;
        MethodBeat.o(34146);
        return cookie;
    }

    /**
     * With a profile, the answer is the profile's bind flag; without one, codes 40101030 and
     * 40101020 mean binding is needed.
     */
    public boolean isBindRequired() {
        MethodBeat.i(34147);
        if (profile != null) {
            boolean bindMobile = profile.isBindMobile();
            MethodBeat.o(34147);
            return bindMobile;
        }
        boolean yes = getCode() == 40101030 || getCode() == 40101020;
        MethodBeat.o(34147);
        return yes;
    }

    /**
     * Codes 40101010 and 40101011 count as a wrong password.
     */
    public boolean isPasswordInvalid() {
        MethodBeat.i(34148);
        boolean inv = getCode() == 40101010 || getCode() == 40101011;
        MethodBeat.o(34148);
        return inv;
    }

    /**
     * Code 40101017: the login came from an unusual place and must be verified by SMS.
     */
    public boolean isVerifyRequired() {
        return getCode() == 40101017;
    }

    /**
     * Code 40101018: the account has two-step verification switched on.
     */
    public boolean isRegisterRequired() {
        return getCode() == 40101018;
    }

    public boolean isAccountLocked() {
        MethodBeat.i(34149);
        boolean locked = getCode() == 40101019;
        MethodBeat.o(34149);
        return locked;
    }

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Never throws; malformed JSON is logged and an empty response is returned.
     */
    public static AccountResponse fromJson(String json) {
        MethodBeat.i(34150);
        AccountResponse resp = new AccountResponse();
        // the raw response carries session cookies, so it is not logged
        Logger.debug("parseRawAccount");
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(resp, root);
            if (resp.isState()) {
                // If state is true but "data" is absent, parseProfile gets null and throws, which
                // is caught and leaves profile null.
                UserProfile info = parseProfile(root.optJSONObject("data"));
                resp.setProfile(info);
            } else {
                JSONObject data = root.optJSONObject("data");
                if (data != null) {
                    resp.userId = data.optString("user_id");
                    resp.mobile = data.optString("mobile");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MethodBeat.o(34150);
        return resp;
    }

    /**
     * data must not be null; a missing key gives an empty string, or false for flags.
     */
    private static UserProfile parseProfile(JSONObject data) {
        MethodBeat.i(34151);
        UserProfile info = new UserProfile();
        info.setUserId(data.optString("user_id"));
        info.setUserName(data.optString("user_name"));
        info.setMobile(data.optString("mobile"));
        info.setCountry(data.optString("country"));
        info.setEmail(data.optString("email"));
        info.setBindMobile(data.optInt("bind_mobile") == 1);
        info.setSecretKeySet(data.optInt("secret_key") == 1);
        info.setGender(data.optInt("gender", -1));

        JSONObject face = data.optJSONObject("face");
        if (face != null) {
            info.setFaceS(face.optString("face_s"));
            info.setFaceM(face.optString("face_m"));
            info.setFaceL(face.optString("face_l"));
        }

        JSONObject cookie = data.optJSONObject("cookie");
        if (cookie != null) {
            // Each pair ends with ";", so {"a":"1","b":"2"} gives "a=1;b=2;" in iteration order of
            // the keys.
            StringBuilder sb = new StringBuilder();
            Iterator<String> itor = cookie.keys();
            while (itor.hasNext()) {
                String key = itor.next();
                String value = cookie.optString(key);
                sb.append(key).append("=").append(value).append(";");
            }
            info.setCookie(sb.toString());
        }

        // The key is spelled "is_chang_passwd" as sent; only the value 1 counts as true.
        info.setChangePassword(data.optInt("is_chang_passwd") == 1);
        MethodBeat.o(34151);
        return info;
    }

    /**
     * Same as {@link #fromJson(String)}.
     */
    public static AccountResponse parse(String json) {
        return fromJson(json);
    }
}
