package com.melverel.cloudoffice.UI.user2.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.login.PlatformLoginParams;
import com.melverel.login.SmsLoginParams;
import com.melverel.login.ThirdPartyRegisterParams;
import com.melverel.cloudoffice.UI.user2.base.BaseDisposeValidateCodeFragment;
import com.melverel.cloudoffice.UI.user2.login.LoginInfo;

/**
 * Verification-code screen for binding a mobile number. The stored login info picks one of four
 * requests: third-party register, QQ bind, login bind or register bind.
 */
public class BindMobileFragment extends BaseDisposeValidateCodeFragment {

    private LoginInfo params;

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle arguments) {
        MethodBeat.i(41825);
        super.readArguments(savedInstanceState, arguments);

        // Key must match the one written by Builder.putArguments; a missing entry leaves params
        // null and every later branch throws.
        params = arguments.getParcelable("bind_mobile_parameters");
        MethodBeat.o(41825);
    }

    @Override
    public void setValidateMobile(String mobile) {
        MethodBeat.i(41826);
        // Third-party binding is checked before QQ login, so info carrying both goes down the
        // third-party path.
        if (params.hasThirdBind()) {
            ThirdPartyRegisterParams parameters = new ThirdPartyRegisterParams(accountMobile, getCountryCodeText(), mobile,
                    params.getThirdBindParameters().getAuthInfo(), params.getThirdBindParameters().getUserProfile());
            PlatformLoginParams platformParameters = new PlatformLoginParams(params.getThirdBindParameters().getAuthInfo());
            accountRequestHandle.loginWithSessionKey(parameters, platformParameters);
        } else if (params.hasQqLogin()) {
            SmsLoginParams parameters = new SmsLoginParams();
            parameters.setAccessToken(params.getQqLoginParameters().getAccessToken());
            parameters.setCountry(getCountryCodeText());
            parameters.setMobile(accountMobile);
            // The verification code is passed as the SMS code, while the mobile field takes the
            // account number.
            parameters.setSmsCode(mobile);
            accountRequestHandle.loginWithSms(parameters);
        } else {
            // Copies the incoming info so the mobile, country and code set here stay on the copy
            // sent with the request.
            LoginInfo info = new LoginInfo(params);
            info.setMobile(accountMobile);
            info.setCountry(getCountryCodeText());
            info.setVerificationCode(mobile);
            if (params.hasNormalLogin()) {
                accountRequestHandle.loginWithNormalLogin(info);
            } else {
                accountRequestHandle.loginWithInfo(info);
            }
        }
        MethodBeat.o(41826);
    }

    @Override
    public String getValidateMobile() {
        MethodBeat.i(41827);
        String val;
        // QQ is checked first here but third-party first in setValidateMobile, so info with both
        // flags sends the "bind_qq" type with a third-party request.
        if (params.hasQqLogin()) {
            val = "bind_qq";
        } else if (params.hasThirdBind()) {
            val = "bind_wechat";
        } else {
            val = "bind_mobile";
        }
        MethodBeat.o(41827);
        return val;
    }

    /**
     * Writes the base arguments and then the login info under the key readArguments reads.
     */
    public static class Builder extends BaseDisposeValidateCodeFragment.DisposeArgsBuilder {

        private LoginInfo params;

        public Builder(FragmentActivity activity) {
            super(activity);
        }

        public Builder setParams(LoginInfo params) {
            this.params = params;
            return this;
        }

        @Override
        public void putArguments(Bundle args) {
            MethodBeat.i(41748);
            super.putArguments(args);

            args.putParcelable("bind_mobile_parameters", params);
            MethodBeat.o(41748);
        }
    }
}
