package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.login.PasswordLoginParams;
import com.melverel.account.model.AccountResponse;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.CountryCode;
import com.melverel.account.presenter.ListPresenter;
import com.melverel.account.presenter.PresenterContract;
import com.melverel.util2.AuthHelper;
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
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Screen for entering the SMS code to log in with a mobile number. Unlike the registration screen,
 * it reads its extras only from the intent and saves no instance state.
 */
public class SmsLoginValidateActivity extends BaseValidateCodeActivity {

    String mobile;
    CountryCode countryCode;

    SecurityContract.SecurityView loginRequester;
    PresenterContract.View2 codeSender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(68013);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        FallbackCloudService cloudApi = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        DelegatingAccountRepository accountApi = new DelegatingAccountRepository(new StubAccountRepository(this), new DefaultAccountRepository(this));
        // Both presenter constructors call back into the listeners, which set loginRequester and
        // codeSender. Those fields are used without null checks afterwards.
        new AccountAuthPresenter(validateListener, cloudApi, accountApi);
        new ListPresenter(loginListener,cloudApi);
        mobile = getIntent().getStringExtra("account_mobile");
        countryCode = getIntent().getParcelableExtra("account_country_code");
        updateMobileText();
        // Opens the keyboard on the code field after a 400 ms delay.
        KeyboardUtils.showSoftInput(mCodeEt,400L);
        MethodBeat.o(68013);
    }

    private void updateMobileText() {
        MethodBeat.i(68015);

        StringBuilder sb = new StringBuilder();
        // The "+code " prefix is shown only for a complete country code, for example "+86 "
        // followed by the formatted number. Otherwise only the number is shown.
        if (countryCode != null && !countryCode.isIncomplete()) {
            sb.append("+").append(countryCode.code).append(" ");
        }
        sb.append(NetworkUtil.formatMobile(mobile));

        mMobileTv.setText(sb.toString());
        MethodBeat.o(68015);
    }

    private String getCountryIso() {
        // Yields null when no country code was passed, so requests go out without a country.
        return countryCode != null ? countryCode.ios2 : null;
    }

    /**
     * Receives the results of code sending. A successful send shows a toast and calls onCodeSent.
     */
    private PresenterContract.ViewCallback loginListener = new PresenterContract.ViewProxy() {

        @Override
        public void showItems(ApiCredential response) {
            MethodBeat.i(67710);
            ToastUtils.showResString(SmsLoginValidateActivity.this, R.string.db4);
            onCodeSent();
            MethodBeat.o(67710);
        }

        @Override
        public void showItemsError(int code, String msg, ApiCredential response) {
            MethodBeat.i(67713);
            ToastUtils.show(SmsLoginValidateActivity.this, msg);
            MethodBeat.o(67713);
        }

        @Override
        public void showStatus(int errCode, String errMsg) {
            MethodBeat.i(67712);
            ToastUtils.show(SmsLoginValidateActivity.this, errMsg);
            MethodBeat.o(67712);
        }

        @Override
        public void setLoading(boolean b) {
            MethodBeat.i(67709);
            if (b) {
                showLoadDialog();
            } else {
                hideLoading();
            }
            MethodBeat.o(67709);
        }

        @Override
        public void setFlag(int flag, boolean enable) {
            MethodBeat.i(67711);
            onSendTimesChecked(flag, enable);
            MethodBeat.o(67711);
        }

        @Override
        public void showResult(PresenterContract.View2 view) {
            codeSender = view;
        }
    };

    /**
     * Receives the results of the login request. Code and account errors clear the entered code so
     * the user must type it again.
     */
    private SecurityContract.SecurityPresenter validateListener = new SecurityContract.SecurityViewDelegate() {

        @Override
        public void onRequestFinished() {
            MethodBeat.i(67957);
            mConfirmButton.setClickable(true);
            MethodBeat.o(67957);
        }

        @Override
        public void prepareLogin() {
            MethodBeat.i(67956);
            mConfirmButton.setClickable(false);
            MethodBeat.o(67956);
        }

        @Override
        public void showLoading(boolean loading) {
            MethodBeat.i(67958);
            if (loading) {
                showLoadingRes(R.string.bkw);
            } else {
                hideLoading();
            }
            MethodBeat.o(67958);
        }

        // SMS login uses the same loading text and hiding as the general loading callback.
        @Override
        public void showSyncLoading(boolean loading) {
            MethodBeat.i(67959);
            if (loading) {
                showLoadingRes(R.string.bkw);
            } else {
                hideLoading();
            }
            MethodBeat.o(67959);
        }

        @Override
        public void showError(int errCode, String errMsg, CodeResult result) {
            MethodBeat.i(67960);
            ToastUtils.show(SmsLoginValidateActivity.this, errMsg);
            clearCodeInput();
            MethodBeat.o(67960);
        }

        @Override
        public void showError(int errCode, String errMsg, AccountResponse result) {
            MethodBeat.i(67961);
            ToastUtils.show(SmsLoginValidateActivity.this, errMsg);
            clearCodeInput();
            MethodBeat.o(67961);
        }

        @Override
        public void showError(int errCode, String errMsg, AccountInfo data) {
            MethodBeat.i(67962);
            ToastUtils.show(SmsLoginValidateActivity.this, errMsg);
            clearCodeInput();
            MethodBeat.o(67962);
        }

        @Override
        public void onAuthSuccess(AccountState state) {
            MethodBeat.i(67963);
            AccountNavigator.navigateAfterLogin(SmsLoginValidateActivity.this, state);
            MethodBeat.o(67963);
        }

        @Override
        public void setPresenter(SecurityContract.SecurityView view) {
            loginRequester = view;
        }
    };

    @Override
    protected void onDestroy() {
        MethodBeat.i(68014);
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Throws if either presenter view was never attached.
        codeSender.destroy();
        loginRequester.destroy();
        MethodBeat.o(68014);
    }

    @Override
    protected void requestCode(){
        MethodBeat.i(68017);
        codeSender.loadHistory(mobile, getCountryIso(), getPageTag());
        MethodBeat.o(68017);
    }

    @Override
    protected void sendCode() {
        MethodBeat.i(68016);
        codeSender.loadDetail(mobile, getCountryIso(), getPageTag());
        MethodBeat.o(68016);
    }

    @Override
    protected void verifyCode(String validateCode) {
        MethodBeat.i(68018);
        if (TextUtils.isEmpty(validateCode)) {
            ToastUtils.showResString(this, R.string.c2f);
            MethodBeat.o(68018);
            return;
        }

        // A fresh 10-character random string is generated for each submit and passed with the
        // login parameters together with the mobile number.
        String nonce = AuthHelper.randomString(10, true, true, true);
        PasswordLoginParams params = new PasswordLoginParams(mobile, nonce);
        // Uses the null-tolerant country lookup, so a missing country code does not throw here.
        params.setCountry(getCountryIso());
        params.setVerificationCode(validateCode);
        loginRequester.loginByMobile(params);
        MethodBeat.o(68018);
    }

    @Override
    public int getThemeResId() {
        return R.style.x2;
    }

    public String getPageTag() {
        // This tag is sent with code requests to identify the SMS login page.
        return "login_from_sms";
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    public void onEventMainThread(SwitchAccountEvent switchEvent) {
        MethodBeat.i(68019);
        if (switchEvent != null) {
            finish();
        }
        MethodBeat.o(68019);
    }

    /**
     * Passes only the mobile number and country code. There is no existing-mobile flag, unlike the
     * registration launch.
     */
    public static void launch(Context context, String mobile, CountryCode code) {
        MethodBeat.i(68020);
        Intent intent = new Intent(context, SmsLoginValidateActivity.class);
        intent.putExtra("account_mobile", mobile);
        intent.putExtra("account_country_code", code);
        context.startActivity(intent);
        MethodBeat.o(68020);
    }
}
