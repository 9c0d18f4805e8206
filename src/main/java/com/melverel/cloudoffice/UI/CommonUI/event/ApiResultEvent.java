package com.melverel.cloudoffice.UI.CommonUI.event;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.Model.ScanLoginModel;
import com.melverel.cloudoffice.UI.user.account.d.CipherUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResultEvent {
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
     * Never throws. A missing state or code reads as 0, so success is false. A missing message
     * reads as an empty string. A data value that is absent or does not parse leaves the data
     * null.
     */
    public static ApiResultEvent parse(JSONObject json, String key) {
        MethodBeat.i(74591);
        ApiResultEvent event = new ApiResultEvent();
        boolean success = json.optInt("state") == 1;
        event.setSuccess(success);
        int code = json.optInt("code");
        event.setCode(code);
        String message = json.optString("message");
        event.setMessage(message);
        if (json.has("data")) {
            // With an empty or null key the data string is parsed as-is; otherwise it first passes
            // through CipherUtil.decode with the key.
            String secret = TextUtils.isEmpty(key) ? json.optString("data")
                    : CipherUtil.decode(json.optString("data"), key);
           // A parse failure is swallowed, so the caller sees a result with null data and no
           // error.
           try {
               JSONObject data = new JSONObject(secret);
               ScanLoginModel model = ScanLoginModel.fromJson(data);
               event.setData(model);
           } catch (JSONException ignore) {
           }
        }
        MethodBeat.o(74591);
        return event;
    }
}
