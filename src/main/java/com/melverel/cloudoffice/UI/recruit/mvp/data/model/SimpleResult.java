package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Result carrying only state and message. parseJsonObject deliberately reads nothing.
 */
public class SimpleResult extends BaseResponse {
    public SimpleResult() {
    }

    /**
     * Only a state of exactly 1 counts as success.
     */
    public SimpleResult(int state, String message) {
        MethodBeat.i(36635);
        setState(state == 1);
        setMessage(message);
        MethodBeat.o(36635);
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {

    }
}
