package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result whose data is a single int.
 */
public class ValueResponse extends TaskResult {

    int value;

    public ValueResponse() {

    }

    public ValueResponse(String json) throws JSONException {
        MethodBeat.i(87703);
        JSONObject result = new JSONObject(json);
        state=result.optBoolean("state");
        this.code=result.optInt("code");
        this.message=result.optString("message");
        // A missing or non-numeric data value gives 0.
        this.value=result.optInt("data");
        MethodBeat.o(87703);
    }

    public int getValue() {
        return value;
    }

}
