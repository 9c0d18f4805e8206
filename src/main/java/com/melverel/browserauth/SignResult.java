/*
 * Turns a sign answer's JSON into a SignResult: parseCommon fills the shared fields, then the
 * optional "data" object supplies the Base64 signature and the sign_required flag.
 */
package com.melverel.browserauth;

import android.util.Base64;

import com.melverel.account.model.BaseResponse;

import org.json.JSONObject;

/**
 * Answer to the sign request of a browser authorization: the signature to send with the token
 * request, and whether the token request is needed.
 */
public class SignResult extends BaseResponse {

    private String clientId;
    private byte[] signature;
    private boolean signRequired;

    public static SignResult parse(String json, String clientId) {
        SignResult result = new SignResult();
        result.clientId = clientId;
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(result, root);
            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                String sign = data.optString("sign", null);
                if (sign != null) {
                    result.signature = Base64.decode(sign, Base64.DEFAULT);
                }
                // With "data" present but no "sign_required" the flag is true; with no "data" at
                // all the field keeps its false default.
                result.signRequired = data.optBoolean("sign_required", true);
            }
        } catch (Exception e) {
            // Reached when the body is not JSON or "sign" is not valid Base64; it overrides any
            // state parseCommon already set, and the raw body becomes the message.
            result.setState(false);
            result.setMessage(json);
        }
        return result;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public boolean isSuccess() {
        return isState();
    }

    public byte[] getSignature() {
        return signature;
    }

    public boolean getSignRequired() {
        return signRequired;
    }
}
