package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Stores the integer "status", defaulting to 0. It has no getter, and a null object throws.
 */
public class StatusUpdate extends BaseResponse {
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36689);
        setStatus(jsonObject.optInt("status"));
        MethodBeat.o(36689);
    }
}
