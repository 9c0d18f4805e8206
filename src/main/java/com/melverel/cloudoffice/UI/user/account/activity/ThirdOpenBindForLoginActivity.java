package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.login.PlatformLoginParams;
import com.melverel.login.ThirdPartyRegisterParams;
import com.melverel.account.model.AccountResponse;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.KeyResult;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.WechatUserInfo;
import com.melverel.account.presenter.ListPresenter;
import com.melverel.account.presenter.PresenterContract;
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
import com.melverel.cloudoffice.Util.MessageUtils.ToastUtils;

/**
 * Screen where the user enters the SMS code that binds a third-party account to a phone number
 * before logging in. It holds two presenters, and each one reaches its field only through its
 * callback's setPresenter.
 */
public class ThirdOpenBindForLoginActivity extends BaseValidateCodeActivity {
    /**
     * bindPresenter is assigned only here. setupCountDownTimer, requestCode and onDestroy call it
     * without a null check, so a presenter must have called setPresenter by then.
     */
    private PresenterContract.ViewCallback bindCallback = new PresenterContract.ViewProxy() {
        @Override
        public void showResult(PresenterContract.View2 v) {
            MethodBeat.i(68053);
            bindPresenter = v;
            MethodBeat.o(68053);
        }

        @Override
        public void setLoading(boolean loading) {
            MethodBeat.i(68048);
            // The get-code button stays unclickable while a request is running, so a second code
            // request cannot start until the first one finishes.
            if (loading) {
                mGetCodeButton.setClickable(false);
                showLoadingRes(R.string.ba5);
            } else {
                mGetCodeButton.setClickable(true);
                dismissLoadDialog();
            }
            MethodBeat.o(68048);
        }

        @Override
        public void showItems(ApiCredential items) {
            MethodBeat.i(68049);
            ToastUtils.showResString(ThirdOpenBindForLoginActivity.this, R.string.db4);
            // The countdown restarts only when a code was sent successfully, not on error.
            onCodeSent();
            MethodBeat.o(68049);
        }

        @Override
        public void showItemsError(int state, String msg, ApiCredential items) {
            MethodBeat.i(68050);
            // An empty server message falls back to a generic string resource, so the toast is
            // never blank.
            if(TextUtils.isEmpty(msg)){
                ToastUtils.showResString(ThirdOpenBindForLoginActivity.this, R.string.db3);
            }else {
                ToastUtils.show(ThirdOpenBindForLoginActivity.this, msg);
            }
            MethodBeat.o(68050);
        }

        @Override
        public void setFlag(int state, boolean flag) {
            MethodBeat.i(68051);
            onSendTimesChecked(state, flag);
            MethodBeat.o(68051);
        }

        @Override
        public void showStatus(int state, String msg) {
            MethodBeat.i(68052);
            ToastUtils.show(ThirdOpenBindForLoginActivity.this, msg);
            MethodBeat.o(68052);
        }
    };

    private PresenterContract.View2 bindPresenter;

    /**
     * accountPresenter is assigned only here. verifyCode and onDestroy use it without a null
     * check.
     */
    private SecurityContract.SecurityPresenter accountCallback = new SecurityContract.SecurityViewDelegate() {
        @Override
        public void setPresenter(SecurityContract.SecurityView v) {
            MethodBeat.i(67869);
            accountPresenter = v;
            MethodBeat.o(67869);
        }

        @Override
        public void showLoading(boolean loading) {
            MethodBeat.i(67870);
            if (loading) {
                showLoadingRes(R.string.bkw);
            }else {
                dismissLoadDialog();
            }
            MethodBeat.o(67870);
        }

        @Override
        public void showSyncLoading(boolean saving) {
            MethodBeat.i(67871);
            if (saving) {
                showLoadingRes(R.string.c0u);
            } else {
                dismissLoadDialog();
            }
            MethodBeat.o(67871);
        }

        @Override
        public void showError(int state, String msg, KeyResult k) {
            MethodBeat.i(67872);
            ToastUtils.show(ThirdOpenBindForLoginActivity.this, msg);
            // Every bind error moves focus back to the code field so the user can type the code
            // again.
            focusCodeInput();
            MethodBeat.o(67872);
        }

        @Override
        public void showError(int state, String msg, CodeResult k) {
            MethodBeat.i(67873);
            ToastUtils.show(ThirdOpenBindForLoginActivity.this, msg);
            focusCodeInput();
            MethodBeat.o(67873);
        }

        @Override
        public void showError(int state, String msg, AccountResponse s) {
            MethodBeat.i(67874);
            ToastUtils.show(ThirdOpenBindForLoginActivity.this, msg);
            focusCodeInput();
            MethodBeat.o(67874);
        }

        @Override
        public void showError(int state, String msg, AccountInfo k) {
            MethodBeat.i(67875);
            ToastUtils.show(ThirdOpenBindForLoginActivity.this, msg);
            focusCodeInput();
            MethodBeat.o(67875);
        }

        @Override
        public void onAuthSuccess(AccountState p) {
            MethodBeat.i(67876);
            AccountNavigator.navigateAfterLogin(ThirdOpenBindForLoginActivity.this, p);
            MethodBeat.o(67876);
        }
    };

    private SecurityContract.SecurityView accountPresenter;

    private String accountMobile;
    private CountryCode countryCode;
    private OAuthToken authInfo;
    private WechatUserInfo thirdUserInfo;

    @Override
    public int getThemeResId() {
        return R.style.x2;
    }

    /**
     * This fixed tag is passed as the third argument to both loadDetail and loadHistory.
     */
    public String showNetworkToast() {
        return "bind_wechat";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67446);

        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // These extra keys must match the ones written in start(). A missing extra leaves its
        // field null, and getCountryCode handles a null countryCode.
        accountMobile = getIntent().getStringExtra("account_mobile");
        countryCode = getIntent().getParcelableExtra("account_country_code");
        authInfo = getIntent().getParcelableExtra("account_auth_info");
        thirdUserInfo = getIntent().getParcelableExtra("account_third_user_info");
        setPhoneDisplay(countryCode, accountMobile);

        // Both presenters share one FallbackCloudService instance. The account presenter also gets
        // the delegating account repository.
        DataRepository dataRepo = new DataRepository(this);
        StubDataApi cloudService = new StubDataApi(this);
        FallbackCloudService cloudServiceWithFallback = new FallbackCloudService(dataRepo, cloudService);

        StubAccountRepository accountRepo = new StubAccountRepository(this);
        DefaultAccountRepository defaultRepo = new DefaultAccountRepository(this);
        DelegatingAccountRepository accountRepoWithFallback = new DelegatingAccountRepository(accountRepo, defaultRepo);

        // The presenter instances are not kept here. Their fields are filled only through the
        // callbacks.
        new ListPresenter(bindCallback, cloudServiceWithFallback);
        new AccountAuthPresenter(accountCallback, cloudServiceWithFallback, accountRepoWithFallback);
        MethodBeat.o(67446);
    }

    @Override
    protected void sendCode() {
        MethodBeat.i(67447);
        bindPresenter.loadDetail(accountMobile, getCountryCode(), showNetworkToast());
        MethodBeat.o(67447);
    }

    @Override
    protected void requestCode() {
        MethodBeat.i(67448);
        bindPresenter.loadHistory(accountMobile, getCountryCode(), showNetworkToast());
        MethodBeat.o(67448);
    }

    @Override
    protected void verifyCode(String code) {
        MethodBeat.i(67449);
        // An empty code is rejected locally with a toast and no request is sent. MethodBeat.o runs
        // before the early return so the trace stays paired.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showResString(this, R.string.c6a);
            MethodBeat.o(67449);
            return;
        }
        extractNumber(code);
        MethodBeat.o(67449);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(67450);
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Both presenters are released without null checks, which assumes both attached during
        // onCreate.
        bindPresenter.destroy();
        accountPresenter.destroy();
        MethodBeat.o(67450);
    }

    /**
     * Any account switch closes this screen. A null event is ignored.
     */
    public void onEventMainThread(SwitchAccountEvent event) {
        MethodBeat.i(67451);
        if (event != null) {
            finish();
        }
        MethodBeat.o(67451);
    }

    public void onEventMainThread(AccountBaseEvent event) {
        MethodBeat.i(67452);
        if (event != null) {
            finish();
        }
        MethodBeat.o(67452);
    }

    private void extractNumber(String code) {
        MethodBeat.i(67453);
        // The register params carry the phone, the country ISO code, the entered code, the token
        // and the third-party profile. The login params carry only the token.
        ThirdPartyRegisterParams params = new ThirdPartyRegisterParams(accountMobile, getCountryCode(), code, authInfo, thirdUserInfo);
        PlatformLoginParams paramsL = new PlatformLoginParams(authInfo);
        accountPresenter.loginWithSessionKey(params, paramsL);
        MethodBeat.o(67453);
    }

    private String getCountryCode() {
        // Returns ios2, or null when no country code extra was given.
        return countryCode != null ? countryCode.ios2 : null;
    }

    /**
     * Call this to open the screen. The extra keys written here are the ones onCreate reads.
     */
    public static void start(Context context, String accountMobile, CountryCode countryCode, OAuthToken authInfo, WechatUserInfo thirdUserInfo) {
        MethodBeat.i(67454);
        Intent intent = new Intent(context, ThirdOpenBindForLoginActivity.class);
        intent.putExtra("account_mobile", accountMobile);
        intent.putExtra("account_country_code", countryCode);
        intent.putExtra("account_auth_info", authInfo);
        intent.putExtra("account_third_user_info", thirdUserInfo);
        context.startActivity(intent);
        MethodBeat.o(67454);
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
