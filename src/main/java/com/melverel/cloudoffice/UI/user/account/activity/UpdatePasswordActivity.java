package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.MobileAccount;
import com.melverel.account.model.SimpleResult;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.e.SyncEvent;
import com.melverel.cloudoffice.UI.user2.activity.BindMobileActivity;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.MessageUtils.ToastUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.RegexValidator;
import com.melverel.cloudoffice.View.XMultiSizeEditText;
import com.melverel.cloudoffice.prefs.FlagHelper;

import de.greenrobot.event.EventBus;

/**
 * Sets or changes the password. When a sign extra is present, the new password goes straight to
 * the presenter. Otherwise a safe mobile is required first, and the flow continues in
 * UpdatePasswordSubmitActivity.
 */
public class UpdatePasswordActivity extends AccountBaseActivity {
    @BindView(R.id.pwd_new_input)
    protected XMultiSizeEditText mPwdInput;

    @BindView(R.id.pwd_confirm_input)
    protected XMultiSizeEditText mPwdConfirmInput;

    @BindView(R.id.submit_btn)
    protected View mSubmitBtn;

    String sign;

    boolean modifyPassword;
    protected String password;
    protected final String passwordPattern = "^[^\u4e00-\u9fa5|^\\|^/|^']{8,20}$";

    private ProfileContract.ProfilePresenter viewCallback = new ProfileContract.ProfileViewDelegate() {
        @Override
        public void setPresenter(ProfileContract.ProfileView v) {
            MethodBeat.i(68046);
            presenter = v;
            MethodBeat.o(68046);
        }

        @Override
        public void setBusy(boolean loading) {
            MethodBeat.i(68040);
            if (loading) {
                showLoadDialog(null, true, false);
                // Submit is disabled while a save is running, so it cannot be sent twice.
                mSubmitBtn.setClickable(false);
            } else {
                dismissLoadDialog();
                mSubmitBtn.setClickable(true);
            }
            MethodBeat.o(68040);
        }

        @Override
        public void showSimpleResult(SimpleResult result) {
            MethodBeat.i(68041);
            // On success the sync flag and the current user's enabled flag are both set to false
            // before the screen closes.
            if (result.isSuccess()) {
                ToastUtils.showResString(getApplicationContext(), R.string.c2r);
                FlagHelper.create(getApplicationContext()).setSyncEnabled(false);
                YYWCloudOfficeApplication.getInstance().getCurrentUser().setEnabled(false);
                finish();
            } else {
                ToastUtils.show(getApplicationContext(), result.getMessage());
            }
            MethodBeat.o(68041);
        }

        @Override
        public void showErrorDetail(int state, String msg, SimpleResult results) {
            MethodBeat.i(68042);
            ToastUtils.show(getApplicationContext(), msg);
            MethodBeat.o(68042);
        }


        @Override
        public void setDetailLoading(boolean pullToFresh) {
            MethodBeat.i(68043);
            if (pullToFresh) {
                showLoadDialog();
            } else {
                hideLoading();
            }
            MethodBeat.o(68043);
        }


        @Override
        public void showAccount(@NonNull MobileAccount result) {
            MethodBeat.i(68044);
            // The loaded account is cached so that a later submit can reuse it through
            // loadMobileInfo.
            mobileInfo = result;
            verifyMobileInfo(result);
            MethodBeat.o(68044);
        }

        @Override
        public void showErrorDetail(int state, String msg, @NonNull MobileAccount result) {
            MethodBeat.i(68045);
            ToastUtils.show(UpdatePasswordActivity.this, msg);
            MethodBeat.o(68045);
        }
    };
    private ProfileContract.ProfileView presenter;
    private MobileAccount mobileInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.ag7;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67536);

        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        KeyboardUtils.showSoftInput(mPwdInput, 400L);

        DataRepository dataRepo = new DataRepository(this);
        StubDataApi dataApi = new StubDataApi(this);
        FallbackCloudService cloudService = new FallbackCloudService(dataRepo, dataApi);
        new AccountPresenter(viewCallback, cloudService);

        MethodBeat.o(67536);
    }

    @Override
    protected void handleIntent(Intent intent) {
        MethodBeat.i(67537);
        super.handleIntent(intent);
        mobileInfo = intent.getParcelableExtra("account_mobile_info");
        // When the extra is absent this defaults to true, meaning the change-password title and
        // messages.
        modifyPassword = intent.getBooleanExtra("account_modify_password", true);

        sign = intent.getStringExtra("sign");
        if (modifyPassword) {
            setTitle(getResources().getString(R.string.d_3));
        } else {
            setTitle(getResources().getString(R.string.bl));
        }
        MethodBeat.o(67537);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(67538);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.destroy();
        MethodBeat.o(67538);
    }

    @OnClick(R.id.submit_btn)
    public void submit() {
        MethodBeat.i(67539);
        // mPwdInput is null once the bindings are cleared, so a late click does nothing.
        if (mPwdInput == null) {
            MethodBeat.o(67539);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(67539);
            return;
        }
        password = ((AppCompatEditText) mPwdInput).getText().toString().trim();
        String confirmPassword = ((AppCompatEditText) mPwdConfirmInput).getText().toString();

        // The checks run in order (empty, weak, mismatch, pattern). Only the first one that fails
        // shows a toast, and nothing is sent.
        if (TextUtils.isEmpty(password)) { // 如果新密码为空
            if (modifyPassword) {
                ToastUtils.showResString(this, R.string.c2i);
            } else {
                ToastUtils.showResString(this, R.string.c2_);
            }
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showResString(this, R.string.c2a);
        } else if (RegexValidator.isWeakPassword(password)) {
            ToastUtils.showResString(this, R.string.c2d);
        } else if (!password.trim().equals(confirmPassword)) { // 如果两次密码输入的不一致
            ToastUtils.showResString(this, R.string.ctu);
        } else if (!password.matches(passwordPattern)) {
            ToastUtils.showResString(this, R.string.c2h);
        } else {
            // A non-empty sign skips the mobile check completely.
            if (!TextUtils.isEmpty(sign)) {
                presenter.showNotice(sign, password);
            }else {
                loadMobileInfo();
            }
            hideSoftInput();
        }
        MethodBeat.o(67539);
    }

    private void loadMobileInfo() {
        MethodBeat.i(67540);
        // mobileInfo comes from the intent or from an earlier onMobileLoaded. When it is null,
        // presenter.hideProgress runs, and onMobileLoaded later performs the same check.
        if (mobileInfo != null) {
            verifyMobileInfo(mobileInfo);
        } else {
            presenter.hideProgress();
        }
        MethodBeat.o(67540);
    }

    protected void verifyMobileInfo(MobileAccount mobileInfo) {
        MethodBeat.i(67541);
        // An account without a safe mobile is sent to bind one first, instead of going on to the
        // submit page.
        if (mobileInfo.hasSafeMobile()) {
            KeyboardUtils.hideSoftInput(mPwdInput);
            goToSubmitPage(false);
        } else {
            ToastUtils.showResString(this, R.string.bu);
            new BindMobileActivity.BindMobileBuilder(this)
                    .setTargetClass(BindMobileActivity.class)
                    .start();
        }
        MethodBeat.o(67541);
    }

    protected void goToSubmitPage(boolean verifyCode) {
        MethodBeat.i(67542);
        // This reads the mobileInfo field, which both callers have set to the same object they
        // pass in. For example, a numeric country code of 86 becomes code "86", and ios2 comes
        // from getCountry.
        CountryCode code = new CountryCode();
        code.code = String.valueOf(mobileInfo.getCountryCode());
        code.ios2 = mobileInfo.getCountry();
        UpdatePasswordSubmitActivity.start(this, mobileInfo.getSafeMobile(), password, code, verifyCode);
        MethodBeat.o(67542);
    }

    /**
     * Any SyncEvent closes this screen.
     */
    public void onEventMainThread(SyncEvent event) {
        MethodBeat.i(67543);
        finish();
        MethodBeat.o(67543);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
