package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONObject;

/**
 * Common header of the check-in API replies: state, code and message.
 */
public class BaseResponse implements Validatable {
    protected boolean success;
    protected int code;
    protected String message;
    protected String payload;
    /**
     * The user code or group the request was made for, set by the request that built this reply.
     */
    protected String configHost;

    @Override
    public boolean isError() {
        return !success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BaseResponse() {
    }

    public BaseResponse(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getConfigHost() {
        return configHost;
    }

    public void setConfigHost(String configHost) {
        this.configHost = configHost;
    }

    /**
     * Only a state equal to exactly 1 counts as success. Missing keys give success false, code 0
     * and an empty message. payload is not touched.
     */
    public static void parseHeader(BaseResponse response, JSONObject json) {
        MethodBeat.i(69933);
        response.success = json.optInt("state") == 1;
        response.code = json.optInt("code");
        response.message = json.optString("message");
        MethodBeat.o(69933);
    }
}
