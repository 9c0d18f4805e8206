package com.melverel.cloudoffice.UI.user.login.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.login.event.ThirdValidateCodeEvent;
import com.melverel.cloudoffice.UI.user.login.util.LoginHelper;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 *  绑定手机获取验证码
 */

public class ThirdBindValidateCodeBusiness extends LoginBaseBusiness {
    private String mobile;

    /**
     * Requests a verification code for the number, which is then bound through OpenBindBusiness.
     */
    public ThirdBindValidateCodeBusiness(Context context, String mobile) {
        super(context);
        this.mobile = mobile;
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        this.params = params;
    }

    @Override
    public void onSuccess(int code, String response) {
        LoginHelper.logCompat("第三方绑定获取验证码success：" + response);
        ThirdValidateCodeEvent event = ThirdValidateCodeEvent.parse(response);
        attachSignature(event);
        // The mobile number is returned in the event's key field.
        event.key = mobile;
        event.post();
    }

    @Override
    public void onFailure(int code, String response) {
        LoginHelper.logCompat("第三方绑定获取验证码fail：" + response);
        ThirdValidateCodeEvent event = new ThirdValidateCodeEvent();
        attachSignature(event);
        event.message = response;
        event.valid = false;
        event.post();
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(R.string.api_user_open_bind_code);
    }
}
