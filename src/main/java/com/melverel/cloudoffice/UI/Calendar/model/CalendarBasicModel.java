package com.melverel.cloudoffice.UI.Calendar.model;

/**
 * Plain response model with no extra fields of its own.
 */
public class CalendarBasicModel extends BaseResponse {
    public CalendarBasicModel() {
    }

    /**
     * 异常构造
     *
     */
    public CalendarBasicModel(int state,String message) {
        // Passes the failure state and message up to BaseResponse.
        super(state, message);
    }

}
