package com.melverel.cloudoffice.Base;

import android.app.Activity;
import android.content.Context;

import com.melverel.a.http.RequestParams;

/**
 * Adds a request code, listener and shared result holder to BaseNetworkTask.
 */
public abstract class ListenerApiTask<E> extends BaseNetworkTask {

    protected final int requestCode;
    protected final ResultHolder<E> resultHolder;
    protected final PresenterListener listener;

    public ListenerApiTask(RequestParams params, Context context, int requestCode, PresenterListener listener) {
        super(params, context);
        this.requestCode = requestCode;
        this.listener = listener;
        // The context must be an Activity or this cast throws.
        this.resultHolder = new ResultHolder<>((Activity) this.context, requestCode);
    }

    protected ResultHolder<E> storeResult(E data) {
        resultHolder.setData(data);
        return resultHolder;
    }


    protected boolean prepareRequest() {
        return listener != null;
    }

    protected boolean isConfigHostEnabled() {
        return prepareRequest() && !listener.isPresenterFinished();
    }

    @Override
    public void onFailure(int statusCode, String message) {
        getView();
    }

    /**
     * Marks a runtime error and calls onEmpty only while the listener and its presenter are live.
     */
    protected void getView() {

        if (isConfigHostEnabled()) {
            listener.onEmpty(isConfigAltHostEnabled());
        }
    }

    protected ResultHolder<E> isConfigAltHostEnabled() {
        resultHolder.setRuntimeError();
        return resultHolder;
    }

    protected String getMessage(int... args) {
        return buildPathFromIds(args);
    }

    protected String getMessage(String prefix, int... args) {
        return buildPath(prefix, args);
    }

}
