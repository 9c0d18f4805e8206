package com.melverel.cloudoffice.UI.Note.api;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.UI.Task.Model.EmptyResult;

/**
 * 笔记附件批量操作 (nid + pickcodes + action) against the address the caller sets; success and
 * error bodies are both read as an EmptyResult (state, code, message).
 */
public class NoteBatchRequest extends NetPresenter<EmptyResult> {

    private String url;

    public NoteBatchRequest(Context context, RequestParams params) {
        super(params, context);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    protected Object parseSuccess(int responseCode, String json) {
        return new EmptyResult().parse(json);
    }

    @Override
    protected Object parseError(int responseCode, String json) {
        return new EmptyResult().parse(json);
    }
}
