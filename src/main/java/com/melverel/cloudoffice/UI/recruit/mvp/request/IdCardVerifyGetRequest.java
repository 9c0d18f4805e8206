package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdCardVerify;
import com.melverel.cloudoffice.Util.settings.SettingManager;

/**
 * GET variant of the id card verify request; it takes no RequestParams, so it sends only what the
 * base class adds.
 */
public class IdCardVerifyGetRequest extends RecruitRequest {
    public IdCardVerifyGetRequest(Context context) {
        super(context);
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
        return HttpMethod.Get;
    }

    /**
     * Builds scheme, optional host prefix, the host matching that scheme, and a trailing slash,
     * the same way as the POST variant.
     */
    @Override
    protected String getBaseUrl() {
        // true selects the plain http scheme and its host
        boolean useHttp = SettingManager.getInstance().getConfigureSettings().isHttpEnabled();
        StringBuilder sb = new StringBuilder();
        sb.append(useHttp ? "http://" : "https://");
        String host = resolveIdc();
        // Skipping an empty prefix keeps the URL from gaining a stray segment.
        if (!TextUtils.isEmpty(host)) {
            sb.append(host);
        }
        // The http and https hosts are separate resources and must be kept in step with the scheme
        // chosen above.
        sb.append(getString(useHttp ? R.string.bd9 : R.string.bd6)).append("/");
        return sb.toString();
    }

    @Override
    protected int getConfigHost() {
        return R.string.mv;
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
