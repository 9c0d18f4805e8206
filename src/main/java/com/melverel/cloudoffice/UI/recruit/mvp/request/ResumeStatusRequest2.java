package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitUserSetting;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Posts caller-built params and returns the recruit user setting from the response.
 */
public class ResumeStatusRequest2 extends RecruitRequest {

    public ResumeStatusRequest2(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected RecruitUserSetting parseModel(int code, String result) {
        return (RecruitUserSetting) new RecruitUserSetting().parse(result);
    }

    @Override
    protected RecruitUserSetting buildModel(int code, String result) {
        // Without parsing, this holds only the status code and the raw text as its message.
        RecruitUserSetting userSetting = new RecruitUserSetting();
        userSetting.setCode(code);
        userSetting.setMessage(result);
        return userSetting;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cb6;
    }
}
