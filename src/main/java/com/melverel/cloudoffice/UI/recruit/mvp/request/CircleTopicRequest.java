package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;

/**
 * Posts for circle topics and parses a ListResponse through parseJson rather than parse.
 */
public class CircleTopicRequest extends RecruitRequest {

    public CircleTopicRequest(RequestParams requestParams, Context _ctx) {
        super(requestParams, _ctx);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected ListResponse parseResult(int code, String body) {
        ListResponse entity = new ListResponse<>();
        entity.parseJson(body);
        return entity;
    }

    @Override
    protected ListResponse buildResult(int code, String msg) {
        return ListResponse.createError(code, msg);
    }

    @Override
    protected int getConfigHost() {
        return R.string.cfs;
    }

    /**
     * Uses "5" as the alternate host value for this request.
     */
    @Override
    protected String getConfigAltHost() {
        return "5";
    }
}
