package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPreference;

/**
 * Posts a recruit status change with params built by the caller for the given group.
 */
public class RecruitStatusPostRequest extends RecruitRequest {

    public RecruitStatusPostRequest(RequestParams requestParams, Context _ctx, String gid) {
        super(requestParams, _ctx, gid);
    }

    @Override
    protected JobPreference parseResult(int code, String body) {
        JobPreference entity = new JobPreference();
        entity.parse(body);
        return entity;
    }

    @Override
    protected JobPreference buildResult(int code, String msg) {
        JobPreference entity = new JobPreference();
        entity.setState(false);
        entity.setCode(code);
        entity.setMessage(msg);
        return entity;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cf_;
    }
}
