package com.melverel.cloudoffice.UI.Me.entity.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Result whose "data" field is a bare integer.
 */
public class IntResult extends TaskResult {
    public int data;
    public IntResult() {
    }

    /**
     * When "data" is missing or not numeric, optInt leaves data at 0, so 0 cannot be told apart
     * from absent.
     */
    public IntResult(String jsonString) throws JSONException {
        MethodBeat.i(76761);
        JSONObject json = new JSONObject(jsonString);
        this.state = json.optInt("state") == 1;
        this.code = json.optInt("code");
        this.message = json.optString("message");
        this.data = json.optInt("data");
        MethodBeat.o(76761);
    }

    public int getData6() {
        return data;
    }
}
