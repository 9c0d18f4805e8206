package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class MessageMeta extends BaseResponse {

    private String messageId;

    private long timestamp;

    /**
     * Each field is set only when its key is present, so a missing key keeps the prior value.
     */
    @Override
    protected void parseJsonObject(JSONObject json) {
        MethodBeat.i(36891);
        if (json.has("mid")) {
            messageId = json.optString("mid");
        }
        if (json.has("time")) {
            timestamp = json.optLong("time");
        }
        MethodBeat.o(36891);
    }
}
