package com.melverel.cloudoffice.UI.CommonUI.event;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.Model.ScanLoginModel;
import com.melverel.cloudoffice.UI.user.account.d.CipherUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponseEvent {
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

    public String getMessage() {
        return message;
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
     * Accepts state either as an int, where only 1 means success, or as a boolean. Missing fields
     * fall back to 0 or an empty string, and unparseable data is left null.
     */
    public static ApiResponseEvent parse(JSONObject json, String key) {
        MethodBeat.i(74599);
        ApiResponseEvent event = new ApiResponseEvent();
        boolean success;
        try {
            success = json.getInt("state") == 1;
        } catch (JSONException e) {
            // Reached when state is absent or not an int, for example true. An absent state then
            // reads as false.
            success = json.optBoolean("state");
        }
        event.setSuccess(success);
        int code = json.optInt("code");
        event.setCode(code);
        String message = json.optString("message");
        event.setMessage(message);
        if (json.has("data")) {
            String secret = TextUtils.isEmpty(key) ? json.optString("data")
                    : CipherUtil.decode(json.optString("data"), key);
            // An exception here is ignored, so data remains null.
            try {
                JSONObject data = new JSONObject(secret);
                ScanLoginModel model = ScanLoginModel.fromJson(data);
                event.setData(model);
            } catch (JSONException ignore) {
            }
        }
        MethodBeat.o(74599);
        return event;
    }
}
