package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StringResult;

/**
 * POST request whose success and failure bodies are both parsed as StringResult.
 */
public class ResumeStatusRequest extends RecruitRequest {


    public ResumeStatusRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected Object onSuccess(int i, String s) {
        return parseSuccess(i, s);
    }

    protected StringResult parseSuccess(int i, String s) {
        return (StringResult) new StringResult().parse(s);
    }

    /**
     * Failure content is parsed the same way as success content, so it has to be in the format
     * StringResult.parse expects.
     */
    protected StringResult buildResult(int i, String s) {
        return (StringResult) new StringResult().parse(s);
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
        return R.string.c_j;
    }
}
