package com.melverel.cloudoffice.UI.File.video.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 状态响应
 *
 */
@SuppressWarnings("unused")
public class ApiResult {
    public boolean state;
    public String error;
    public int errno;

    public ApiResult() {
    }

    public ApiResult(String error) {
        this.error = error;
    }

    /**
     * Malformed JSON is only logged. The result then keeps its defaults: state false, error null
     * and errno 0.
     */
    public static ApiResult parse(String string) {
        MethodBeat.i(47248);
        ApiResult result = new ApiResult();
        try {
            JSONObject clouddiskJson = new JSONObject(string);
            result.state = clouddiskJson.optBoolean("state");
            result.error = clouddiskJson.optString("error");
            result.errno = clouddiskJson.optInt("errno");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(47248);
        return result;
    }
}
