package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.api.model.MobileCheckResult;
import com.melverel.cloudoffice.R;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.UI.user.account.event.MobileChangedEvent;
import com.melverel.cloudoffice.UI.user.account.mvp.presenter.AccountMobileChangePresenter;
import com.melverel.cloudoffice.UI.user.account.mvp.view.AccountMobileChangeView;
import com.melverel.cloudoffice.UI.user.account.mvp.view.AccountPageView;
import com.melverel.cloudoffice.Util.EventBusHelper;
import com.melverel.cloudoffice.Util.InputMethodHelper;
import com.melverel.cloudoffice.Util.LayoutListenerHelper;
import com.melverel.cloudoffice.Util.NetworkHelper;
import com.melverel.cloudoffice.Util.toast.ToastHelper;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

public class AccountMobileChangeActivity extends AccountBaseActivity implements AccountMobileChangeView {
    boolean bindMode;
    @BindView(R.id.country_code)
    TextView mCountryCodeTv;
    @BindView(R.id.country_name)
    TextView mCountryNameTv;
    @BindView(R.id.mobile)
    XMultiSizeEditText mMobileInput;
    @BindView(R.id.okButton)
    View mOkButton;
    @BindView(R.id.password)
    XMultiSizeEditText mPasswordInput;
    @BindView(R.id.message)
    TextView mTipTv;
    CountryCode countryCode;
    AccountMobileChangePresenter accountPresenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBusHelper.register(this);
        this.accountPresenter = new AccountMobileChangePresenter(this);
        // bindMode is already set here because parseIntent runs before this point; it picks both
        // the title and the tip text.
        setTitle(this.bindMode ? R.string.account_safe_bind_mobile : R.string.account_safe_change_mobile);
        this.mTipTv.setText(this.bindMode ? R.string.account_safe_bind_mobile_message : R.string.account_safe_change_mobile_message);
        // Fixes the country name's width after the first layout pass so that changing the country
        // later does not resize the row.
        this.mCountryNameTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Pin the country name to the width of its first layout pass.
                LayoutListenerHelper.removeListener(AccountMobileChangeActivity.this.mCountryNameTv, this);
                ViewGroup.LayoutParams layoutParams = AccountMobileChangeActivity.this.mCountryNameTv.getLayoutParams();
                int width = AccountMobileChangeActivity.this.mCountryNameTv.getWidth();
                layoutParams.width = width;
                AccountMobileChangeActivity.this.mCountryNameTv.setLayoutParams(layoutParams);
            }
        });
        // Starts from the default country; a pick from the country list replaces it in
        // onActivityResult.
        this.countryCode = CountryCode.defaultChina();
        refreshCountryView();
        // Delayed so the keyboard opens after the window is shown; 400 ms.
        InputMethodHelper.showKeyboardDelayed(this.mMobileInput, 400L);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Defaults to change mode when the extra is absent.
        this.bindMode = intent.getBooleanExtra("bind_or_change_mobile", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_mobile_change;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        switch (i) {
            // 1001 is the request code passed to CountryCodeListActivity in onCountryCodeClick;
            // both must match.
            case 1001:
                // A cancelled pick or a missing intent keeps the current country.
                if (i2 != RESULT_OK || intent == null) {
                    return;
                }
                CountryCode fromIntent = CountryCode.fromIntent(intent);
                if (fromIntent != null) {
                    this.countryCode = fromIntent;
                    refreshCountryView();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        this.accountPresenter.detach();
    }

    @OnClick({2131690558})
    public void onOkBtnClick() {
        submitMobile();
    }

    @OnClick({2131691293})
    public void onCountryCodeClick() {
        CountryCodeListActivity.startForResult(this, 1001);
    }

    /**
     * Checks the network, then a non-empty mobile, then a non-empty password; only the first
     * failure is shown. The presenter then verifies them, and success arrives in onMobileChanged.
     */
    private void submitMobile() {
        if (!NetworkHelper.isNetworkAvailable(this)) {
            ToastHelper.showNoNetwork(this);
            return;
        }
        String mobile = this.mMobileInput.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastHelper.showFormatted(this, R.string.login_bind_mobile_input_empty_message, new Object[0]);
            return;
        }
        String password = this.mPasswordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastHelper.showFormatted(this, R.string.password_find_pwd_empty_tip, new Object[0]);
        } else {
            this.accountPresenter.checkMobile(mobile, getCountryIso(), password);
        }
    }

    /**
     * May return null when no country is set; that null is passed on to the presenter.
     */
    private String getCountryIso() {
        if (this.countryCode == null) {
            return null;
        }
        return this.countryCode.ios2;
    }

    private void refreshCountryView() {
        if (this.countryCode != null) {
            this.mCountryCodeTv.setText("+" + this.countryCode.code);
            this.mCountryNameTv.setText(this.countryCode.name);
        }
    }

    /**
     * The OK button stays unclickable until onRequestEnd so a second check cannot start while one
     * is running.
     */
    @Override
    public void onRequestStart() {
        this.mOkButton.setClickable(false);
        showLoadDialog(null, false, false);
    }

    @Override
    public void onRequestEnd() {
        this.mOkButton.setClickable(true);
        dismissLoadDialog();
    }

    @Override
    public void onMobileChanged(MobileCheckResult result) {
        // Goes on to the code step using the mobile and password from the check result, not the
        // input fields. needVerifyCode is always false here.
        AccountMobileChangeSubmitActivity.launch(this, result.getMobile(), result.getPassword(), this.countryCode, false, this.bindMode);
    }

    @Override
    public void onChangeError(int i, String str, MobileCheckResult result) {
        ToastHelper.show(this, str);
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected boolean isBackEnabled() {
        return true;
    }

    protected AccountPageView getAccountView() {
        return this;
    }

    /**
     * Posted by the submit screen after a successful change, so this screen closes along with it.
     */
    public void onEventMainThread(MobileChangedEvent mobileChangedEvent) {
        finish();
    }

    public static void launch(Context context, boolean bindMode) {
        Intent intent = new Intent(context, AccountMobileChangeActivity.class);
        intent.putExtra("bind_or_change_mobile", bindMode);
        context.startActivity(intent);
    }
}
