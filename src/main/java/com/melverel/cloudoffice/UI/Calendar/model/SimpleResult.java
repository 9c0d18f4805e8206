package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析服务器返回数据，仅仅是约定了需要state，code，message这三个字段的解析
 */

public class SimpleResult extends ApiResponse {

    public SimpleResult() {
    }

    public SimpleResult(int code, String message) {
        super(code, message);
    }


    /**
     * Malformed JSON is printed, not thrown, and the caller gets a result with default fields.
     */
    public static SimpleResult parseResult(String json) {
        MethodBeat.i(45574);
        SimpleResult result = new SimpleResult();
        try {
            JSONObject object = new JSONObject(json);
            fillFromJson(result, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(45574);
        return result;
    }

}
