package com.melverel.cloudoffice.UI.user2.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.EmptyResult;
import com.melverel.cloudoffice.UI.user2.activity.NewSettingPassWordActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseDisposeValidateCodeFragment;
import com.melverel.cloudoffice.UI.user2.presenter.SignInContract;
import com.melverel.cloudoffice.UI.user2.presenter.SignInPresenter;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Despite the name, the code entered is passed as a password to sign-in; on success it goes on to
 * the new-password screen.
 */
public class SettingPassWordFragment extends BaseDisposeValidateCodeFragment implements SignInContract.SignInView {
    private String password;
    private boolean isUpdate;

    @Override
    public void submitValidateCode(String code) {
        MethodBeat.i(41834);
        // Stored so onSignInSuccess can forward the same value to the next screen.
        password = code;
        // presenter is set only through setPresenter, which the SignInPresenter built in initData
        // is expected to call.
        presenter.onSignIn(accountUserId, code, getSourceTag());
        MethodBeat.o(41834);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41835);
        super.initData(savedInstanceState);
        new SignInPresenter(this, requestExecutor);
        MethodBeat.o(41835);
    }

    @Override
    protected void readArguments(Bundle savedInstance, Bundle args) {
        MethodBeat.i(41836);
        super.readArguments(savedInstance, args);
        isUpdate = args.getBoolean("is_update");
        MethodBeat.o(41836);
    }

    private SignInContract.SignInPresenterApi presenter;

    @Override
    public void setPresenter(SignInContract.SignInPresenterApi presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean loading) {
        MethodBeat.i(41837);
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
        MethodBeat.o(41837);
    }

    @Override
    public void onSignInSuccess(EmptyResult result) {
        MethodBeat.i(41838);
        // isUpdate comes from the "is_update" argument and tells the next screen whether this is
        // an update.
        NewSettingPassWordActivity.start(getContext(), password, isUpdate);
        MethodBeat.o(41838);
    }

    @Override
    public void onSignInFailed(int code, String error, EmptyResult result) {
        MethodBeat.i(41839);
        ToastUtils.showWithType(getContext(), error, 2);
        MethodBeat.o(41839);
    }

    @Override
    public String getSourceTag() {
        return "change_password";
    }

    /**
     * Adds "is_update" to the base arguments; super.putArguments runs first so the shared keys are
     * still written.
     */
    public static class Builder extends BaseDisposeValidateCodeFragment.DisposeArgsBuilder {
        private boolean isUpdate;

        public Builder(FragmentActivity activity) {
            super(activity);
        }

        public Builder setUpdate(boolean isUpdate) {
            this.isUpdate = isUpdate;
            return this;
        }

        @Override
        public void putArguments(Bundle args) {
            MethodBeat.i(41814);
            super.putArguments(args);
            args.putBoolean("is_update", isUpdate);
            MethodBeat.o(41814);
        }
    }
}
