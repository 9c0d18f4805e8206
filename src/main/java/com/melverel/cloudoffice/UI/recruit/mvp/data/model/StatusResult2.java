package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Maps the boolean "status" field onto the integer 1 or 0.
 */
public class StatusResult2 extends BaseResponse {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36683);
        // A missing or non-boolean value reads as false, giving status 0. jsonObject must not be
        // null.
        boolean isSuccess = jsonObject.optBoolean("status");
        setStatus(isSuccess ? 1 : 0);
        MethodBeat.o(36683);
    }
}
