package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitUserSetting;
import com.melverel.a.http.RequestParams;

/**
 * POST request for user settings; its failure model stores the state with setCode, not setState.
 */
public class RecruitUserSettingRequest extends RecruitRequest {


    public RecruitUserSettingRequest(RequestParams params, Context context) {
        super(params, context);
    }

    protected RecruitUserSetting parseJson(int state, String response) {
        return (RecruitUserSetting) new RecruitUserSetting().parse(response);
    }

    /**
     * State goes into the code field here, so callers must read the code, not a state field, on
     * failure.
     */
    protected RecruitUserSetting buildModel(int state, String response) {
        RecruitUserSetting setting = new RecruitUserSetting();
        setting.setCode(state);
        setting.setMessage(response);
        return setting;
    }

    /**
     * Despite its name, this returns the HTTP method; settings are sent with POST.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.c70;
    }

    @Override
    protected Object onSuccess(int state, String response) {
        return parseJson(state, response);
    }

    @Override
    protected Object onFailureResult(int state, String response) {
        return buildModel(state, response);
    }
}
