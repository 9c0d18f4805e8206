package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.cloudoffice.UI.user2.login.LoginInfo;
import com.melverel.account.model.AccountResponse;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.KeyCheckResult;
import com.melverel.account.presenter.ListPresenter;
import com.melverel.account.presenter.PresenterContract;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.contract.AccountAuthPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.SecurityContract;
import com.melverel.cloudoffice.UI.user.account.entity.AccountState;
import com.melverel.cloudoffice.UI.user.account.e.SwitchAccountEvent;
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
 * 手机绑定无 Cookie 页面
 */

public class AccountMobileBindNoCookieActivity extends BaseValidateCodeActivity {

    private PresenterContract.View2 codePresenter;
    private SecurityContract.SecurityView confirmPresenter;

    String accountMobile;
    CountryCode countryCode;
    LoginInfo bindAndLoginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);

        DataRepository store = new DataRepository(this);
        FallbackCloudService api = new FallbackCloudService(store, new StubDataApi(this));
        DelegatingAccountRepository repository = new DelegatingAccountRepository(new StubAccountRepository(this), new DefaultAccountRepository(this));

        // Each presenter attaches itself through its callback's setView or attachView, which fill
        // codePresenter and confirmPresenter; both stay null until then.
        new ListPresenter(codeCallback, api);
        new AccountAuthPresenter(confirmCallback, api, repository);

        // Extras come from launch; a direct start without them leaves these fields null.
        accountMobile = getIntent().getStringExtra("account_mobile");
        countryCode = getIntent().getParcelableExtra("account_country_code");
        bindAndLoginInfo = getIntent().getParcelableExtra("account_bind_mobile_and_login");
        updateMobileLabel();

        // The delay lets the window gain focus before the keyboard opens on the code field.
        KeyboardUtils.showSoftInput(mCodeEt, 400);
    }

    /**
     * Example: code 86 and a mobile gives "+86 " followed by the formatted number. With no
     * country, only the number shows.
     */
    private void updateMobileLabel() {
        StringBuilder builder = new StringBuilder();
        if (countryCode != null) {
            builder.append("+").append(countryCode.code).append(" ");
        }
        builder.append(NetworkUtil.formatMobile(accountMobile));
        mMobileTv.setText(builder.toString());
    }

    private String getCountryIso() {
        return countryCode != null ? countryCode.ios2 : null;
    }

    @Override
    protected void sendCode() {
        // The first request and the resend call different presenter methods, loadDetail and
        // loadHistory, with the same mobile, country and scene.
        codePresenter.loadDetail(accountMobile, getCountryIso(), getBindScene());
    }

    @Override
    protected void requestCode() {
        codePresenter.loadHistory(accountMobile, getCountryIso(), getBindScene());
    }

    /**
     * Only rejects an empty code. A non-empty code is not sent from here, so the confirm presenter
     * gets nothing from this method.
     */
    @Override
    protected void verifyCode(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showResString(this, R.string.c2f);
            return;
        }
    }

    @Override
    public int getThemeResId() {
        return R.style.x2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Both presenters must have attached; a null one throws here.
        codePresenter.destroy();
        confirmPresenter.destroy();
    }

    public void onEventMainThread(SwitchAccountEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * The extra keys must match those read in onCreate. CountryCode and LoginInfo go in as
     * parcelables.
     */
    public static void launch(Context context, String mobile, CountryCode code,
                              LoginInfo bindAndLoginInfo) {
        Intent intent = new Intent(context, AccountMobileBindNoCookieActivity.class);
        intent.putExtra("account_mobile", mobile);
        intent.putExtra("account_country_code", code);
        intent.putExtra("account_bind_mobile_and_login", bindAndLoginInfo);
        context.startActivity(intent);
    }

    /**
     * Scene string sent with every code request from this page; it is public so other classes can
     * call it.
     */
    public String getBindScene() {
        return "bind_mobile";
    }

    private PresenterContract.ViewCallback codeCallback = new PresenterContract.ViewProxy() {
        @Override
        public void setLoading(boolean isLoading) {
            if (isLoading) {
                mGetCodeButton.setClickable(false);
                showLoadDialog();
            } else {
                mGetCodeButton.setClickable(true);
                dismissLoadDialog();
            }
        }

        @Override
        public void showItems(ApiCredential items) {
            // Success toast, then it also dismisses the dialog variant, alongside setLoading's own
            // dismissLoading.
            ToastUtils.showResString(AccountMobileBindNoCookieActivity.this, R.string.db4);
            dismissLoadDialog();
        }

        @Override
        public void showItemsError(int state, String errorMsg, ApiCredential results) {
            ToastUtils.show(AccountMobileBindNoCookieActivity.this, errorMsg);
        }

        @Override
        public void setFlag(int flag, boolean value) {
            AccountMobileBindNoCookieActivity.this.onSendTimesChecked(flag, value);
        }

        @Override
        public void showStatus(int status, String errorMsg) {
            ToastUtils.show(AccountMobileBindNoCookieActivity.this, errorMsg);
        }

        @Override
        public void showResult(PresenterContract.View2 view) {
            codePresenter = view;
        }
    };

    private SecurityContract.SecurityPresenter confirmCallback = new SecurityContract.SecurityViewDelegate() {
        @Override
        public void prepareLogin() {
            mConfirmButton.setClickable(false);
        }

        @Override
        public void onRequestFinished() {
            mConfirmButton.setClickable(true);
        }

        // When needImage is true the dialog stays up after loading ends, so the image step can
        // follow without a gap.
        @Override
        public void showVerifyProgress(boolean isLoading, boolean needImage) {
            if (isLoading) {
                showLoadDialog(getString(R.string.c0u), true, false);
            } else {
                if (!needImage) dismissLoadDialog();
            }
        }

        @Override
        public void showLoading(boolean verifying) {
            if (verifying) {
                showLoadDialog(getString(R.string.bkw), false, false);
            } else {
                dismissLoadDialog();
            }
        }

        @Override
        public void showSyncLoading(boolean isLoading) {
            if (isLoading) {
                showLoadDialog(getString(R.string.bi), false, false);
            } else {
                dismissLoadDialog();
            }
        }

        @Override
        public void onAuthSuccess(AccountState state) {
            AccountNavigator.navigateAfterLogin(AccountMobileBindNoCookieActivity.this, state);
        }

        @Override
        public void showError(int state, String errorMsg, CodeResult results) {
            ToastUtils.show(AccountMobileBindNoCookieActivity.this, errorMsg);
            setConfirmEnabled(true);
        }

        @Override
        public void showError(int state, String errorMsg, AccountResponse response) {
            ToastUtils.show(AccountMobileBindNoCookieActivity.this, errorMsg);
            setConfirmEnabled(true);
        }

        @Override
        public void showError(int state, String errorMsg, KeyCheckResult keyCheckResult) {
            ToastUtils.show(AccountMobileBindNoCookieActivity.this, errorMsg);
            setConfirmEnabled(true);
        }

        @Override
        public void setPresenter(SecurityContract.SecurityView view) {
            confirmPresenter = view;
        }
    };
}
