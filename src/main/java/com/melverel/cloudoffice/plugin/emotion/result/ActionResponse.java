package com.melverel.cloudoffice.plugin.emotion.result;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response with no payload of its own; only the base fields are used.
 */
public class ActionResponse extends JsonResponse {
    public ActionResponse() {

    }

    public ActionResponse(boolean state, int code, String msg) {
        super(state, code, msg);
    }

    @Override
    protected void parseArray(JSONArray data) throws JSONException {
        MethodBeat.i(91153);
        super.parseArray(data);
        MethodBeat.o(91153);
    }

    @Override
    protected void parseObject(JSONObject json) {

    }
}
