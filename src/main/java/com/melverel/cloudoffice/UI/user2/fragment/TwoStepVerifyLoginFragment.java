package com.melverel.cloudoffice.UI.user2.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.login.LoginRequest;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.base.BaseDisposeValidateCodeFragment;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Finishes a login that needed a second factor by resubmitting the saved request with the code
 * added.
 */
public class TwoStepVerifyLoginFragment extends BaseDisposeValidateCodeFragment {

    private LoginRequest loginParams;

    @Override
    protected void readArguments(Bundle savedInstance, Bundle args) {
        MethodBeat.i(41762);
        super.readArguments(savedInstance, args);
        // The key must match the one in Builder.putArguments; a missing value leaves loginParams
        // null and initViews would then fail.
        loginParams = args.getParcelable("two_step_verify_login_parameters");
        MethodBeat.o(41762);
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41763);
        super.initViews();
        // Warns when the original login was flagged as an exception.
        if (loginParams.isLoginException()) {
            ToastUtils.showWithType(context, getString(R.string.bf), 3);
        }
        MethodBeat.o(41763);
    }

    @Override
    public void submitValidateCode(String code) {
        MethodBeat.i(41764);
        // The same request object is changed in place and sent again, so repeated submits
        // overwrite the earlier country and code.
        loginParams.setCountry(getCountryCodeText());
        loginParams.setValidateCode(code);
        accountRequestHandle.loginWithRequest(loginParams);
        MethodBeat.o(41764);
    }

    @Override
    public String getSourceTag() {
        return "login_from_two_step";
    }

    public static class Builder extends BaseDisposeValidateCodeFragment.DisposeArgsBuilder {
        private LoginRequest loginParams;

        public Builder setLoginParams(LoginRequest loginParams) {
            this.loginParams = loginParams;
            return this;
        }

        public Builder(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void putArguments(Bundle args) {
            MethodBeat.i(41813);
            super.putArguments(args);
            args.putParcelable("two_step_verify_login_parameters", loginParams);
            MethodBeat.o(41813);
        }
    }
}
