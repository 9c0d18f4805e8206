package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitUserSetting;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Reads the recruit user setting with a GET request, using only the context.
 */
public class ResumeStatusGetRequest extends RecruitRequest {
    public ResumeStatusGetRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected RecruitUserSetting parseModel(int code, String result) {
        return (RecruitUserSetting) new RecruitUserSetting().parse(result);
    }

    @Override
    protected RecruitUserSetting buildModel(int code, String result) {
        // Wraps the code and raw text when no parsed setting is available.
        RecruitUserSetting userSetting = new RecruitUserSetting();
        userSetting.setCode(code);
        userSetting.setMessage(result);
        return userSetting;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cbw;
    }
}
