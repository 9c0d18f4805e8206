package com.melverel.account.model;

import android.util.Base64;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Response whose data holds a Base64 "sign" value decoded into bytes.
 */
public class SignResponse extends BaseResponse {

    private byte[] sign;

    public void setSign(byte[] sign) {
        this.sign = sign;
    }

    public byte[] getSign() {
        return sign;
    }

    /**
     * Unlike parseCommon, failures read only "code" and "message", not "errno" or "error".
     */
    public static SignResponse fromJson(String json) {
        MethodBeat.i(34152);
        SignResponse resp = new SignResponse();
        try {
            JSONObject root = new JSONObject(json);
            boolean state = root.optBoolean("state") || root.optInt("state") == 1;
            resp.setState(state);
            if (state) {
                JSONObject data = root.optJSONObject("data");
                if (data != null) {
                    // Flag 0 is Base64.DEFAULT; a missing "sign" decodes to an empty array.
                    resp.sign = Base64.decode(data.optString("sign"), 0);
                }
            } else {
                resp.setCode(root.optInt("code"));
                resp.setMessage(root.optString("message"));
            }
        } catch (Exception ex) {

        }
        MethodBeat.o(34152);
        return resp;
    }
}
