package com.melverel.cloudoffice.UI.Message.model;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * One request of SessionRemoteRepository: the address and method are given by the repository, the
 * reply is read into the result type through the given parser.
 */
public class NoticeInviteRequest<T> extends RxHttpTask<T> {

    /** Reads a reply, or builds the failed result of a request that got none. */
    public interface Parser<T> {
        T parse(String body);

        T failed(int code, String message);
    }

    private final String url;
    private final HttpMethod method;
    private final Parser<T> parser;

    public NoticeInviteRequest(Context context, String url, HttpMethod method, Parser<T> parser) {
        super(context);
        this.url = url;
        this.method = method;
        this.parser = parser;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return method;
    }

    @Override
    protected Object onSuccess(int statusCode, String response) {
        return parser.parse(response);
    }

    @Override
    protected Object onFailure(int statusCode, String response) {
        return parser.failed(statusCode, response);
    }
}
