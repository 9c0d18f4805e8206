package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;

/**
 * POST request whose success and failure bodies are both parsed as ResumeDetailResult, with its
 * own path resource.
 */
public class ResumeInfoUpdateRequest extends RecruitRequest {

    public ResumeInfoUpdateRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected Object onSuccess(int statusCode, String content) {
        return parseSuccess(statusCode, content);
    }

    protected ResumeDetailResult parseSuccess(int i, String s) {
        return (ResumeDetailResult) new ResumeDetailResult().parse(s);
    }

    /**
     * Failure content goes through the success parser, so error bodies must be in a form
     * ResumeDetailResult.parse accepts.
     */
    protected ResumeDetailResult buildResult(int i, String s) {
        return (ResumeDetailResult) new ResumeDetailResult().parse(s);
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
        return R.string.cb3;
    }


}
