package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.util.Log;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;

/**
 * POST request parsing success into ValueResult; the host comes from the two-argument superclass
 * constructor.
 */
public class ResumeFilterRequest extends RecruitRequest {

    public ResumeFilterRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected Object onSuccess(int i, String s) {
        return parseSuccess(i, s);
    }

    protected ValueResult parseSuccess(int i, String s) {
        Log.d("bin", "onParseSuccessResult=" + s);
        return (ValueResult) new ValueResult().parse(s);
    }

    /**
     * Always returns null, so a failure hands callers null rather than a result carrying a code.
     */
    protected ValueResult buildResult(int i, String s) {
        return null;
    }

    @Override
    protected Object onFailureResult(int statusCode, String content) {
        return buildResult(statusCode, content);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cat;
    }
}
