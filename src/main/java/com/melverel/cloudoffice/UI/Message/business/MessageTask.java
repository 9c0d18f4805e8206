package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Request of the chat part whose reply is parsed into a JsonResponse subclass. setRequestMethod
 * sends the request with that method; the listener gets the parsed result on the main thread.
 */
public abstract class MessageTask<R extends JsonResponse> extends TgroupBaseBusiness<R> {

    private String tag;

    public MessageTask(Context context) {
        super(context);
    }

    public MessageTask(RequestParams params, Context context) {
        super(params, context);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setResultListener(LocalResultTask.ResultListener<R> listener) {
        setCallback(listener == null ? null : listener::onResult);
    }

    /**
     * Sends the request with the given method.
     */
    @Override
    public void setRequestMethod(HttpMethod method) {
        super.setRequestMethod(method);
        executeRequest(method);
    }

    /**
     * The empty result the reply is parsed into; null leaves parsing to the subclass's own parse
     * methods.
     */
    protected R createResult() {
        return null;
    }

    @Override
    protected Object parseResponse(int statusCode, String response) {
        R result = createResult();
        if (result == null) {
            return super.parseResponse(statusCode, response);
        }
        return result.parse(response);
    }

    @Override
    protected Object onFailureResult(int statusCode, String message) {
        R result = createResult();
        if (result == null) {
            return super.onFailureResult(statusCode, message);
        }
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(message);
        return result;
    }
}
