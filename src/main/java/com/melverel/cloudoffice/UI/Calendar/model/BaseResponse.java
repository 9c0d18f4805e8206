package com.melverel.cloudoffice.UI.Calendar.model;

/**
 * Base of the calendar reply models that carry only state, code and message of their own; the
 * local constructor takes the state itself (1 for success), where ApiResponse's forces a failed state.
 */
public class BaseResponse extends ApiResponse {

    public BaseResponse() {
    }

    public BaseResponse(int state, String message) {
        this.state = state == 1;
        this.message = message;
    }
}
