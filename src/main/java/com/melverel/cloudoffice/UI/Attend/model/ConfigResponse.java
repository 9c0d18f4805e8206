package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class ConfigResponse extends BaseResponse {

    private boolean configured;

    /**
     * Fills this instance in place; a null json leaves everything at defaults.
     */
    public void parseJson(JSONObject json) {
        MethodBeat.i(69965);
        if (json != null) {
            setSuccess(json.optInt("state") == 1);
            setCode(json.optInt("code"));
            setMessage(json.optString("message"));

            JSONObject objData = json.optJSONObject("data");
            if (objData != null) {
                // configured is true only when data.set equals 1.
                configured = objData.optInt("set") == 1;
            }
        }
        MethodBeat.o(69965);
    }

    public boolean isConfigured() {
        return configured;
    }
}
