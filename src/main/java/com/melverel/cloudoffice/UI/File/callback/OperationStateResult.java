package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * 操作状态
 */
public class OperationStateResult extends BaseFileResult {

    public OperationStateResult() {
    }

    public OperationStateResult(boolean state, int code, String error) {
        super(state, code, error);
    }
    /**
     * Kept apart from the inherited state flag: this is the "state" field inside the data object,
     * false when missing.
     */
    private boolean state2;

    @Override
    protected void parseObject(JSONObject data) {
        MethodBeat.i(50363);
        state2 = data.optBoolean("state");
        MethodBeat.o(50363);
    }

    public boolean getState2() {
        return state2;
    }
}
