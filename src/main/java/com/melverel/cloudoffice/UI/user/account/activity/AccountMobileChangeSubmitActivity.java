package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melverel.api.model.MobileChangeResult;
import com.melverel.api.model.ValidateCodeResult;
import com.melverel.cloudoffice.R;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.UI.user.account.event.MobileChangedEvent;
import com.melverel.cloudoffice.UI.user.account.mvp.presenter.MobileChangePresenter;
import com.melverel.cloudoffice.UI.user.account.mvp.presenter.MobileChangePresenterFactory;
import com.melverel.cloudoffice.UI.user.account.mvp.view.MobileChangeSubmitView;
import com.melverel.cloudoffice.UI.user.base.activity.BaseValidateCodeActivity;
import com.melverel.cloudoffice.Util.toast.ToastHelper;

import de.greenrobot.event.EventBus;

public class AccountMobileChangeSubmitActivity extends BaseValidateCodeActivity implements MobileChangeSubmitView {
    private CountryCode countryCode;
    MobileChangePresenter presenter;
    /**
     * True from onRequestStart to onRequestEnd; verifyCode ignores taps while it is set.
     */
    private boolean requesting;
    private String mobile;
    private String password;
    private boolean bindMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        this.presenter = MobileChangePresenterFactory.create(this);
        this.mobile = getIntent().getStringExtra("account_mobile");
        this.password = getIntent().getStringExtra("account_password");
        // May be null if the caller passed no country; getCountryIso then returns null.
        this.countryCode = (CountryCode) getIntent().getParcelableExtra("account_country_code");
        this.bindMode = getIntent().getBooleanExtra("bind_or_change_mobile", false);
        setPhoneDisplay(this.countryCode, this.mobile);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy(), and the presenter is handed back to its factory
        // for this view.
        EventBus.getDefault().unregister(this);
        MobileChangePresenterFactory.release(this.presenter, this);
        super.onDestroy();
    }

    @Override
    protected void requestCode() {
        // No send-count check on this screen: the code is sent at once.
        sendCode();
    }

    @Override
    protected void sendCode() {
        // The third argument is always null from this screen.
        this.presenter.sendValidateCode(this.mobile, getCountryIso(), null);
    }

    @Override
    protected void verifyCode(String code) {
        if (!this.requesting) {
            if (TextUtils.isEmpty(code)) {
                // The empty-code tip wording depends on whether a code was already sent.
                if (isCodeSent()) {
                    ToastHelper.showFormatted(this, R.string.password_find_vcode_empty_tip, new Object[0]);
                } else {
                    ToastHelper.showFormatted(this, R.string.password_find_vcode_empty_tip1, new Object[0]);
                }
            } else {
                this.presenter.changeMobile(this.mobile, getCountryIso(), code, this.password);
            }
        }
    }

    private String getCountryIso() {
        if (this.countryCode == null) {
            return null;
        }
        return this.countryCode.ios2;
    }

    @Override
    public void onRequestStart() {
        this.requesting = true;
        showLoadDialog(null, false, false);
    }

    @Override
    public void onRequestEnd() {
        this.requesting = false;
        dismissLoadDialog();
    }

    @Override
    public void onMobileChanged(MobileChangeResult result) {
        ToastHelper.showFormatted(this, this.bindMode ? R.string.account_safe_bind_mobile_success : R.string.account_safe_change_mobile_success, new Object[0]);
        // Posted before finish() so the first screen, which listens for this event, closes as
        // well.
        MobileChangedEvent.post(this.bindMode, this.mobile);
        finish();
    }

    @Override
    public void onChangeError(int state, String message, MobileChangeResult result) {
        ToastHelper.show(this, message);
    }

    @Override
    public void onSendCodeStart() {
        // Unlike change requests, sending a code does not set requesting, so a submit is not
        // blocked during it.
        showLoadDialog(null, true, false);
    }

    @Override
    public void onSendCodeEnd() {
        dismissLoadDialog();
    }

    @Override
    public void onSendCodeSuccess(ValidateCodeResult result) {
        // The countdown starts only after the send succeeds; a failed send just shows the message.
        setCodeSent(true);
        ToastHelper.showFormatted(this, R.string.validate_code_send_success, new Object[0]);
        this.countDownTimer.start();
    }

    @Override
    public void onSendCodeError(int state, String message, ValidateCodeResult result) {
        ToastHelper.show(this, message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    public static void launch(Context context, String mobile, String password, CountryCode countryCode, boolean needVerifyCode, boolean bindMode) {
        Intent intent = new Intent(context, AccountMobileChangeSubmitActivity.class);
        intent.putExtra("account_mobile", mobile);
        intent.putExtra("account_password", password);
        intent.putExtra("account_country_code", countryCode);
        intent.putExtra("bind_or_change_mobile", bindMode);
        // Stored in the intent for the base validate-code activity to read.
        putMessageSent(intent, needVerifyCode);
        context.startActivity(intent);
    }
}
