package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.DefaultResponse;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only req_id is needed here, and it is read from the top level of the raw response, not from the
 * array.
 */
public class ReqIdResult extends DefaultResponse {

    private String reqId;

    /** the whole response, kept for the fields outside the data array */
    private String rawJson;

    @Override
    public <M extends JsonResponse> M parse(String json) {
        rawJson = json;
        return super.parse(json);
    }

    @Override
    protected void parseData(JSONObject state) {

    }

    @Override
    protected void parseArray(JSONArray array) throws JSONException {
        MethodBeat.i(50349);
        super.parseArray(array);
        JSONObject jsonObject = new JSONObject(rawJson);
        // When the key is absent, optString returns an empty string, so reqId is never null after
        // parsing.
        setReqId(jsonObject.optString("req_id"));
        MethodBeat.o(50349);
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}
