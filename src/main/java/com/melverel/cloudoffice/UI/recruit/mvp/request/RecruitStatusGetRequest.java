package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPreference;

/**
 * Reads the recruit status with a GET for the given group.
 */
public class RecruitStatusGetRequest extends RecruitRequest {

    public RecruitStatusGetRequest(Context _ctx, String gid) {
        super(_ctx, gid);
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
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cf8;
    }
}
