package com.melverel.account.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class ProfileResponse extends BaseResponse {
    /**
     * Only the shared fields are kept; "data" is read but not stored.
     */
    public static ProfileResponse fromJson(String json) {
        MethodBeat.i(34159);
        ProfileResponse resp = new ProfileResponse();
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(resp, root);

            if (resp.isState()) {
                root.optJSONObject("data");
            } else {
                resp.setState(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MethodBeat.o(34159);
        return resp;
    }

    /**
     * Same as {@link #fromJson(String)}.
     */
    public static ProfileResponse parse(String json) {
        return fromJson(json);
    }
}
