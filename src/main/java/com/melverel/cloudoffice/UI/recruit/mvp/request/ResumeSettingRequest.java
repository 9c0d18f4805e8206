package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeSettingResult;

/**
 * GET of the current user's recruit setting, at the same address the settings are posted to
 * (RecruitUserSettingRequest). A failure is a result with state false and the message.
 */
public class ResumeSettingRequest extends RecruitRequest<ResumeSettingResult> {

    public ResumeSettingRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.c70;
    }

    @Override
    protected Object onSuccess(int state, String response) {
        return new ResumeSettingResult().parse(response);
    }

    @Override
    protected Object onFailureResult(int state, String response) {
        ResumeSettingResult result = new ResumeSettingResult();
        result.setState(false);
        result.setCode(state);
        result.setMessage(response);
        return result;
    }
}
