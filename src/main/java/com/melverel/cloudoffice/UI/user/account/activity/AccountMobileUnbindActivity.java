package com.melverel.cloudoffice.UI.user.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.ActionResponse;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CountryCode;
import com.melverel.account.presenter.ListPresenter;
import com.melverel.account.presenter.PresenterContract;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.e.ClearAccountEvent;
import com.melverel.cloudoffice.UI.user.base.activity.BaseValidateCodeActivity;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 解绑手机。
 */

public class AccountMobileUnbindActivity extends BaseValidateCodeActivity {

    /**
     * Assigned only through the send-code callback's setView.
     */
    private PresenterContract.View2 sendCodeHandle;
    private ProfileContract.ProfileView verifyHandle;
    /**
     * mobile is what is sent to the server; safeMobile is only displayed.
     */
    private String mobile, safeMobile;
    private CountryCode countryCode;

    private PresenterContract.ViewCallback sendCodeView = new PresenterContract.ViewProxy() {
        @Override
        public void setLoading(boolean isLoading) {
            MethodBeat.i(67994);
            if (isLoading) {
                // The get-code button is disabled during the request so it cannot be fired twice.
                mGetCodeButton.setClickable(false);
                showLoadDialog();
            } else {
                mGetCodeButton.setClickable(true);
                dismissLoadDialog();
            }
            MethodBeat.o(67994);
        }

        @Override
        public void showItems(ApiCredential apiCredential) {
            MethodBeat.i(67995);
            ToastUtils.showResString(AccountMobileUnbindActivity.this, R.string.db4, new Object[0]);
            AccountMobileUnbindActivity.this.startCountDown();
            MethodBeat.o(67995);
        }

        @Override
        public void showItemsError(int state, String msg, ApiCredential result) {
            MethodBeat.i(67996);
            // Falls back to a generic string when the server gives no message.
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showResString(AccountMobileUnbindActivity.this, R.string.db3, new Object[0]);
            } else {
                ToastUtils.show(AccountMobileUnbindActivity.this, msg);
            }
            MethodBeat.o(67996);
        }

        @Override
        public void setFlag(int what, boolean flag) {
            MethodBeat.i(67997);
            AccountMobileUnbindActivity.this.onSendTimesChecked(what, flag);
            MethodBeat.o(67997);
        }

        @Override
        public void showStatus(int state, String msg) {
            MethodBeat.i(67998);
            ToastUtils.show(AccountMobileUnbindActivity.this, msg);
            MethodBeat.o(67998);
        }

        @Override
        public void showResult(PresenterContract.View2 view) {
            MethodBeat.i(67999);
            sendCodeHandle = view;
            MethodBeat.o(67999);
        }
    };

    private ProfileContract.ProfilePresenter unbindView = new ProfileContract.ProfileViewDelegate() {

        @Override
        public void setVerificationLoading(boolean submitting) {
            MethodBeat.i(67827);
            if (submitting) {
                // Disabling the confirm button while submitting is this screen's guard against
                // duplicate unbind requests; submitCode has no flag of its own.
                mConfirmButton.setClickable(false);
                showLoadDialog();
            } else {
                mConfirmButton.setClickable(true);
                dismissLoadDialog();
            }
            MethodBeat.o(67827);
        }

        @Override
        public void showActionResponse(ActionResponse response) {
            MethodBeat.i(67828);
            ToastUtils.showResString(AccountMobileUnbindActivity.this, R.string.cy, new Object[0]);
            // ClearAccountEvent is posted before finish so listeners see the unbind while this
            // screen closes.
            ClearAccountEvent.post();
            finish();
            MethodBeat.o(67828);
        }

        @Override
        public void showErrorDetail(int errno, String errmsg, ActionResponse response) {
            MethodBeat.i(67829);
            ToastUtils.show(AccountMobileUnbindActivity.this, errmsg);
            AccountMobileUnbindActivity.this.setConfirmEnabled(true);
            MethodBeat.o(67829);
        }

        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            MethodBeat.i(67830);
            verifyHandle = view;
            MethodBeat.o(67830);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67595);
        super.onCreate(savedInstanceState);
        FallbackCloudService cloudService = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        new ListPresenter(sendCodeView, cloudService);
        new AccountPresenter(unbindView, cloudService);
        // On a fresh start values come from the intent; after recreation, from the saved state
        // under the same keys.
        if (savedInstanceState == null) {
            mobile = getIntent().getStringExtra("account_mobile");
            safeMobile = getIntent().getStringExtra("account_safe_mobile");
            // Read through CountryCode.fromIntent, not the raw parcelable extra.
            countryCode = CountryCode.fromIntent(getIntent());
        } else {
            mobile = savedInstanceState.getString("account_mobile");
            safeMobile = savedInstanceState.getString("account_safe_mobile");
            countryCode = savedInstanceState.getParcelable("account_country_code");
        }
        setPhoneDisplay(countryCode, safeMobile);
        // The extra text view from the shared layout is hidden here, and its click handler is
        // empty.
        mUselessTv.setVisibility(View.GONE);
        MethodBeat.o(67595);
    }

    @Override
    protected void sendCode() {
        MethodBeat.i(67596);
        sendCodeHandle.loadDetail(mobile, getCountryIsoCode(), getCodeType());
        MethodBeat.o(67596);
    }

    private String getCountryIsoCode() {
        return countryCode == null ? null : countryCode.ios2;
    }

    @Override
    protected void requestCode() {
        MethodBeat.i(67597);
        sendCodeHandle.loadHistory(mobile, getCountryIsoCode(), getCodeType());
        MethodBeat.o(67597);
    }

    @Override
    protected void verifyCode(String code) {
        MethodBeat.i(67598);
        // Empty input is refused locally with a single prompt, whether or not a code was sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showResString(this, R.string.c6a, new Object[0]);
            MethodBeat.o(67598);
            return;
        }

        // Only the code is submitted; mobile and country are not passed on this path.
        verifyHandle.showWarning(code);
        MethodBeat.o(67598);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("account_mobile", mobile);
        outState.putString("account_safe_mobile", safeMobile);
        outState.putParcelable("account_country_code", countryCode);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(67599);
        super.onDestroy();
        sendCodeHandle.destroy();
        verifyHandle.destroy();
        MethodBeat.o(67599);
    }

    /**
     * Kept so the generated binding can wire the view's click listener; it does nothing.
     */
    @OnClick(R.id.useless_tv)
    public void onClickUselessTv() {
    }

    public String getCodeType() {
        // Tells the server the code is for unbinding.
        return "unbind_mobile";
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
