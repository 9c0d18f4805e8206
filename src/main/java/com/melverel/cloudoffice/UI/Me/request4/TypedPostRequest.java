package com.melverel.cloudoffice.UI.Me.request4;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.SimpleResult;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * POST request whose endpoint path depends on the type set by setType; responses are parsed into
 * SimpleResult.
 */
public class TypedPostRequest extends RxHttpTask {
    private String keyword;
    private int type;

    public TypedPostRequest(Context context) {
        super(context);
    }

    public void toTestDomain(String domain) {
        this.keyword = domain;
    }

    /**
     * Only 1 and 2 select distinct paths; any other value, including the default 0, uses the third
     * path.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getUrl() {
        // Host segment first, then the type-selected path resource.
        return buildPath(getConfigHost(), new int[]{getConfigAltHost()});
    }

    // Picks the endpoint path resource by type
    private int getConfigAltHost() {
        if (type == 1) {
            return R.string.i_;
        } else if (type == 2) {
            return R.string.ib;
        } else {
            return R.string.ia;
        }
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Post;
    }

    /**
     * An empty or null keyword falls back to the current user's code.
     */
    protected String getConfigHost() {
        String url = TextUtils.isEmpty(keyword) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : keyword;
        return url;
    }

    @Override
    protected String getBaseUrl() {
        // Debug mode switches both the scheme (http instead of https) and the base host resource.
        boolean isDebug = SettingManager.getInstance().getConfigureSettings().isDebugMode();
        StringBuilder builder = new StringBuilder();
        builder.append(isDebug ? "http://" : "https://");
        String idc = resolveIdc();
        // The idc prefix is added only when resolveIdc returns a non-empty value, so the base host
        // is used alone otherwise.
        if (!TextUtils.isEmpty(idc)) {
            builder.append(idc);
        }
        // A trailing slash is always appended so the path from buildPath joins directly after it.
        builder.append(getResString(isDebug ? R.string.bd_ : R.string.bd7)).append("/");
        return builder.toString();
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        return newModel(statusCode, responseString);
    }

    @Override
    protected Object onFailure(int statusCode, String message) {
        return buildModel(statusCode, message);
    }

    protected SimpleResult newModel(int statusCode, String base) {
        return new SimpleResult().parse(base);
    }

    /**
     * Failure results hold the status code and message, so callers always receive a SimpleResult.
     */
    protected SimpleResult buildModel(int statusCode, String message) {
        SimpleResult result = new SimpleResult();
        result.setCode(statusCode);
        result.setMessage(message);
        return result;
    }
}
