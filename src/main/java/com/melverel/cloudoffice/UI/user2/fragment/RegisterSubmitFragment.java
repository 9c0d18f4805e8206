package com.melverel.cloudoffice.UI.user2.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.login.ValidateCodeParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountState;
import com.melverel.cloudoffice.UI.user2.base.BaseDisposeValidateCodeFragment;
import com.melverel.cloudoffice.UI.user2.model.RideRecord;
import com.melverel.cloudoffice.UI.user2.presenter.UserContract;
import com.melverel.cloudoffice.UI.user2.presenter.UserDetailPresenter;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;

/**
 * Verifies the registration code; after the account is updated it loads user details through the
 * presenter.
 */
public class RegisterSubmitFragment extends BaseDisposeValidateCodeFragment implements UserContract.UserView {
    private String validateCode;
    /**
     * Set by setPresenter, which the UserDetailPresenter built in initData is expected to call; it
     * stays null otherwise, which is why it is checked before use.
     */
    UserContract.UserPresenterApi presenter;

    @Override
    public void submitValidateCode(String code) {
        MethodBeat.i(41845);
        ValidateCodeParams params = new ValidateCodeParams(accountMobile);
        params.setCountry(getCountryCodeText());
        params.setVerificationCode(code);
        accountRequestHandle.loginWithBundle(true, params);
        MethodBeat.o(41845);
    }

    @Override
    public void onAccountUpdated(AccountState state) {
        MethodBeat.i(41846);
        // The success toast comes first, then the follow-up load; with no connection only the
        // default error is shown.
        ToastUtils.showWithType(context, getString(R.string.chq), 1);
        showRetryLimitToast();
        MethodBeat.o(41846);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41847);
        super.initData(savedInstanceState);
        FallbackCloudService cloudService = new FallbackCloudService(new DataRepository(getContext()), new StubDataApi(getContext()));
        // The presenter is not kept here; this fragment holds it only through setPresenter.
        new UserDetailPresenter(this, cloudService);
        MethodBeat.o(41847);
    }

    private void showRetryLimitToast() {
        MethodBeat.i(41848);
        if (!NetworkChecker.isConnected(context)) {
            ToastUtils.showDefaultError(context);
            MethodBeat.o(41848);
            return;
        }
        if (presenter != null) {
            // validateCode is never assigned in this class, so an empty string is what is sent
            // unless something else sets it.
            presenter.loadUser(new RideRecord(getContext(), 1, TextUtils.isEmpty(validateCode) ? "" : validateCode));
        }
        MethodBeat.o(41848);
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(String msg, int type) {

    }

    @Override
    public void setPresenter(UserContract.UserPresenterApi presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getSourceTag() {
        return "register_mobile";
    }
}
