package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.util.Log;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.GroupHeadResult;

/**
 * GET request whose host is passed to the superclass constructor; success is parsed as
 * GroupHeadResult.
 */
public class ResumeOptionRequest extends RecruitRequest {

    public ResumeOptionRequest(RequestParams params, Context context, String host) {
        super(params, context, host);
    }

    @Override
    protected Object onSuccess(int i, String s) {
        return parseSuccess(i, s);
    }

    protected GroupHeadResult parseSuccess(int i, String s) {
        Log.d("bin", "onParseSuccessResult=" + s);
        return (GroupHeadResult) new GroupHeadResult().parse(s);
    }

    /**
     * Always returns null, so callers receive null from onFailureResult and must check for it.
     */
    protected GroupHeadResult buildResult(int i, String s) {
        return null;
    }

    @Override
    protected Object onFailureResult(int statusCode, String content) {
        return buildResult(statusCode, content);
    }

    /**
     * This is one of only two requests here sent with GET; the rest use POST.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.ccl;
    }
}
