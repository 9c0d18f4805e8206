package com.melverel.cloudoffice.pay.result;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server reply for a payment step: state, code and message, plus param and url when present.
 */
public class PayResponse extends TaskResult {
    private String param;
    private String url;

    public PayResponse(boolean state, int code, String message) {
        super(state, code, message);
    }

    public PayResponse(String json) throws JSONException {
        MethodBeat.i(91528);
        JSONObject json1 = new JSONObject(json);
        // Missing keys fall back to 0, false and an empty string.
        this.code = json1.optInt("code");
        this.state = json1.optBoolean("state");
        this.message = json1.optString("message");
        // data may be absent; param and url then stay null rather than empty.
        JSONObject data = json1.optJSONObject("data");
        if (data != null) {
            this.param = data.optString("param");
            this.url = data.optString("url");
        }
        MethodBeat.o(91528);
    }

    public String getParam() {
        return param;
    }

    public String getUrl() {
        return url;
    }
}
