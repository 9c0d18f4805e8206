package com.melverel.cloudoffice.UI.CommonUI.event;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.Model.ScanLoginModel;
import com.melverel.cloudoffice.UI.user.account.d.CipherUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiStatusEvent {
    private int code;
    private boolean success;
    private String message;
    private ScanLoginModel data;

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ScanLoginModel getData() {
        return data;
    }

    public void setData(ScanLoginModel data) {
        this.data = data;
    }

    /**
     * Same rules as the other parse methods: an int state counts only when it equals 1, otherwise
     * state is read as a boolean. Failures are swallowed, giving default values and null data.
     */
    public static ApiStatusEvent parse(JSONObject json, String key) {
        MethodBeat.i(74593);
        ApiStatusEvent event = new ApiStatusEvent();
        boolean success;
        try {
            success = json.getInt("state") == 1;
        } catch (JSONException e) {
           success = json.optBoolean("state");
        }
        event.setSuccess(success);
        int code = json.optInt("code");
        event.setCode(code);
        String message = json.optString("message");
        event.setMessage(message);
        if (json.has("data")) {
            // The data is decrypted with CipherUtil.decode only when the key is non-empty.
            String secret = TextUtils.isEmpty(key) ? json.optString("data")
                    : CipherUtil.decode(json.optString("data"), key);
            try {
                JSONObject data = new JSONObject(secret);
                ScanLoginModel model = ScanLoginModel.fromJson(data);
                event.setData(model);
            } catch (JSONException ignore) {
            }
        }
        MethodBeat.o(74593);
        return event;
    }
}
