package com.melverel.cloudoffice.UI.Message.api.response;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class PermissionResponse extends ResponseBase {

    private boolean sendPersonFile;
    private boolean allowSendSchedule;
    private boolean allowSendPositionTest;

    public boolean isSendPersonFile() {
        return sendPersonFile;
    }

    public boolean isAllowSendSchedule() {
        return allowSendSchedule;
    }

    public boolean isAllowSendPositionTest() {
        return allowSendPositionTest;
    }

    @Override
    protected void parseData(JSONObject d) {
        MethodBeat.i(53592);
        if (d != null) {
            // Each flag is true only for the value 1; a missing key or a null body leaves it
            // false.
            sendPersonFile = d.optInt("send_person_file") == 1;
            allowSendSchedule = d.optInt("allow_send_schedule") == 1;
            allowSendPositionTest = d.optInt("allow_send_position_test") == 1;
        }
        MethodBeat.o(53592);
    }

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return isState();
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
