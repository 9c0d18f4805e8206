package com.melverel.cloudoffice.UI.Me.Model.radar;

import java.io.Serializable;

/**
 * Common result fields; Serializable so subclasses can be stored or passed whole.
 */
public class BaseModel implements Serializable {

    protected int code;
    protected String message;
    protected boolean success;

    public BaseModel() {
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
