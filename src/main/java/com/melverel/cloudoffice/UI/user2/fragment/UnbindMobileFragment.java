package com.melverel.cloudoffice.UI.user2.fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.ActionResponse;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.e.ClearAccountEvent;
import com.melverel.cloudoffice.UI.user2.base.BaseDisposeValidateCodeFragment;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 解绑手机页面.</p>
 * <p>
 * <p>
 * A simple subclass to deal with the unbind mobile.
 */
public class UnbindMobileFragment extends BaseDisposeValidateCodeFragment {


    /**
     * Callback object handed to AccountPresenter in initData; the presenter reports back through
     * attachView, so the presenter field is null until that call.
     */
    private ProfileContract.ProfilePresenter listener =new ProfileContract.ProfileViewDelegate() {
        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            MethodBeat.i(41753);

            // Kept so onDestroy can release it and setValidateMobile can forward to it;
            // setValidateMobile would throw if called before attachView.
            presenter = view;
            MethodBeat.o(41753);
        }

        @Override
        public void setVerificationLoading(boolean loading) {
            MethodBeat.i(41750);

            // The submit button is disabled while a request runs so the same unbind cannot be sent
            // twice, and re-enabled when loading ends.
            if (loading) {
                setSubmitClickable(false);
                showLoadingEmpty();
            } else {
                setSubmitClickable(true);
                hideLoading();
            }
            MethodBeat.o(41750);
        }

        @Override
        public void showActionResponse(ActionResponse response) {
            MethodBeat.i(41751);

            // Account-clearing event goes out first; the cached and per-user mobile numbers are
            // cleared next, and the activity is closed last.
            ClearAccountEvent.post();

            // remove cache telephone number
            SettingManager.getInstance().getLoginSettings().removeKey("key_latest_mobile");

            // 移除当前用户的绑定的手机号
            // remove current user bind telephone number
            ((YYWCloudOfficeApplication) getActivity().getApplication()).getCurrentUser().getSettings().getUserInfo().setMobile("");

            // Closing only after the settings are cleared means the next screen never sees the
            // unbound number.
            finishActivity();

            MethodBeat.o(41751);
        }

        @Override
        public void showErrorDetail(int state, String error, ActionResponse response) {
            MethodBeat.i(41752);

            // On failure the page stays open and focus returns to the code input so the user can
            // retry.
            ToastUtils.showWithType(context, error, 2);
            focusInputDelayed();
            MethodBeat.o(41752);
        }
    };

    private ProfileContract.ProfileView presenter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41794);

        super.initData(savedInstanceState);
        // The presenter is not stored here; it is reached later through the attachView callback.
        new AccountPresenter(listener, this.requestExecutor);
        MethodBeat.o(41794);

    }

    @Override
    public void onDestroy() {
        MethodBeat.i(41795);

        super.onDestroy();
        // Null check covers a destroy that happens before attachView has run.
        if (null != presenter) presenter.destroy();
        MethodBeat.o(41795);

    }

    @Override
    public void setValidateMobile(String validate) {
        MethodBeat.i(41796);

        presenter.showWarning(validate);
        MethodBeat.o(41796);

    }

    @Override
    public String getValidateMobile() {
        // Fixed tag that the base validate-code fragment uses to identify this flow.
        return "unbind_mobile";
    }
}
