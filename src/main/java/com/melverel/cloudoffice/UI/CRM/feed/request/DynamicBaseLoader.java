package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;

/**
 * Base class for the CRM feed requests. The URL is ownerId plus the view resource that each
 * subclass returns from getView.
 */
public abstract class DynamicBaseLoader extends BaseNetworkTask {
    protected CRMViewCallback uiCallback;
    protected String ownerId;

    public DynamicBaseLoader(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * This must be called before the request runs, because getUrl and some parsers read ownerId.
     */
    public void resolveHost(String uid) {
        ownerId = uid;
    }

    /**
     * Only this constructor sets uiCallback. Subclasses built with the other constructor must not
     * use it.
     */
    public DynamicBaseLoader(RequestParams params, Context context, CRMViewCallback callback) {
        super(params, context);
        uiCallback = callback;
    }

    @Override
    public void executeRequest(HttpMethod httpMethod) {
        super.executeRequest(httpMethod);
    }

    public abstract int getView();

    @Override
    public String detach() {
        return getUrl();
    }

    public String getUrl() {
        return buildPath(ownerId, getView());
    }
}
