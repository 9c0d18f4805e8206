package com.melverel.cloudoffice.UI.Me.Fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.EmptyResult;
import com.melverel.cloudoffice.UI.Me.Activity.UpdateSecretKeyActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseDisposeValidateCodeFragment;
import com.melverel.cloudoffice.UI.user2.presenter.SignInContract;
import com.melverel.cloudoffice.UI.user2.presenter.SignInPresenter;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 安全密钥设置前的验证码验证
 */

public class SecretKeyValidateFragment extends BaseDisposeValidateCodeFragment implements SignInContract.SignInView {

    private SignInContract.SignInPresenterApi presenter;
    private boolean updateSecretKey;

    @Override
    public void setValidateMobile(String valCode) {
        MethodBeat.i(77572);
        presenter.onSignIn(accountUserId, valCode, getSourceTag());
        MethodBeat.o(77572);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle arguments) {
        MethodBeat.i(77573);
        super.readArguments(savedInstanceState, arguments);
        // Defaults to false when the builder did not set the flag.
        updateSecretKey = arguments.getBoolean("update_secret_key", false);
        MethodBeat.o(77573);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(77574);
        super.initData(savedInstanceState);
        // The presenter is not kept here; it hands itself back through setPresenter, so presenter
        // stays null until that call.
        new SignInPresenter(this, requestExecutor);
        MethodBeat.o(77574);
    }

    @Override
    public void setPresenter(SignInContract.SignInPresenterApi presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {
        MethodBeat.i(77575);
        if (show)
            showProgress();
        else
            hideProgress();
        MethodBeat.o(77575);
    }

    @Override
    public void onSignInSuccess(EmptyResult results) {
        MethodBeat.i(77576);
        // Passes updateSecretKey through unchanged; the second argument is always false here.
        UpdateSecretKeyActivity.launch(getContext(), false, updateSecretKey);
        MethodBeat.o(77576);
    }

    @Override
    public void onSignInFailed(int code, String message, EmptyResult results) {
        MethodBeat.i(77577);
        // Shows the server message as given; the value 2 selects the toast style.
        ToastUtils.showWithType(getContext(), message, 2);
        MethodBeat.o(77577);
    }

    @Override
    public String getSourceTag() {
        return "set_safe_password";
    }

    public static class Builder extends BaseDisposeValidateCodeFragment.DisposeArgsBuilder {

        private boolean updateSecretKey;


        public Builder(FragmentActivity activity) {
            super(activity);
        }

        public Builder setUpdateSecretKey(boolean updateSecretKey) {
            this.updateSecretKey = updateSecretKey;
            return this;
        }

        /**
         * The key must match the one read in readArguments, or the flag is lost and reads as
         * false.
         */
        @Override
        public void putArguments(Bundle arguments) {
            MethodBeat.i(77772);
            super.putArguments(arguments);
            arguments.putBoolean("update_secret_key", updateSecretKey);
            MethodBeat.o(77772);
        }

    }
}
