package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.business.BaseMessageBusiness2;

/**
 * Base class for CRM requests that report to a ResultCallback. The callbacks are meant to be
 * posted to the main thread through handler.
 */
public abstract class BaseCrmPresenter extends BaseMessageBusiness2 {

    protected  String keyword;

    protected  ResultCallback callback;

    protected  Handler handler;

    /**
     * Stores the keyword that subclasses pass to buildUrl.
     */
    public void toTestDomain(String target) {
        keyword = target;
    }

    public BaseCrmPresenter(RequestParams parameters, Context context, ResultCallback presenter) {
        super(parameters, context);

        callback = presenter;
        handler = new Handler(Looper.getMainLooper());
    }


}
