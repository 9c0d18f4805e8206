package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.login.PasswordResetParams;
import com.melverel.account.model.AccountResponse;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.CountryCode;
import com.melverel.account.presenter.ListPresenter;
import com.melverel.account.presenter.PresenterContract;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.contract.AccountAuthPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.SecurityContract;
import com.melverel.cloudoffice.UI.user.account.entity.AccountState;
import com.melverel.cloudoffice.UI.user.account.e.SwitchAccountEvent;
import com.melverel.cloudoffice.UI.user.account.provider.AccountInfo;
import com.melverel.cloudoffice.UI.user.account.repository.DefaultAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DelegatingAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.StubAccountRepository;
import com.melverel.cloudoffice.UI.user.account.util.AccountNavigator;
import com.melverel.cloudoffice.UI.user.base.activity.BaseValidateCodeActivity;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Second screen of the forgot-password flow: the phone number, new password and country code come
 * in through the intent extras written by start(), and this screen sends, resends and submits the
 * verification code for them.
 */
public class FindPasswordSubmitActivity extends BaseValidateCodeActivity {

    private String mobile;
    private String password;
    private CountryCode countryCode;
    PresenterContract.View2 findPasswordPresenter;
    SecurityContract.SecurityView accountPresenter;
    private PresenterContract.ViewCallback presenterCallback;
    private SecurityContract.SecurityPresenter accountCallback;

    /**
     * The callbacks are built in the constructor so they exist before onCreate hands them to the
     * presenters. Each presenter passes its own view back through setView or attachView, and that
     * stores the presenter in a field.
     */
    public FindPasswordSubmitActivity() {
        MethodBeat.i(67560);
        presenterCallback = new PresenterContract.ViewProxy() {
            @Override
            public void setLoading(boolean loading) {
                MethodBeat.i(67919);
                if (loading) {
                    FindPasswordSubmitActivity.this.showLoadDialog();
                } else {
                    FindPasswordSubmitActivity.this.dismissLoadDialog();
                }
                MethodBeat.o(67919);
            }

            // Reached after a code request succeeds. onCodeSent belongs to the base validate-code
            // screen.
            @Override
            public void showItems(ApiCredential detail) {
                MethodBeat.i(67920);
                ToastUtils.showResString(FindPasswordSubmitActivity.this, R.string.db4);
                onCodeSent();
                MethodBeat.o(67920);
            }

            @Override
            public void showItemsError(int state, String error, ApiCredential history) {
                MethodBeat.i(67921);
                ToastUtils.show(FindPasswordSubmitActivity.this, error);
                MethodBeat.o(67921);
            }

            @Override
            public void setFlag(int flag, boolean value) {
                MethodBeat.i(67922);
                FindPasswordSubmitActivity.this.onSendTimesChecked(flag, value);
                MethodBeat.o(67922);
            }

            @Override
            public void showStatus(int state, String message) {
                MethodBeat.i(67923);
                ToastUtils.show(FindPasswordSubmitActivity.this, message);
                MethodBeat.o(67923);
            }

            // No MethodBeat pair here. This runs during the ListPresenter constructor and fills
            // findPasswordPresenter, which requestCode, resendCode and onDestroy then call without
            // a null check.
            @Override
            public void showResult(PresenterContract.View2 view) {
                findPasswordPresenter = view;
            }
        };
        accountCallback = new SecurityContract.SecurityViewDelegate() {

            @Override
            public void showLoading(boolean loading) {
                MethodBeat.i(68102);
                if (loading) {
                    FindPasswordSubmitActivity.this.showLoadDialog();
                } else {
                    FindPasswordSubmitActivity.this.dismissLoadDialog();
                }
                MethodBeat.o(68102);
            }

            @Override
            public void showSyncLoading(boolean refresh) {
                MethodBeat.i(68103);
                if (refresh) {
                    FindPasswordSubmitActivity.this.showLoadingLayout();
                } else {
                    FindPasswordSubmitActivity.this.hideLoadingLayout();
                }
                MethodBeat.o(68103);
            }

            @Override
            public void prepareLogin() {
                MethodBeat.i(68104);
                mConfirmButton.setClickable(false);
                MethodBeat.o(68104);
            }

            @Override
            public void onRequestFinished() {
                MethodBeat.i(68105);
                mConfirmButton.setClickable(true);
                MethodBeat.o(68105);
            }

            @Override
            public void onAuthSuccess(AccountState state) {
                MethodBeat.i(68106);
                AccountNavigator.navigateAfterLogin(FindPasswordSubmitActivity.this, state);
                MethodBeat.o(68106);
            }

            @Override
            public void showError(int state, String error, CodeResult code) {
                MethodBeat.i(68107);
                ToastUtils.show(FindPasswordSubmitActivity.this, error);
                hideLoadingLayout();
                MethodBeat.o(68107);
            }

            // Only this failure path makes the confirm button clickable again, undoing
            // prepareLogin. The code and provider failures only toast and refresh.
            @Override
            public void showError(int state, String error, AccountResponse account) {
                MethodBeat.i(68108);
                ToastUtils.show(FindPasswordSubmitActivity.this, error);
                mConfirmButton.setClickable(true);
                hideLoadingLayout();
                MethodBeat.o(68108);
            }

            @Override
            public void showError(int state, String error, AccountInfo data) {
                MethodBeat.i(68109);
                ToastUtils.show(FindPasswordSubmitActivity.this, error);
                hideLoadingLayout();
                MethodBeat.o(68109);
            }

            // Fills accountPresenter during the AccountAuthPresenter constructor. submitCode and
            // onDestroy depend on it.
            @Override
            public void setPresenter(SecurityContract.SecurityView v) {
                accountPresenter = v;
            }
        };
        MethodBeat.o(67560);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67561);
        super.onCreate(savedInstanceState);
        autoRotate = false;
        EventBus.getDefault().register(this);

        // Both presenters share one service instance. Creating them is enough to wire them up,
        // because their callbacks store the references.
        FallbackCloudService api = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        DelegatingAccountRepository repository = new DelegatingAccountRepository(new StubAccountRepository(this),
                new DefaultAccountRepository(this));
        new ListPresenter(presenterCallback, api);
        new AccountAuthPresenter(accountCallback, api, repository);

        // These extra keys must match the ones written in start(). A missing mobile or password
        // stays null and is passed through as null to the code requests and the reset.
        mobile = getIntent().getStringExtra("account_mobile");
        password = getIntent().getStringExtra("account_password");
        countryCode = getIntent().getParcelableExtra("account_country_code");
        setPhoneDisplay(countryCode, mobile);
        MethodBeat.o(67561);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(67562);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Both presenters were attached in onCreate, so if onCreate returned early these calls
        // would throw.
        findPasswordPresenter.destroy();
        accountPresenter.destroy();
        MethodBeat.o(67562);
    }

    @Override
    protected void sendCode() {
        MethodBeat.i(67563);
        findPasswordPresenter.loadDetail(mobile, getCountryCode(), getScene());
        MethodBeat.o(67563);
    }

    @Override
    protected void requestCode() {
        MethodBeat.i(67564);
        findPasswordPresenter.loadHistory(mobile, getCountryCode(), getScene());
        MethodBeat.o(67564);
    }

    /**
     * Checks run in order: an empty code shows a prompt that depends on the mode, then a missing
     * network shows the offline toast. Only after both checks pass is the reset sent, carrying the
     * password from the intent.
     */
    @Override
    protected void verifyCode(String code) {
        MethodBeat.i(67565);
        if (TextUtils.isEmpty(code)) {
            if (!TextUtils.isEmpty(mobile)) {
                ToastUtils.showResString(this, R.string.c2f);
            } else {
                ToastUtils.showResString(this, R.string.c2g);
            }
            MethodBeat.o(67565);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(67565);
            return;
        }
        //提交
        PasswordResetParams params = new PasswordResetParams(mobile);
        params.setCountry(getCountryCode());
        params.setVerificationCode(code);
        params.setPassword(password);
        // The false flag is passed through to the presenter unchanged.
        accountPresenter.loginWithTokenBundle(false, params);
        MethodBeat.o(67565);
    }

    /**
     * Returns null when no country code was supplied, and that null goes into every request.
     */
    private String getCountryCode() {
        return countryCode == null ? null : countryCode.ios2;
    }

    /**
     * Any account switch closes this screen. EventBus delivers the event on the main thread
     * because of the method name.
     */
    public void onEventMainThread(SwitchAccountEvent event) {
        MethodBeat.i(67566);
        if (event != null) {
            finish();
        }
        MethodBeat.o(67566);
    }

    /**
     * shouldLogin is only forwarded to putMessageSent, which decides what it does to the
     * intent.
     */
    public static void start(Context context, String mobile, String password, CountryCode countryCode, boolean shouldLogin) {
        MethodBeat.i(67567);
        Intent intent = new Intent(context, FindPasswordSubmitActivity.class);
        intent.putExtra("account_mobile", mobile);
        intent.putExtra("account_password", password);
        intent.putExtra("account_country_code", countryCode);
        putMessageSent(intent, shouldLogin);
        context.startActivity(intent);
        MethodBeat.o(67567);
    }

    @Override
    public int getThemeResId() {
        return R.style.x2;
    }

    /**
     * This scene string goes with both code requests, so the server can tell a password reset
     * apart from other code flows.
     */
    public String getScene() {
        return "forgot_password";
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
