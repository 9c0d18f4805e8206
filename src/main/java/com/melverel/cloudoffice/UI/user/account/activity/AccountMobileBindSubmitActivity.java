package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.DetailedResponse;
import com.melverel.account.presenter.ListPresenter;
import com.melverel.account.presenter.PresenterContract;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.e.TokenEvent;
import com.melverel.cloudoffice.UI.user.base.activity.BaseValidateCodeActivity;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 开启验证码的绑定或改变手机号
 */

public class AccountMobileBindSubmitActivity extends BaseValidateCodeActivity {

    /**
     * mobile and password come only from the launching intent and are passed unchanged to the
     * verify call on submit.
     */
    private String mobile, password;
    private CountryCode countryCode;
    private PresenterContract.View2 sendCodeHandle;
    /**
     * Set only by setBindSubmitting; while true, submitCode ignores further taps so a second bind
     * request cannot start while one is in flight.
     */
    private boolean isSubmitting;
    private boolean bindOrChangeMobile;
    private ProfileContract.ProfileView verifyHandle;

    /**
     * Callback for the code-sending presenter; the presenter hands back its own handle through
     * setView, which is the only place sendCodeHandle is assigned.
     */
    private PresenterContract.ViewCallback sendCodeView = new PresenterContract.ViewProxy() {
        @Override
        public void setLoading(boolean loading) {
            MethodBeat.i(67748);
            if (loading) {
                AccountMobileBindSubmitActivity.this.showLoadDialog(null, true, false);
            } else {
                AccountMobileBindSubmitActivity.this.dismissLoadDialog();
            }
            MethodBeat.o(67748);
        }

        // Reached when the code request succeeds: the code is marked as sent before the countdown
        // starts, so an empty submit afterwards shows the "code sent" prompt, not the "request a
        // code" one.
        @Override
        public void showItems(ApiCredential apiCredential) {
            MethodBeat.i(67749);
            AccountMobileBindSubmitActivity.this.setCodeSent(true);
            ToastUtils.showResString(AccountMobileBindSubmitActivity.this, R.string.db4, new Object[0]);
            AccountMobileBindSubmitActivity.this.startCountDown();
            MethodBeat.o(67749);
        }

        @Override
        public void showItemsError(int state, String msg, ApiCredential result) {
            MethodBeat.i(67750);
            ToastUtils.show(AccountMobileBindSubmitActivity.this, msg);
            MethodBeat.o(67750);
        }

        @Override
        public void setFlag(int what, boolean flag) {
            MethodBeat.i(67751);
            AccountMobileBindSubmitActivity.this.onSendTimesChecked(what, flag);
            MethodBeat.o(67751);
        }

        @Override
        public void showStatus(int state, String msg) {
            MethodBeat.i(67752);
            ToastUtils.show(AccountMobileBindSubmitActivity.this, msg);
            MethodBeat.o(67752);
        }

        @Override
        public void showResult(PresenterContract.View2 view) {
            MethodBeat.i(67753);
            // sendCode, sendVoiceCode and onDestroy all dereference this handle, so they depend on
            // the presenter having called setView during construction.
            AccountMobileBindSubmitActivity.this.sendCodeHandle = view;
            MethodBeat.o(67753);
        }
    };

    /**
     * Callback for the bind presenter; attachView supplies verifyHandle, used by submitCode and
     * onDestroy.
     */
    private ProfileContract.ProfilePresenter bindView = new ProfileContract.ProfileViewDelegate() {

        @Override
        public void setCodeLoading(boolean loading) {
            MethodBeat.i(67944);
            if (loading) {
                isSubmitting = true;
                // Unlike the code-sending dialog, this one is shown with a different second flag
                // while the bind request runs.
                AccountMobileBindSubmitActivity.this.showLoadDialog(null, false, false);
            } else {
                isSubmitting = false;
                AccountMobileBindSubmitActivity.this.dismissLoadDialog();
            }
            MethodBeat.o(67944);
        }

        @Override
        public void showDetailResponse(DetailedResponse response) {
            MethodBeat.i(67945);
            // bindOrChangeMobile picks both the success message and the flag posted with the new
            // number in TokenEvent.
            ToastUtils.showResString(AccountMobileBindSubmitActivity.this, bindOrChangeMobile ? R.string.bq : R.string.c_, new Object[0]);
            TokenEvent.post(bindOrChangeMobile, mobile);
            finish();
            MethodBeat.o(67945);
        }

        @Override
        public void showErrorDetail(int errno, String errmsg, DetailedResponse response) {//异常
            MethodBeat.i(67946);
            ToastUtils.show(AccountMobileBindSubmitActivity.this, errmsg);
            // Only a failed bind reaches the base class failure hook; success closes the screen.
            AccountMobileBindSubmitActivity.this.setConfirmEnabled(true);
            MethodBeat.o(67946);
        }

        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            MethodBeat.i(67947);
            verifyHandle = view;
            MethodBeat.o(67947);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67788);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the pair must stay balanced.
        EventBus.getDefault().register(this);
        FallbackCloudService cloudService = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        // Both presenters are built for their side effect of calling setView and attachView; the
        // objects themselves are not kept.
        new ListPresenter(sendCodeView, cloudService);
        new AccountPresenter(bindView, cloudService);
        mobile = getIntent().getStringExtra("account_mobile");
        password = getIntent().getStringExtra("account_password");
        // countryCode may be null when the extra is absent; getCountryIsoCode then yields null.
        countryCode = getIntent().getParcelableExtra("account_country_code");
        bindOrChangeMobile = getIntent().getBooleanExtra("bind_or_change_mobile", false);
        setPhoneDisplay(countryCode, mobile);
        MethodBeat.o(67788);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(67789);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Detaches both handles after unregistering; a presenter that never called back would
        // leave a null handle here.
        sendCodeHandle.destroy();
        verifyHandle.destroy();
        MethodBeat.o(67789);
    }

    @Override
    public void onWindowFocusChanged(boolean b) {
        super.onWindowFocusChanged(b);
        MethodBeat.at(this, b);
    }


    @Override
    protected void sendCode() {
        MethodBeat.i(67790);
        sendCodeHandle.loadDetail(mobile, getCountryIsoCode(), getCodeType());
        MethodBeat.o(67790);
    }

    @Override
    protected void requestCode() {
        MethodBeat.i(67791);
        sendCodeHandle.loadHistory(mobile, getCountryIsoCode(), getCodeType());
        MethodBeat.o(67791);
    }

    @Override
    protected void verifyCode(String code) {
        MethodBeat.i(67792);
        // Drops repeat submits while a bind is pending.
        if (isSubmitting) {
            MethodBeat.o(67792);
            return;
        }

        // An empty code never reaches the server; the hint depends on whether a code was already
        // requested.
        if (TextUtils.isEmpty(code)) {
            if (isCodeSent()) {
                ToastUtils.showResString(this, R.string.c2f, new Object[0]);
            } else {
                ToastUtils.showResString(this, R.string.c2g, new Object[0]);
            }

            MethodBeat.o(67792);
            return;
        }

        verifyHandle.showDetail(mobile, getCountryIsoCode(), code, password);
        MethodBeat.o(67792);
    }

    private String getCountryIsoCode() {
        // Null-safe: a missing country code sends null rather than failing.
        return countryCode == null ? null : countryCode.ios2;
    }

    /**
     * Carries the extras onCreate reads; the keys here must match the ones read there.
     */
    public static void start(Context context, String mobile, String password, CountryCode code, boolean singleTop, boolean bindOrChangeMobile) {
        MethodBeat.i(67793);
        Intent intent = new Intent(context, AccountMobileBindSubmitActivity.class);
        intent.putExtra("account_mobile", mobile);
        intent.putExtra("account_password", password);
        intent.putExtra("account_country_code", code);
        intent.putExtra("bind_or_change_mobile", bindOrChangeMobile);
        putMessageSent(intent, singleTop);
        context.startActivity(intent);
        MethodBeat.o(67793);
    }

    public String getCodeType() {
        // Sent with every code request so the server issues a code of the bind type.
        return "bind_mobile";
    }
}
