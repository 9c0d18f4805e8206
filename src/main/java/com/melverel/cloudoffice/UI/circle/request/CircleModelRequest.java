package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.a.http.RequestParams;

/**
 * T is created fresh by getConfigHost for every response, success or error.
 */
public abstract class CircleModelRequest<T extends ListResponse> extends RxHttpTask<T> {
    // 0 为 GET，其他为 POST
    int requestMethod2 = 0;

    public CircleModelRequest(Context context) {
        super(context);
    }

    public void setRequestMethod(int method) {
        this.requestMethod2 = method;
    }

    protected abstract T getConfigHost();

    /**
     * requestMethod2 of 0 means GET; any other value, e.g. 1 or -1, means POST.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        if (requestMethod2 == 0) {
            return HttpMethod.Get;
        }
        return HttpMethod.Post;
    }

    public CircleModelRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    @Override
    protected T parseResponse(int code, String raw) {
        return this.buildBodyModel(code, raw);
    }

    protected T buildBodyModel(int code, String raw) {
        T e = getConfigHost();
        e.parseJson(raw);
        return e;
    }

    @Override
    protected T onFailure(int code, String raw) {
        return buildErrorModel(code, raw);
    }

    /**
     * Error results keep the raw body as message and force state to false.
     */
    protected T buildErrorModel(int code, String raw) {
        T e = getConfigHost();
        e.setMessage(raw);
        e.setCode(code);
        e.setState(false);
        return e;
    }

    /**
     * Mutable static fields, shared by every instance and thread.
     */
    public static int pageStart = 1;
    public static int pageOffset = 0;
}
