package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.AdminInfo;

/**
 * Fetches AdminInfo by GET with the given params.
 */
public class AdminInfoRequest extends RecruitRequest<AdminInfo> {

    public AdminInfoRequest(RequestParams params, Context state) {
        super(params, state);
    }

    @Override
    protected AdminInfo onParseSuccess(int state, String json) {
        return new AdminInfo().parse(json);
    }

    @Override
    protected AdminInfo createErrorResult(int state, String result) {
        // On failure the status code and raw response text are stored, leaving other fields at
        // their defaults.
        AdminInfo adminInfo = new AdminInfo();
        adminInfo.setCode(state);
        adminInfo.setMessage(result);
        return adminInfo;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cdb;
    }
}
