package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response whose "data" is read as a plain string.
 */
public class StringResponse extends BaseResponse {
    public String data;

    public static StringResponse parse(String json) {
        MethodBeat.i(69991);
        StringResponse response = new StringResponse();
        try {
            JSONObject object = new JSONObject(json);

            BaseResponse.parseHeader(response, object);

            // Defaults to "" when "data" is missing, so data is not null after a successful JSON
            // parse.
            response.data = object.optString("data", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(69991);
        return response;
    }

    /**
     * Builds a failed response that carries the raw text as its message, for when the body could
     * not be understood.
     */
    public static StringResponse fromRaw(String json) {
        MethodBeat.i(69992);
        StringResponse response = new StringResponse();
        response.setMessage(json);
        response.setSuccess(false);
        MethodBeat.o(69992);
        return response;
    }
}
