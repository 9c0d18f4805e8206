package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.login.ValidateCodeParams;
import com.melverel.account.model.AccountResponse;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.UserSession;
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
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.prefs.FlagHelper;

/**
 * Screen for entering the SMS code that completes registration for the mobile number and country
 * code it was launched with. The three keys it reads are the ones written by launch() and by
 * onSaveInstanceState, so they must stay in step.
 */
public class RegisterSubmitActivity extends BaseValidateCodeActivity {

    private PresenterContract.View2 codeSender;
    private SecurityContract.SecurityView submitter;
    private String mobile;
    private CountryCode countryCode;
    private boolean mobileExists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67881);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        readArguments(savedInstanceState);
        // The presenters must be created before any code request. Each constructor hands a view
        // back through setView or attachView, which fills codeSender and submitter. Until then
        // both fields are null.
        initPresenters();
        fillView(savedInstanceState);
        MethodBeat.o(67881);
    }

    protected void readArguments(Bundle savedInstanceState) {
        MethodBeat.i(67882);
        Intent intent = getIntent();
        // A restored state takes precedence over the launch intent. When neither holds a value,
        // mobile and countryCode stay null and mobileExists defaults to false.
        if (savedInstanceState != null) {
            mobile = savedInstanceState.getString("account_mobile");
            countryCode = savedInstanceState.getParcelable("account_country_code");
            mobileExists = savedInstanceState.getBoolean("account_exist_mobile", false);
        } else {
            mobile = intent.getStringExtra("account_mobile");
            countryCode = intent.getParcelableExtra("account_country_code");
            mobileExists = intent.getBooleanExtra("account_exist_mobile", false);
        }
        MethodBeat.o(67882);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(67883);
        super.onSaveInstanceState(outState);
        outState.putString("account_mobile", mobile);
        outState.putParcelable("account_country_code", countryCode);
        outState.putBoolean("account_exist_mobile", mobileExists);
        MethodBeat.o(67883);
    }

    protected void initPresenters() {
        MethodBeat.i(67884);
        FallbackCloudService cloudApi = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        DelegatingAccountRepository accountApi = new DelegatingAccountRepository(new StubAccountRepository(this), new DefaultAccountRepository(this));
        // The presenter instances are not kept in fields. The activity holds only the views they
        // pass back to the listeners below.
        new ListPresenter(loginListener, cloudApi);
        new AccountAuthPresenter(registerListener, cloudApi, accountApi);
        MethodBeat.o(67884);
    }

    protected void fillView(Bundle savedInstanceState) {
        MethodBeat.i(67885);
        setPhoneDisplay(countryCode, mobile);
        MethodBeat.o(67885);
    }

    @Override
    protected void sendCode() {
        MethodBeat.i(67886);
        sendMobileCode();
        MethodBeat.o(67886);
    }

    @Override
    protected void requestCode() {
        MethodBeat.i(67887);
        codeSender.loadHistory(mobile, getCountryIso(), getPageTag());
        MethodBeat.o(67887);
    }

    private String getCountryIso() {
        // Yields null when no country code was supplied, so code requests can still be sent
        // without a country.
        return countryCode == null ? null : countryCode.ios2;
    }

    private void sendMobileCode() {
        MethodBeat.i(67888);
        codeSender.loadDetail(mobile, getCountryIso(), getPageTag());
        MethodBeat.o(67888);
    }

    @Override
    protected void verifyCode(String validateCode) {
        MethodBeat.i(67889);
        submitRegistration(validateCode);
        MethodBeat.o(67889);
    }

    /**
     * Receives the results of code sending. A successful send shows a toast and calls onCodeSent
     * so the base screen can update its code-request state.
     */
    private PresenterContract.ViewCallback loginListener = new PresenterContract.ViewProxy() {
        @Override
        public void showItems(ApiCredential credential) {
            MethodBeat.i(67554);
            ToastUtils.showResString(RegisterSubmitActivity.this, R.string.db4);
            onCodeSent();
            MethodBeat.o(67554);
        }

        @Override
        public void showStatus(int errCode, String errMsg) {
            MethodBeat.i(67557);
            ToastUtils.show(RegisterSubmitActivity.this, errMsg);
            MethodBeat.o(67557);
        }

        @Override
        public void setFlag(int flag, boolean enable) {
            MethodBeat.i(67556);
            onSendTimesChecked(flag, enable);
            MethodBeat.o(67556);
        }

        @Override
        public void showResult(PresenterContract.View2 view) {
            MethodBeat.i(67558);
            codeSender = view;
            MethodBeat.o(67558);
        }

        @Override
        public void setLoading(boolean loading) {
            MethodBeat.i(67553);
            if (loading) {
                showLoadDialog();
            } else {
                hideLoading();
            }
            MethodBeat.o(67553);
        }

        @Override
        public void showItemsError(int code, String msg, ApiCredential response) {
            MethodBeat.i(67555);
            ToastUtils.show(RegisterSubmitActivity.this, msg);
            MethodBeat.o(67555);
        }
    };

    /**
     * Receives the results of registration. Every validation or account error clears the typed
     * code, so the user has to enter it again. A user session error only shows the message.
     */
    private SecurityContract.SecurityPresenter registerListener = new SecurityContract.SecurityViewDelegate() {

        @Override
        public void onRequestFinished() {
            MethodBeat.i(67436);
            // Re-enables the confirm button that onSubmitStarted disabled, so the same code cannot
            // be submitted twice while a request is in flight.
            mConfirmButton.setClickable(true);
            MethodBeat.o(67436);
        }

        @Override
        public void prepareLogin() {
            MethodBeat.i(67435);
            mConfirmButton.setClickable(false);
            MethodBeat.o(67435);
        }

        @Override
        public void showLoading(boolean loading) {
            MethodBeat.i(67437);
            if (loading) {
                showLoadDialog(null, false, false);
            } else {
                hideLoading();
            }
            MethodBeat.o(67437);
        }

        @Override
        public void showError(int errCode, String errMsg, CodeResult result) {
            MethodBeat.i(67439);
            ToastUtils.show(RegisterSubmitActivity.this, errMsg);
            clearCodeInput();
            MethodBeat.o(67439);
        }

        @Override
        public void showError(int errCode, String errMsg, AccountResponse result) {
            MethodBeat.i(67440);
            ToastUtils.show(RegisterSubmitActivity.this, errMsg);
            clearCodeInput();
            MethodBeat.o(67440);
        }

        @Override
        public void showError(int errCode, String errMsg, AccountInfo data) {
            MethodBeat.i(67441);
            ToastUtils.show(RegisterSubmitActivity.this, errMsg);
            clearCodeInput();
            MethodBeat.o(67441);
        }

        @Override
        public void onAuthSuccess(AccountState state) {
            MethodBeat.i(67438);
            AccountNavigator.navigateAfterLogin(RegisterSubmitActivity.this, state);

            // Sync is enabled only after registration succeeds. The flag is stored through the
            // application context, not the activity, because navigation may end this screen.
            FlagHelper.create(getApplicationContext()).setSyncEnabled(true);
            MethodBeat.o(67438);
        }

        @Override
        public void showError(int errCode, String errMsg, UserSession data) {
            MethodBeat.i(67442);
            ToastUtils.show(RegisterSubmitActivity.this, errMsg);
            MethodBeat.o(67442);
        }

        @Override
        public void setPresenter(SecurityContract.SecurityView view) {
            MethodBeat.i(67443);
            submitter = view;
            MethodBeat.o(67443);
        }
    };

    @Override
    protected void onDestroy() {
        MethodBeat.i(67890);
        super.onDestroy();
        EventBusUtil.unregister(this);
        // This assumes initPresenters ran and both views were attached. If either is still null
        // here, a NullPointerException is thrown.
        codeSender.destroy();
        submitter.destroy();
        MethodBeat.o(67890);
    }

    private void submitRegistration(String validateCode) {
        MethodBeat.i(67891);
        // An empty code never reaches the presenter. The user only sees a toast.
        if (TextUtils.isEmpty(validateCode)) {
            ToastUtils.showResString(this, R.string.c2f);
            MethodBeat.o(67891);
            return;
        }

        ValidateCodeParams params = new ValidateCodeParams(mobile);
        // Like code requests, this goes through getCountryIso, so a launch without a country
        // code submits no country.
        params.setCountry(getCountryIso());
        params.setVerificationCode(validateCode);

        // The true argument marks the registration as mobile-based.
        doRegister(true, params);
        MethodBeat.o(67891);
    }

    private void doRegister(boolean usingMobile, ValidateCodeParams params) {
        MethodBeat.i(67892);
        submitter.loginWithBundle(usingMobile, params);
        MethodBeat.o(67892);
    }

    @Override
    public int getThemeResId() {
        return R.style.x2;
    }

    /**
     * This tag is sent with every code and history request, so the server can tell which page
     * asked for the code.
     */
    public String getPageTag() {
        return "register_mobile";
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Any account switch closes this screen.
     */
    public void onEventMainThread(SwitchAccountEvent switchEvent) {
        MethodBeat.i(67893);
        if (switchEvent!=null) {
            finish();
        }
        MethodBeat.o(67893);
    }

    /**
     * Starts the screen with the extras that readArguments expects. The mobile number and country
     * code may be null.
     */
    public static void launch(Context context, String mobile, CountryCode countryCode, boolean mobileExists){
        MethodBeat.i(67894);
        Intent it = new Intent(context,RegisterSubmitActivity.class);
        it.putExtra("account_mobile",mobile);
        it.putExtra("account_country_code",countryCode);
        it.putExtra("account_exist_mobile",mobileExists);
        context.startActivity(it);
        MethodBeat.o(67894);
    }

}
