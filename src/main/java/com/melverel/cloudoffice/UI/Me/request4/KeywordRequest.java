package com.melverel.cloudoffice.UI.Me.request4;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.model.EmptyModel;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * POST request whose response is parsed into an EmptyModel; the base URL is built the same way as
 * in TypedPostRequest.
 */
public class KeywordRequest extends RxHttpTask {
    private String keyword;

    public KeywordRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Post;
    }

    protected EmptyModel newModel(int statusCode, String response) {
        return (EmptyModel) new EmptyModel().parseResponse(response);
    }

    protected EmptyModel buildModel(int statusCode, String message) {
        EmptyModel model = new EmptyModel();
        model.setCode(statusCode);
        model.setMessage(message);
        return model;
    }

    /**
     * Overrides the host segment; if it is not set or is empty, the current user's code is used.
     */
    public void toTestDomain(String domain) {
        this.keyword = domain;
    }

    @Override
    public String getUrl() {
        // The path is given as a raw resource id rather than an R.string reference, so it must be
        // updated by hand if resources are regenerated.
        return buildPath(getConfigHost(), new int[]{2131755346});
    }

    protected String getConfigHost() {
        String url = TextUtils.isEmpty(keyword) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : keyword;
        return url;
    }

    @Override
    protected String getBaseUrl() {
        // Debug mode selects http and the debug base host; otherwise https and the release host
        // are used.
        boolean isDebug = SettingManager.getInstance().getConfigureSettings().isDebugMode();
        StringBuilder builder = new StringBuilder();
        builder.append(isDebug ? "http://" : "https://");
        String idc = resolveIdc();
        // An empty idc is skipped, leaving just the base host after the scheme.
        if (!TextUtils.isEmpty(idc)) {
            builder.append(idc);
        }
        // The trailing slash separates the base URL from the path built in getUrl.
        builder.append(getResString(isDebug ? R.string.bd_ : R.string.bd7)).append("/");
        return builder.toString();
    }

    @Override
    protected Object onSuccess(final int statusCode, final String responseString) {
        return newModel(statusCode, responseString);
    }

    @Override
    protected Object onFailure(final int statusCode, final String message) {
        return buildModel(statusCode, message);
    }
}
