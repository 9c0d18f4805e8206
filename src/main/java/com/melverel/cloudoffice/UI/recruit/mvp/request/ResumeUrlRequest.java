package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResultState;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Posts with caller-built params to a host whose address is built at runtime, not a fixed base
 * URL.
 */
public class ResumeUrlRequest extends RecruitRequest {

    public ResumeUrlRequest(RequestParams params, Context context, String gid) {
        super(params, context, gid);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected ResultState parseModel(int code, String result) {
        return (ResultState) new ResultState().parse(result);
    }

    @Override
    protected ResultState buildModel(int code, String result) {
        ResultState resultState = new ResultState();
        // A built result is always marked failed, whatever the code, with the raw text as its
        // message.
        resultState.setState(false);
        resultState.setMessage(result);
        return resultState;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cbb;
    }

    @Override
    protected String getBaseUrl() {
        // Scheme, then the optional host prefix, then the configured host.
        boolean isHttp = SettingManager.getInstance().getHostConfig().isHttp();
        StringBuilder baseUrl = new StringBuilder();
        baseUrl.append(isHttp ? "http://" : "https://");
        // With no resolved prefix, the URL falls back to the configured host alone.
        String mainHost = resolveIdc();
        if (!TextUtils.isEmpty(mainHost)) {
            baseUrl.append(mainHost);
        }
        // The host string depends on the scheme, so plain http and https can point at different
        // hosts.
        String endHost = getResString(isHttp ? R.string.bd9 : R.string.bd6);
        baseUrl.append(endHost);
        // The trailing slash is needed so request paths can be joined straight onto this base.
        baseUrl.append("/");
        return baseUrl.toString();
    }
}
