package com.melverel.cloudoffice.UI.News.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class SuccessResponse extends BaseResponse {

    private boolean success;

    public SuccessResponse() {}

    public SuccessResponse(boolean   state, int code, String message) {
        super(state, code, message);
    }

    /**
     * "data" must be a boolean. When it is missing or not a boolean, the exception is only printed
     * and success stays false; the header fields parsed before it are kept.
     */
    public static SuccessResponse parse(String json) {
        MethodBeat.i(72816);
        SuccessResponse res = new SuccessResponse();

        try {
            JSONObject jsonObject = new JSONObject(json);
            parseData(res, jsonObject);
            res.success=jsonObject.getBoolean("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(72816);
        return res;
    }
}
