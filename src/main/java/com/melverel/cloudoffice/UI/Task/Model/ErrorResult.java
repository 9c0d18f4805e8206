package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.ApiResponse;

import org.json.JSONObject;

public class ErrorResult extends ApiResponse {
    private String value;

    /**
     * Keeps only the raw response text. Code, message and success stay at their defaults.
     */
    public ErrorResult(String resultDesc) {
        this.value = resultDesc;
    }

    /**
     * Builds a failed response directly, without parsing any JSON.
     */
    public ErrorResult(int code, String message) {
        MethodBeat.i(83462);
        setCode(code);
        setMessage(message);
        setSuccess(false);
        MethodBeat.o(83462);
    }

    /**
     * The raw response text this result was built from.
     */
    public String getJson() {
        return value;
    }

    public String getValue() {
        return value;
    }

    /**
     * This result carries no payload.
     */
    @Override
    protected void parseData(JSONObject data) {

    }
}
