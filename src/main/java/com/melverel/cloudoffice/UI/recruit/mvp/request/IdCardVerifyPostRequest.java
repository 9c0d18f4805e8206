package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdCardVerify;
import com.melverel.cloudoffice.Util.settings.SettingManager;
import com.melverel.a.http.RequestParams;

/**
 * Overrides the base URL, unlike most recruit requests, so the scheme and host follow the http
 * setting rather than the default host.
 */
public class IdCardVerifyPostRequest extends RecruitRequest {
    public IdCardVerifyPostRequest(RequestParams params, Context context) {
        super(params, context);
    }

    protected IdCardVerify parseJson(int state, String response) {
        return (IdCardVerify) new IdCardVerify().parse(response);
    }

    protected IdCardVerify buildModel(int state, String response) {
        IdCardVerify verify = new IdCardVerify();
        verify.setState(false);
        verify.setMessage(response);
        return verify;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    /**
     * The URL is scheme, then an optional host prefix, then a host string, then a slash; the
     * endpoint path from getConfigHost is expected to follow it.
     */
    @Override
    protected String getBaseUrl() {
        // true selects the plain http scheme and its host
        boolean useHttp = SettingManager.getInstance().getConfigureSettings().isHttpEnabled();
        StringBuilder sb = new StringBuilder();
        sb.append(useHttp ? "http://" : "https://");
        String host = resolveIdc();
        // An empty or null prefix is skipped so the URL never gets an empty segment before the
        // host.
        if (!TextUtils.isEmpty(host)) {
            sb.append(host);
        }
        // The host string must match the scheme: one resource for http, another for https, so
        // switching one without the other mixes them.
        sb.append(getString(useHttp ? R.string.bd9 : R.string.bd6)).append("/");
        return sb.toString();
    }

    @Override
    protected int getConfigHost() {
        return R.string.pt;
    }

    @Override
    protected Object onSuccess(int state, String response) {
        return parseJson(state, response);
    }

    @Override
    protected Object onFailureResult(int state, String response) {
        return buildModel(state, response);
    }
}
