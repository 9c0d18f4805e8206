package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyResult;

/**
 * Posts interview data to a different host resource from InterviewRequest; the result is also an
 * EmptyResult.
 */
public class InterviewPostRequest extends RecruitRequest {

    public InterviewPostRequest(RequestParams requestParams, Context _ctx) {
        super(requestParams, _ctx);
    }

    @Override
    protected EmptyResult parseResult(int code, String body) {
        return new EmptyResult().parse(body);
    }

    @Override
    protected EmptyResult buildResult(int code, String msg) {
        EmptyResult entity = new EmptyResult();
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
        return R.string.cfo;
    }
}
