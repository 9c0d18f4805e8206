package com.melverel.cloudoffice.UI.user2.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.BaseResponse;

import org.json.JSONObject;

/**
 * 返回数据模型.</p>
 * <p>
 * Response of common, parsing only the common fields.
 */
public class PlainResponse extends BaseResponse {


    /**
     * Parses only the common fields; on bad JSON it returns a bare response without the status
     * code applied.
     */
    public static PlainResponse parseResponse(String body, int statusCode) {
        MethodBeat.i(41897);

        PlainResponse response = new PlainResponse();
        try {
            JSONObject json = new JSONObject(body);
            parseCommon(response, json);
            response.setStatusCode(statusCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(41897);

        return response;
    }
}
