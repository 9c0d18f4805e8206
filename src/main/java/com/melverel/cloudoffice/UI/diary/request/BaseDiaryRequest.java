package com.melverel.cloudoffice.UI.diary.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;

/**
 * 日记请求基类: a reply body is read as a DiaryListResponse unless a subclass reads it otherwise;
 * a failed request gives a DiaryListResponse holding the status code and message.
 */
public abstract class BaseDiaryRequest<T> extends RxHttpTask<T> {

    public BaseDiaryRequest(Context context) {
        super(context);
    }

    @Override
    protected Object onSuccess(int statusCode, String response) {
        return parseDiary(statusCode, response);
    }

    protected Object parseDiary(int statusCode, String response) {
        return new DiaryListResponse().parse(response);
    }

    @Override
    protected Object onFailure(int statusCode, String message) {
        DiaryListResponse response = new DiaryListResponse();
        response.setState(false);
        response.setCode(statusCode);
        response.setMessage(message);
        return response;
    }
}
