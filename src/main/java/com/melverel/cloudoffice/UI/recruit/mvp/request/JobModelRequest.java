package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobModel;
import com.melverel.a.http.RequestParams;

/**
 * POST request whose response maps to JobModel on success and a state-and-message model on
 * failure.
 */
public class JobModelRequest extends RecruitRequest {

    public JobModelRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * The cast assumes parse returns a JobModel.
     */
    protected JobModel parseJson(int state, String response) {
        return (JobModel) new JobModel().parse(response);
    }

    /**
     * Failure keeps the raw response as the message so the caller can display it.
     */
    protected JobModel buildModel(int state, String response) {
        JobModel jobModel = new JobModel();
        jobModel.setState(false);
        jobModel.setMessage(response);
        return jobModel;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cde;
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
