package com.melverel.account.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Response for an action call carrying only the shared state, code and message.
 */
public class ActionResponse extends BaseResponse {
    /**
     * Never throws; malformed JSON is logged and an empty response is returned.
     */
    public static ActionResponse fromJson(String json) {
        MethodBeat.i(34182);
        ActionResponse info = new ActionResponse();
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(info, root);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MethodBeat.o(34182);
        return info;
    }

}
