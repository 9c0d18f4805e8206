package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.FriendMidResponse;

/**
 * The contact info result of the chat part: the chat's mid and the friend's mid.
 */
public class ContactInfoResult extends FriendMidResponse {

    public ContactInfoResult() {
    }

    public ContactInfoResult(boolean state, int code, String message) {
        super(state, code, message);
    }


    private String view;

    public void setErrorCode(int errorCode) {
        setCode(errorCode);
    }

    public void setErrorMessage(String errorMessage) {
        setMessage(errorMessage);
    }

    public void setView(String view) {
        this.view = view;
    }
}
