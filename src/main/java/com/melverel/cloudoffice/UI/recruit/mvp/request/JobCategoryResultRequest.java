package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryResult;
import com.melverel.a.http.RequestParams;

/**
 * Sends a GET and maps the reply to JobCategoryResult, unlike the list requests that use POST.
 */
public class JobCategoryResultRequest extends RecruitRequest {

    public JobCategoryResultRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * The cast assumes parse returns the same JobCategoryResult instance type it was called on.
     */
    protected JobCategoryResult parseJson(int state, String response) {
        return (JobCategoryResult) new JobCategoryResult().parse(response);
    }

    /**
     * Failure model: no fields but state and message are set, so other fields keep their defaults.
     */
    protected JobCategoryResult buildModel(int state, String response) {
        JobCategoryResult jobCategoryResult = new JobCategoryResult();
        jobCategoryResult.setState(false);
        jobCategoryResult.setMessage(response);
        return jobCategoryResult;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cd4;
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
