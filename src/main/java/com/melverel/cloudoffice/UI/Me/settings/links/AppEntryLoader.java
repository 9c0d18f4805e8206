package com.melverel.cloudoffice.UI.Me.settings.links;

import android.content.Context;

import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.app.event.AppListResponse;

public class AppEntryLoader extends NetPresenter {

    /**
     * errorCode is never reassigned, so buildPath always receives the same value.
     */
    private String errorCode = "";

    public AppEntryLoader(Context context) {
        super(context);
        // This request allows up to two retries and runs with debug mode on.
        retryCount = 2;
        debugMode = true;
    }

    protected AppListResponse parseResult(int what, String json) {
        // Parses the body with AppListResponse.parse and casts the returned object back to
        // AppListResponse.
        AppListResponse modelResult = (AppListResponse) new AppListResponse().parse(json);
        return modelResult;
    }

    protected AppListResponse createResult(int what, String json) {
        // Wraps the int and the raw string without parsing.
        return new AppListResponse(what, json);
    }

    @Override
    public String getUrl() {
        String url = buildPath(errorCode, R.string.qn);
        return url;
    }

    @Override
    protected Object parseFailureResponse(int what, String body) {
        return createResult(what, body);
    }

    @Override
    protected Object parseSuccess(int what, String body) {
        return parseResult(what, body);
    }
}
