package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.InterviewRequest;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Posts the fields of an InterviewRequest, and both result paths return that same instance.
 */
public class SaveResumeRequest extends RecruitRequest {

    private InterviewRequest resumeModel;

    public SaveResumeRequest(InterviewRequest model, Context context) {
        // The params are taken from the model at construction, so later edits to it are not sent.
        super(model.buildParams(), context);
        this.resumeModel = model;
    }

    @Override
    protected InterviewRequest parseModel(int code, String result) {
        // Parses into the instance given to the constructor, overwriting its fields, and does not
        // create a new one.
        return (InterviewRequest) resumeModel.parse(result);
    }

    @Override
    protected InterviewRequest buildModel(int code, String result) {
        resumeModel.setStatusCode(code);
        // Only code 1 counts as success; every other code sets the state to false.
        resumeModel.setState(code == 1 ? true : false);
        resumeModel.setMessage(result);
        return resumeModel;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cgt;
    }
}
