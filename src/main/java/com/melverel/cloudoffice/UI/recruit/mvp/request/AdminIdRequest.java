/*
 * Builds a GET request whose reply becomes a JobCategoryList. The overrides give RecruitRequest
 * the HTTP method, the host resource and a result builder for each outcome.
 */
package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryList;

/**
 * 按 admin_id 读取一个招聘管理员负责的职位类别（GET，与 AdminInfoRequest 同一地址）。
 */
public class AdminIdRequest extends RecruitRequest<JobCategoryList> {

    public AdminIdRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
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
        // A failure is not thrown. It comes back as a list with state false, the status as its
        // code and the raw body as its message, so callers must check the state.
        JobCategoryList list = new JobCategoryList();
        list.setState(false);
        list.setCode(state);
        list.setMessage(response);
        return list;
    }
}
