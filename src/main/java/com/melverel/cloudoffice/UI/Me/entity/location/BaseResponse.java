package com.melverel.cloudoffice.UI.Me.entity.location;

import org.json.JSONObject;

/**
 * Holds only the state, code and message of a response; any data part is ignored.
 */
public class BaseResponse {

    private int state;

    private int code;

    private String message;

    public void setState(int state) {
        this.state = state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static BaseResponse parse(JSONObject response) {
        BaseResponse attendanceResponse = new BaseResponse();
        attendanceResponse.setState(response.optInt("state"));
        attendanceResponse.setCode(response.optInt("code"));
        attendanceResponse.setMessage(response.optString("message"));
        return attendanceResponse;
    }
}
