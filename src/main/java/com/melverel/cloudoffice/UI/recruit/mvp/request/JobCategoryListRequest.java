package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryList;
import com.melverel.a.http.RequestParams;

public class JobCategoryListRequest extends RecruitRequest {

    public JobCategoryListRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * Success path: the whole response body goes to the model's own parse, and the result is cast
     * back, so parse must return a JobCategoryList.
     */
    protected JobCategoryList parseJson(int state, String response) {
        return (JobCategoryList) new JobCategoryList().parse(response);
    }

    /**
     * Failure path builds an empty model carrying only the state and the raw response as its
     * message, so callers always get a non-null model.
     */
    protected JobCategoryList buildModel(int state, String response) {
        JobCategoryList jobCategoryList = new JobCategoryList();
        jobCategoryList.setCode(state);
        jobCategoryList.setMessage(response);
        return jobCategoryList;
    }

    /**
     * Despite its name, this override picks the HTTP method; this list is fetched with POST.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cct;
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
