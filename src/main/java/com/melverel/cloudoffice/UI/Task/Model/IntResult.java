package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回基本类型的数据结果
 *
 */

public class IntResult extends BaseResponse {
    int value;

    /**
     * state is true only for the integer 1. A missing or non-numeric "data" yields 0. Unparseable
     * text throws.
     */
    public IntResult(String resultDesc) throws JSONException {
        MethodBeat.i(83415);
        JSONObject json = new JSONObject(resultDesc);
        state = (json.optInt("state") == 1);
        message = json.optString("message");
        code = json.optInt("code");
        value = json.optInt("data");
        MethodBeat.o(83415);
    }

    public int getValue() {
        return value;
    }
}
