package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Reply to a status update request.
 */
public class UpdateStatusResult extends JsonResponse {
    private boolean updateFlag;

    public boolean getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }


    public UpdateStatusResult() {
    }

    public UpdateStatusResult(boolean state, int code, String message) {
        super(state, code, message);
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        MethodBeat.i(56841);
        if (jsonObject != null) {
            // Only the value 1 sets the flag; a missing field, or 0 or 2, clears it.
            setUpdateFlag(jsonObject.optInt("update", 0) == 1);
        }
        MethodBeat.o(56841);
    }
}
