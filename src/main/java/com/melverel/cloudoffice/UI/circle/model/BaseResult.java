package com.melverel.cloudoffice.UI.circle.model;

import java.io.Serializable;

/**
 * Generic result holder. success is false and errorCode 0 until the setters are called, and
 * enabled starts out true.
 */
public class BaseResult implements Serializable {
    public static final int NOT_PERMISSION = 10021;
    protected boolean success;
    protected int errorCode;
    protected boolean enabled = true;
    protected String message;
    protected Object data;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * tid has no accessor and is not read anywhere in this class.
     */
    private String tid;
}
