package com.melverel.cloudoffice.UI.CRM.Model;

/**
 * Carries success flag, code and an untyped payload. There are no setters, so fields hold their
 * defaults unless set elsewhere.
 */
public class ApiResult {
    private boolean success;
    private int code;
    private Object payload;


    public int getCode() {
        return code;
    }


    public Object getPayload() {
        return payload;
    }

    public boolean isSuccess() {
        return success;
    }
}
