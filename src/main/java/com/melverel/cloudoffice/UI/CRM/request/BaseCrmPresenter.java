package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import android.os.Handler;
import android.os.Looper;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.CRM.event.BaseEvent;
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

    /**
     * Sends the request with the given method.
     */
    public void execute(HttpMethod method) {
        executeRequest(method);
    }

    /**
     * The request address is the one each CRM request builds in getUrl.
     */
    @Override
    public String detach() {
        return getUrl();
    }

    /**
     * Requests that build their address in detach itself leave this unset.
     */
    public String getUrl() {
        return null;
    }

    /**
     * Address under the current organization.
     */
    protected String buildUrl(int... resIds) {
        return buildPathFromIds(resIds);
    }

    /**
     * Address under the organization given by clientId.
     */
    protected String buildUrl(String clientId, int... resIds) {
        return buildPath(clientId, resIds);
    }

    public BaseCrmPresenter(RequestParams parameters, Context context, ResultCallback presenter) {
        super(parameters, context);

        callback = presenter;
        handler = new Handler(Looper.getMainLooper());
    }


    /**
     * A reply that could not be parsed counts as a failure; the holder keeps any message it has.
     */
    protected void handleParseError(BaseEvent holder) {
        holder.setSuccess(false);
    }

    protected void onParseError(BaseEvent holder) {
        handleParseError(holder);
    }
}
