package com.melverel.cloudoffice.UI.Me.entity.model;

import org.json.JSONObject;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * Response that has no payload. Only state, code and message matter.
 */
public class SimpleResult extends JsonResponse {
    public SimpleResult() {

    }

    public SimpleResult(boolean state, int code, String message) {
        super(state, code, message);
    }

    /**
     * There is nothing to parse, so this is intentionally a no-op.
     */
    @Override
    protected void parseData(JSONObject jsonObject) {

    }
}
