package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeGroupList;

/**
 * Fetches grouped applicant resumes with a GET using params built by the caller.
 */
public class ApplicantRequest extends RecruitRequest {

    public ApplicantRequest(RequestParams requestParams, Context _ctx) {
        super(requestParams, _ctx);
    }

    @Override
    protected ResumeGroupList parseResult(int code, String body) {
        return new ResumeGroupList().parse(body);
    }

    @Override
    protected ResumeGroupList buildResult(int code, String msg) {
        ResumeGroupList entity = new ResumeGroupList();
        entity.setCode(code);
        entity.setMessage(msg);
        return entity;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cfp;
    }
}
