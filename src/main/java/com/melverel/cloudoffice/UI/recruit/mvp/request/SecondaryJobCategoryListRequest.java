package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryList;
import com.melverel.a.http.RequestParams;

/**
 * Uses the same JobCategoryList model as JobCategoryListRequest but a different endpoint string,
 * so both lists parse alike.
 */
public class SecondaryJobCategoryListRequest extends RecruitRequest {

    public SecondaryJobCategoryListRequest(RequestParams params, Context context) {
        super(params, context);
    }

    protected JobCategoryList parseJson(int state, String response) {
        return (JobCategoryList) new JobCategoryList().parse(response);
    }

    /**
     * Failure yields an otherwise empty list model carrying only state and raw response text.
     */
    protected JobCategoryList buildModel(int state, String response) {
        JobCategoryList jobCategoryList = new JobCategoryList();
        jobCategoryList.setCode(state);
        jobCategoryList.setMessage(response);
        return jobCategoryList;
    }

    /**
     * The method name reads like a flag but returns the HTTP method, here POST.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cd9;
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
