package com.melverel.account.model;

import org.json.JSONObject;

public class ApiCredential extends BaseResponse {
    private String token;
    private String secret;
    private String userId;
    private boolean enabled;

    public void setToken(String token) {
        this.token = token;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Only the common fields are parsed; token, secret, userId and enabled are set elsewhere
     * through setters.
     */
    public static ApiCredential parse(String raw) {
        ApiCredential apiCredential = new ApiCredential();
        try {
            JSONObject object = new JSONObject(raw);
            parseCommon(apiCredential, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiCredential;
    }
}
