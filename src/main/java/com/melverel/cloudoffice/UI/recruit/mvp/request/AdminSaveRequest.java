/*
 * Builds a POST request whose reply becomes a JobCategoryList. The overrides give RecruitRequest
 * the HTTP method, the host resource and a result builder for each outcome.
 */
package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryList;

/**
 * 保存招聘管理员的设置（POST，与 AdminInfoRequest 同一地址）；回复为 JobCategoryList。
 */
public class AdminSaveRequest extends RecruitRequest<JobCategoryList> {

    public AdminSaveRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cdb;
    }

    @Override
    protected Object onSuccess(int state, String response) {
        return new JobCategoryList().parse(response);
    }

    @Override
    protected Object onFailureResult(int state, String response) {
        // A failed save is not thrown. It comes back as a list with state false, the HTTP status
        // as its code and the raw body as its message, so callers must check the state.
        JobCategoryList list = new JobCategoryList();
        list.setState(false);
        list.setCode(state);
        list.setMessage(response);
        return list;
    }
}
