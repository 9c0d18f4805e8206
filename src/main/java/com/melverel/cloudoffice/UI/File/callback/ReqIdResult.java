package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.DefaultResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only req_id is needed here, and it is read from the top level of the raw response, not from the
 * array.
 */
public class ReqIdResult extends DefaultResponse {

    private String reqId;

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
