package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;

/**
 * POST to one of the recruit endpoints (given by its host resource) on behalf of the resume detail
 * screen; both outcomes are parsed into the screen's own result type, made fresh per response.
 */
public class ResumeActionRequest<T extends BaseResponse> extends RecruitRequest<T> {

    /**
     * Makes an empty result for the response to be parsed into.
     */
    public interface ResultFactory<T> {
        T create();
    }

    private final int configHost;
    private final ResultFactory<T> factory;

    public ResumeActionRequest(RequestParams params, Context context, String gid, int configHost, ResultFactory<T> factory) {
        super(params, context, gid);
        this.configHost = configHost;
        this.factory = factory;
    }

    @Override
    protected T parseResult(int code, String body) {
        return factory.create().parse(body);
    }

    @Override
    protected T buildResult(int code, String msg) {
        return factory.create().parse(msg);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return configHost;
    }
}
