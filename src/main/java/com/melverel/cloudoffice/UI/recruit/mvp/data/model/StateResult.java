package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Keeps its own code and message fields in place of those of the base response.
 */
public class StateResult extends BaseResponse {
    private StateInfo stateInfo;

    private int code;

    private String message;

    public StateResult() {

    }

    /**
     * Null until parseJsonObject has run.
     */
    public StateInfo getState() {
        return stateInfo;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    protected void parseJsonObject(JSONObject json) {
        // json is not null-checked; a missing "state" key reads as false.
        stateInfo = new StateInfo();
        stateInfo.setState(json.optBoolean("state"));
    }

    public static class StateInfo implements Serializable {

        private boolean state;

        public boolean isSuccess() {
            return getState();
        }

        public boolean getState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }


    }
}
