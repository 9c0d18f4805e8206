package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;

/**
 * Posts for a resume's detail using params built by the caller.
 */
public class ResumeDetailRequest2 extends RecruitRequest {

    public ResumeDetailRequest2(RequestParams params, Context _ctx) {
        super(params, _ctx);
    }

    @Override
    protected ResumeDetailResult parseResult(int code, String body) {
        return new ResumeDetailResult().parse(body);
    }

    /**
     * Unlike its siblings, the failure path parses the message text as if it were a response body
     * rather than setting code and message.
     */
    @Override
    protected ResumeDetailResult buildResult(int code, String msg) {
        return new ResumeDetailResult().parse(msg);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cf1;
    }
}
