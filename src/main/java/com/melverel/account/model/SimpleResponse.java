package com.melverel.account.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Response that only carries shared state fields and never reports failure.
 */
public class SimpleResponse extends BaseResponse {

    /**
     * Always false, even when state is false, unlike BaseResponse.
     */
    @Override
    public boolean isFailed() {
        return false;
    }

    /**
     * Never throws; malformed JSON yields an empty response.
     */
    public static SimpleResponse fromJson(String json) {
        MethodBeat.i(34181);
        SimpleResponse resp = new SimpleResponse();
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(resp, root);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MethodBeat.o(34181);
        return resp;
    }
}
