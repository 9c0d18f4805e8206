/*
 * Callback request whose failure result goes through onError, which by default falls back to the
 * inherited onFailureResult, and which builds addresses under a group id.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;

import com.melverel.a.http.RequestParams;

/**
 * 组织内的回调式请求：失败时的结果也可由 onError 给出
 */
public abstract class ResultPresenter<T> extends NetPresenter<T> {

    public ResultPresenter(Context context) {
        super(context);
    }

    public ResultPresenter(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected Object onFailureResult(int statusCode, String response) {
        // Overriding onError is enough to change the failure result.
        return onError(statusCode, response);
    }

    protected Object onError(int statusCode, String response) {
        return super.onFailureResult(statusCode, response);
    }

    /**
     * groupId 指定的组织下的接口地址
     */
    protected String getGroupString(String groupId, int... resIds) {
        return formatString(groupId, resIds);
    }
}
