package com.melverel.cloudoffice.UI.Task.Model;

import java.io.Serializable;

/**
 * Common base of the task models: the answer's "state" (success), "code", "message" and, for
 * plain answers, the raw "data" (extra).
 */
public class BaseTaskModel implements Serializable {
    protected boolean success;
    protected int code;
    protected String message;
    protected String extra;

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

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
