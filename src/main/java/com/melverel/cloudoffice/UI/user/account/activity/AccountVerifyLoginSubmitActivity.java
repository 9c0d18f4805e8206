package com.melverel.cloudoffice.UI.user.account.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.login.LoginRequest;
import com.melverel.account.model.AccountResponse;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.presenter.ListPresenter;
import com.melverel.account.presenter.PresenterContract;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.contract.AccountAuthPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.SecurityContract;
import com.melverel.cloudoffice.UI.user.account.entity.AccountState;
import com.melverel.cloudoffice.UI.user.account.e.AccountBaseEvent;
import com.melverel.cloudoffice.UI.user.account.e.SwitchAccountEvent;
import com.melverel.cloudoffice.UI.user.account.provider.AccountInfo;
import com.melverel.cloudoffice.UI.user.account.repository.DefaultAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DelegatingAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.StubAccountRepository;
import com.melverel.cloudoffice.UI.user.account.util.AccountNavigator;
import com.melverel.cloudoffice.UI.user.base.activity.BaseValidateCodeActivity;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 登录验证时的验证码输入页面。
 */

public class AccountVerifyLoginSubmitActivity extends BaseValidateCodeActivity {
    private String mobile;
    private String country;
    private String userId;
    private String password;
    private OAuthToken authInfo;
    private boolean isThirdLogin;

    private SecurityContract.SecurityView submitPresenter;
    private PresenterContract.View2 loginPresenter;

    /**
     * This callback drives the send-code flow. setView hands back the presenter, which is stored
     * as loginPresenter and later used to request codes.
     */
    private PresenterContract.ViewCallback loginCallback = new PresenterContract.ViewProxy() {
        @Override
        public void setLoading(boolean loading) {
            MethodBeat.i(67832);
            if (loading) {
                showLoadDialog(null, true, false);
            } else {
                dismissLoadDialog();
            }
            MethodBeat.o(67832);
        }

        @Override
        public void showItems(ApiCredential items) {
            MethodBeat.i(67833);
            // This marks the code as sent, which changes the hint submitCode shows when the input
            // is empty.
            setCodeSent(true);
            ToastUtils.showResString(AccountVerifyLoginSubmitActivity.this, R.string.db4);
            dismissLoadDialog();
            MethodBeat.o(67833);
        }

        @Override
        public void showItemsError(int state, String error, ApiCredential data) {
            MethodBeat.i(67834);
            ToastUtils.show(AccountVerifyLoginSubmitActivity.this, error);
            MethodBeat.o(67834);
        }

        @Override
        public void setFlag(int option, boolean on) {
            MethodBeat.i(67835);
            onSendTimesChecked(option, on);
            MethodBeat.o(67835);
        }

        @Override
        public void showStatus(int state, String message) {
            MethodBeat.i(67836);
            ToastUtils.show(AccountVerifyLoginSubmitActivity.this, message);
            MethodBeat.o(67836);
        }

        @Override
        public void showResult(PresenterContract.View2 view) {
            MethodBeat.i(67837);
            loginPresenter = view;
            MethodBeat.o(67837);
        }
    };

    /**
     * This callback drives the login submit. attachView stores submitPresenter, which submitCode
     * and onDestroy depend on.
     */
    private SecurityContract.SecurityPresenter submitCallback = new SecurityContract.SecurityViewDelegate() {
        @Override
        public void prepareLogin() {
            MethodBeat.i(68003);
            // Confirm is disabled while saving to block repeated submits. It is enabled again on
            // save or on an account error.
            mConfirmButton.setClickable(false);
            MethodBeat.o(68003);
        }

        @Override
        public void onRequestFinished() {
            MethodBeat.i(68004);
            mConfirmButton.setClickable(true);
            MethodBeat.o(68004);
        }

        @Override
        public void showLoading(boolean loading) {
            MethodBeat.i(68005);
            if (loading) {
                AccountVerifyLoginSubmitActivity.this.showLoadingMessage(getString(R.string.c12));
            } else {
                dismissLoadDialog();
            }
            MethodBeat.o(68005);
        }

        @Override
        public void showError(int state, String error, CodeResult data) {
            MethodBeat.i(68006);
            ToastUtils.show(AccountVerifyLoginSubmitActivity.this, error);
            // A wrong code clears the input so the user can type a new one.
            clearCodeInput();
            MethodBeat.o(68006);
        }

        @Override
        public void showError(int state, String error, AccountResponse data) {
            MethodBeat.i(68007);
            ToastUtils.show(AccountVerifyLoginSubmitActivity.this, error);
            // Account errors enable confirm again, because saving may not have finished.
            mConfirmButton.setClickable(true);
            clearCodeInput();
            MethodBeat.o(68007);
        }

        @Override
        public void showError(int state, String error, AccountInfo data) {
            MethodBeat.i(68008);
            ToastUtils.show(AccountVerifyLoginSubmitActivity.this, error);
            clearCodeInput();
            MethodBeat.o(68008);
        }

        @Override
        public void onAuthSuccess(AccountState accountState) {
            MethodBeat.i(68009);
            AccountNavigator.navigateAfterLogin(AccountVerifyLoginSubmitActivity.this, accountState);
            MethodBeat.o(68009);
        }

        @Override
        public void setPresenter(SecurityContract.SecurityView view) {
            MethodBeat.i(68010);
            submitPresenter = view;
            MethodBeat.o(68010);
        }
    };

    public AccountVerifyLoginSubmitActivity() {
        MethodBeat.i(67692);
        MethodBeat.o(67692);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67693);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // Both presenters share one service instance. Each constructor is expected to call back
        // setView or attachView, which fills the presenter fields.
        FallbackCloudService service = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        DelegatingAccountRepository accountRepository = new DelegatingAccountRepository(new StubAccountRepository(this), new DefaultAccountRepository(this));
        new ListPresenter(loginCallback, service);
        new AccountAuthPresenter(submitCallback, service, accountRepository);

        // Every value is read from the intent once. Missing string extras stay null, except the
        // password.
        mobile = getIntent().getStringExtra("account_mobile");
        country = getIntent().getStringExtra("account_country");
        userId = getIntent().getStringExtra("account_user_id");
        password = getIntent().getStringExtra("account_password");
        // A missing password becomes an empty string so the login request never carries null for a
        // normal login.
        if (password == null) {
            password = "";
        }
        isThirdLogin = getIntent().getBooleanExtra("is_third_login", false);
        authInfo = getIntent().getParcelableExtra("account_auth_info");
        // This shows the mobile number the code is sent to.
        mMobileTv.setText(mobile);
        MethodBeat.o(67693);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(67694);
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Both presenters are detached here. This relies on setView and attachView having run
        // during onCreate.
        loginPresenter.destroy();
        submitPresenter.destroy();
        MethodBeat.o(67694);
    }

    @Override
    protected void requestCode() {
        MethodBeat.i(67695);
        // User-id and mobile requests both carry the same login source tag.
        loginPresenter.loadItems(userId, getLoginSource());
        MethodBeat.o(67695);
    }

    @Override
    protected void sendCode() {
        MethodBeat.i(67696);
        loginPresenter.loadDetail(mobile, country, getLoginSource());
        MethodBeat.o(67696);
    }

    @Override
    protected void verifyCode(String code) {
        MethodBeat.i(67697);
        // An empty code is never submitted. The hint depends on whether a code has already been
        // sent.
        if (TextUtils.isEmpty(code)) {
            if (isCodeSent()) {
                ToastUtils.showResString(this, R.string.c2f);
            } else {
                ToastUtils.showResString(this, R.string.c2g);
            }
            MethodBeat.o(67697);
            return;
        }
        LoginRequest request = new LoginRequest(userId);
        request.setCountry(country);
        request.setValidateCode(code);
        // Third-party logins send a freshly generated 10-character password instead of the stored
        // one.
        if (isThirdLogin) {
            request.setPassword(AuthHelper.randomString(10, true, true, true));
        } else {
            request.setPassword(password);
        }
        // The auth info is attached as it is. For non-third-party logins it may be null.
        request.setThirdAuthInfo(authInfo);
        submitPresenter.loginWithRequest(request);
        MethodBeat.o(67697);
    }


    /**
     * A switch-account event closes this page.
     */
    public void onEventMainThread(SwitchAccountEvent event) {
        MethodBeat.i(67698);
        if (null != event) {
            finish();
        }
        MethodBeat.o(67698);
    }


    /**
     * Any AccountBaseEvent also closes this page.
     */
    public void onEventMainThread(AccountBaseEvent event) {
        MethodBeat.i(67699);
        if (null != event) {
            finish();
        }
        MethodBeat.o(67699);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }


    /**
     * This fixed tag marks the requests as coming from the two-step login page.
     */
    public String getLoginSource() {
        return "login_from_two_step";
    }
}
