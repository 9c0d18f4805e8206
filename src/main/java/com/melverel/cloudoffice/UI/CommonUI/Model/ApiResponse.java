/*
 * Holds the outcome of a server call read from JSON text: success when state equals 1, plus a
 * message, a numeric code and a tid.
 */
package com.melverel.cloudoffice.UI.CommonUI.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class ApiResponse {
    private boolean success;
    private String message;
    private int code;
    private String tid;

    public ApiResponse(){

    }

    /**
     * Missing keys fall back to optInt's 0 and optString's empty string, so a missing state counts
     * as failure. Text that does not parse as a JSON object throws before any setter runs, is
     * logged, and leaves every field at its default.
     */
    public ApiResponse(String data){
        MethodBeat.i(74554);
        try {
            JSONObject json = new JSONObject(data);
            setSuccess(json.optInt("state") == 1);
            setMessage(json.optString("message"));
            setCode(json.optInt("code"));
            setTid(json.optString("tid"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(74554);
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
