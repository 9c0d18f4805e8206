package com.melverel.cloudoffice.UI.News.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsSimpleResponse extends BaseResponse {

    public NewsSimpleResponse() {
    }

    public NewsSimpleResponse(boolean state, int code, String message) {
        super(state, code, message);
    }

    public static NewsSimpleResponse parse(String json) {
        MethodBeat.i(72766);
        NewsSimpleResponse response = new NewsSimpleResponse();
        try {
            JSONObject data = new JSONObject(json);
            // Only the base status fields are parsed; any "data" payload is ignored.
            parseBase(response, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(72766);
        return response;
    }
}
