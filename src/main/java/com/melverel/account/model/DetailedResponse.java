package com.melverel.account.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class DetailedResponse extends BaseResponse {
    /**
     * Never throws; malformed JSON yields a response with state false.
     */
    public static DetailedResponse fromJson(String json) {
        MethodBeat.i(34091);
        DetailedResponse resp = new DetailedResponse();
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(resp, root);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MethodBeat.o(34091);
        return resp;
    }

    /**
     * Copies message, code, state and status code; response must not be null.
     */
    public static PlainResponse toPlain(DetailedResponse response) {
        MethodBeat.i(34092);
        PlainResponse plain = new PlainResponse();
        plain.setMessage(response.getMessage());
        plain.setCode(response.getCode());
        plain.setState(response.isState());
        plain.setStatusCode(response.getStatusCode());
        MethodBeat.o(34092);
        return plain;
    }
}
