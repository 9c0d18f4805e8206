package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitCategoryList;

/**
 * Fetches a candidate category list with a GET, passing the caller's params and group id through
 * to the base request.
 */
public class CandidateListRequest extends RecruitRequest {

    public CandidateListRequest(RequestParams params, Context context, String gid) {
        super(params, context, gid);
    }

    @Override
    protected RecruitCategoryList parseResult(int code, String body) {
        return new RecruitCategoryList().parse(body);
    }

    /**
     * Builds the error-path result, carrying the code and message so callers can tell failure from
     * an empty list.
     */
    @Override
    protected RecruitCategoryList buildResult(int code, String msg) {
        RecruitCategoryList entity = new RecruitCategoryList();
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
        return R.string.ce3;
    }
}
