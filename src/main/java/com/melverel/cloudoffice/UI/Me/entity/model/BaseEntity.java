package com.melverel.cloudoffice.UI.Me.entity.model;

import java.io.Serializable;

/**
 * Plain result holder: a success flag, a numeric code and a message. Subclasses write the
 * protected fields directly while parsing.
 */
public class BaseEntity implements Serializable {
    protected int code;
    protected boolean state;
    protected String message;

    public void setState(boolean state) {
        this.state = state;
    }
    
    public boolean isState() {
        return state;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage ( String message ) {
        this.message = message;
    }

    public String getMessage(){
        return message;
    }

    public boolean isSuccess() {
        return state;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
