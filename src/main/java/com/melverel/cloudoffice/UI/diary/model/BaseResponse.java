package com.melverel.cloudoffice.UI.diary.model;

/**
 * Response base exposing message3 and code6, kept apart from the code and message fields of
 * JsonResponse.
 */
public abstract class BaseResponse<T extends BaseResponse> extends RawJsonResponse {

    protected String message3;
    protected int code6;

    public String getMessage2() {
        return message3;
    }

    public int getCode6() {
        return code6;
    }
}
