package com.melverel.cloudoffice.UI.News.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsActionResponse extends BaseResponse {

    public NewsActionResponse() {
    }

    public NewsActionResponse(boolean state, int code, String message) {
        super(state, code, message);
    }

    public static NewsActionResponse parse(String json) {
        MethodBeat.i(72855);
        NewsActionResponse response = new NewsActionResponse();
        try {
            JSONObject object = new JSONObject(json);
            // Only the base status fields are parsed; any "data" payload is ignored.
            parseBase(response, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(72855);
        return response;
    }
}
