package com.melverel.cloudoffice.UI.user2.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.EmptyResult;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.activity.ChangeBindMobileActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseDisposeValidateCodeFragment;
import com.melverel.cloudoffice.UI.user2.presenter.SignInContract;
import com.melverel.cloudoffice.UI.user2.presenter.SignInPresenter;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Verification step for changing the bound mobile. In one-step mode the code is checked through
 * SignInPresenter and success shows the new-number input; otherwise the code is sent with a
 * bind-new-mobile request.
 */
public class ChangeBindMobileFragment extends BaseDisposeValidateCodeFragment {

    private boolean oneStep;
    private SignInContract.SignInPresenterApi presenter;

    public ChangeBindMobileFragment() {
        MethodBeat.i(41867);
        MethodBeat.o(41867);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle arguments) {
        MethodBeat.i(41868);
        super.readArguments(savedInstanceState, arguments);

        oneStep = arguments.getBoolean("is_one_step");
        MethodBeat.o(41868);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41869);
        super.initData(savedInstanceState);
        // Only the one-step flow verifies through the presenter
        if (oneStep) {
            // presenter stays null when oneStep is false; setValidateMobile only calls it on the
            // oneStep branch.
            presenter = new SignInPresenter(callback, requestExecutor);
        }
        MethodBeat.o(41869);
    }

    private SignInContract.SignInView callback = new SignInContract.SignInViewAdapter() {

        @Override
        public void showLoading(boolean loading) {
            MethodBeat.i(41801);
            if (loading) {
                showCancelableLoading(getString(R.string.c7q));
            } else {
                hideLoading();
            }
            MethodBeat.o(41801);
        }

        @Override
        public void onSignInSuccess(EmptyResult result) {
            MethodBeat.i(41802);
            KeyboardUtils.hideSoftInput(mValidateCodeInput);
            ((ChangeBindMobileActivity) getActivity()).showMobileInput();
            MethodBeat.o(41802);
        }

        @Override
        public void onSignInFailed(int code, String message, EmptyResult result) {
            // The message is shown as given; no fallback text is used when it is null or empty.
            MethodBeat.i(41803);
            ToastUtils.show(context, message);
            hideLoading();
            MethodBeat.o(41803);
        }

        @Override
        public void setPresenter(SignInContract.SignInPresenterApi presenterApi) {
            MethodBeat.i(41804);
            // Lets the presenter replace the reference assigned in initData.
            presenter = presenterApi;
            MethodBeat.o(41804);
        }
    };

    @Override
    public void setValidateMobile(String mobile) {
        MethodBeat.i(41870);
        if (oneStep) {
            // The request type string comes from getValidateMobile, which is "change_mobile" in
            // this mode.
            presenter.onSignIn(accountUserId, mobile, getValidateMobile());
        } else {
            accountRequestHandle.verifyAccount(accountMobile, getCountryCodeText(), mobile);
        }
        MethodBeat.o(41870);
    }

    @Override
    public String getValidateMobile() {
        // Request type sent with the code; it must match the mode that setValidateMobile runs.
        return oneStep ? "change_mobile" : "bind_mobile";
    }

    public static class Builder extends DisposeArgsBuilder {

        private boolean oneStep;

        public Builder(FragmentActivity activity) {
            super(activity);
        }

        public Builder setOneStep(boolean oneStep) {
            this.oneStep = oneStep;
            return this;
        }

        @Override
        public void putArguments(Bundle args) {
            MethodBeat.i(41811);
            super.putArguments(args);

            // Missing in the bundle reads back as false, which selects the bind-new-mobile flow.
            args.putBoolean("is_one_step", oneStep);
            MethodBeat.o(41811);
        }
    }
}
