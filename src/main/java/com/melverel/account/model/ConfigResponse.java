package com.melverel.account.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class ConfigResponse extends BaseResponse {

    /**
     * Only the shared fields are kept; "data" is read but not stored.
     */
    public static ConfigResponse fromJson(String json) {
        MethodBeat.i(34172);
        ConfigResponse resp = new ConfigResponse();
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(resp, root);

            if (resp.isState()) {
                JSONObject data = root.optJSONObject("data");
            } else {
                resp.setState(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        MethodBeat.o(34172);
        return resp;
    }

    /**
     * Same as {@link #fromJson(String)}.
     */
    public static ConfigResponse parse(String json) {
        return fromJson(json);
    }
}
