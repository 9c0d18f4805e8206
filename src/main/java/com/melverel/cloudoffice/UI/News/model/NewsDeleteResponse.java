package com.melverel.cloudoffice.UI.News.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDeleteResponse extends BaseResponse {
    private boolean isDelete;

    public NewsDeleteResponse() {
    }

    public NewsDeleteResponse(boolean state, int code, String message) {
        super(state, code, message);
    }

    public void parseDeleteFlag(JSONObject object) {
        MethodBeat.i(72798);
        if (object != null) {
            // Only the value 1 counts as deleted; a missing key or any other number gives false.
            isDelete = object.optInt("is_del") == 1;
        }
        MethodBeat.o(72798);
    }

    /**
     * Unlike the other parse methods, malformed JSON propagates to the caller as a JSONException.
     */
    public static NewsDeleteResponse parse(String json) throws JSONException {
        MethodBeat.i(72799);
        NewsDeleteResponse response = new NewsDeleteResponse();
        JSONObject object = new JSONObject(json);
        parseBase(response, object);
        JSONObject data = object.optJSONObject("data");
        response.parseDeleteFlag(data);
        MethodBeat.o(72799);
        return response;
    }

    public boolean isDeleted() {
        return isDelete;
    }
}
