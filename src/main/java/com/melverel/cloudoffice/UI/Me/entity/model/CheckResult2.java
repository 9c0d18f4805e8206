package com.melverel.cloudoffice.UI.Me.entity.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Result whose data object carries a single integer "check".
 */
public class CheckResult2 extends TaskResult {

    public int check;
    public CheckResult2() {
    }

    /**
     * A state of 1 means success, and any other value or a missing state means failure. Check
     * stays 0 when "data" is absent or is not an object.
     */
    public CheckResult2(String jsonString) throws JSONException {
        MethodBeat.i(76766);
        JSONObject json = new JSONObject(jsonString);
        this.state = json.optInt("state") == 1;
        this.code = json.optInt("code");
        this.message = json.optString("message");
        if(json.optJSONObject("data") != null) {
            this.check = json.optJSONObject("data").optInt("check");
        }
        MethodBeat.o(76766);
    }

    public int getCheck() {
        return check;
    }
}
