package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.tauth.Tencent;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.login.SignedParamsBuilder;
import com.melverel.account.model.AccessTokenResult;
import com.melverel.account.model.AuthResult;
import com.melverel.account.model.ConfigResponse;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.KeyCheckResult;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.SecurityInfo;
import com.melverel.account.model.UserInfoResult;
import com.melverel.account.model.WechatUserInfo;
import com.melverel.util2.AuthHelper;
import com.melverel.wechat.auth.WechatAuthManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.LockPreferenceActivity;
import com.melverel.cloudoffice.UI.Me.FingerprintHelper;
import com.melverel.cloudoffice.UI.Me.entity.CountItem;
import com.melverel.cloudoffice.UI.Me.entity.LoginLog;
import com.melverel.cloudoffice.UI.Me.entity.UnusualResponse;
import com.melverel.cloudoffice.UI.Me.event.CloseEvent;
import com.melverel.cloudoffice.UI.Me.presenter.impl.ProfilePresenter;
import com.melverel.cloudoffice.UI.Me.view2.StatusView;
import com.melverel.cloudoffice.UI.user.account.activity.AccountBaseActivity;
import com.melverel.cloudoffice.UI.user.account.activity.AccountSafeKeySwitchActivity;
import com.melverel.cloudoffice.UI.user.account.activity.AccountVerifySwitchActivity;
import com.melverel.cloudoffice.UI.user.account.activity.FindPasswordActivity;
import com.melverel.cloudoffice.UI.user.account.activity.ThirdBindDetailActivity;
import com.melverel.cloudoffice.UI.user.account.activity.ThirdOpenBindForBindActivity;
import com.melverel.cloudoffice.UI.user.account.contract.AccountAuthPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.contract.SecurityContract;
import com.melverel.cloudoffice.UI.user.account.contract.login.AccountLoginContract;
import com.melverel.cloudoffice.UI.user.account.login.AccountLoginPresenter;
import com.melverel.cloudoffice.UI.user.account.entity.AccountSign;
import com.melverel.cloudoffice.UI.user.account.e.AccountFlagEvent;
import com.melverel.cloudoffice.UI.user.account.e.AccountResultEvent;
import com.melverel.cloudoffice.UI.user.account.e.ClearAccountEvent;
import com.melverel.cloudoffice.UI.user.account.e.SyncEvent;
import com.melverel.cloudoffice.UI.user.account.e.TokenEvent;
import com.melverel.cloudoffice.UI.user.account.e.UserInfoEvent;
import com.melverel.cloudoffice.UI.user.account.repository.DefaultAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DelegatingAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.StubAccountRepository;
import com.melverel.cloudoffice.UI.user2.activity.AccountMobileHasBindActivity;
import com.melverel.cloudoffice.UI.user2.activity.BindMobileActivity;
import com.melverel.cloudoffice.UI.user2.activity.NewUpdatePassWordActivity;
import com.melverel.cloudoffice.UI.user2.activity.SettingLockPwdTransitionActivity;
import com.melverel.cloudoffice.UI.user2.activity.SettingPassWordValidateActivity;
import com.melverel.cloudoffice.UI.user2.activity.UnbindQQActivity;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;
import com.melverel.cloudoffice.UI.user2.event.ExitEvent;
import com.melverel.cloudoffice.UI.user2.event.StatusEvent;
import com.melverel.cloudoffice.UI.user2.e.FingerprintDialogHelper;
import com.melverel.cloudoffice.UI.user2.model.StatusResponse;
import com.melverel.cloudoffice.UI.user2.model.UsageCount;
import com.melverel.cloudoffice.UI.user2.presenter.AccountPresenter;
import com.melverel.cloudoffice.UI.user2.presenter.CompositeDetailDataSource;
import com.melverel.cloudoffice.UI.user2.presenter.DetailContract;
import com.melverel.cloudoffice.UI.user2.presenter.DetailPresenter;
import com.melverel.cloudoffice.UI.user2.presenter.DiaryLoader;
import com.melverel.cloudoffice.UI.user2.presenter.EmptyDetailDataSource;
import com.melverel.cloudoffice.UI.user2.presenter.LoginContract;
import com.melverel.cloudoffice.UI.user2.presenter.Reloadable;
import com.melverel.cloudoffice.UI.user2.presenter.RemoteDetailDataSource;
import com.melverel.cloudoffice.UI.user2.presenter.StatusListener;
import com.melverel.cloudoffice.UI.user2.utils.TencentShareHelper;
import com.melverel.cloudoffice.UI.user2.view.BindMobileDialog;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.setting.CustomSettingView;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.prefs.SecurePrefs;

/**
 * This screen shows the account's security settings. Clicks that need account info are recorded in
 * pendingAction and carried out once that info is loaded.
 */
public class AccountSafeActivity extends AccountBaseActivity implements StatusView, AccountLoginContract.View, StatusListener {

    @BindView(R.id.two_step_verify_status)
    TextView mTwoStepVerifyStatusTv;

    @BindView(R.id.bind_mobile_status)
    TextView mBindMobileStatusTv;
    @BindView(R.id.csv_fingerprint)
    CustomSettingView csvFingerprint;
    @BindView(R.id.bind_wechat)
    View mBindWechatBtn;

    @BindView(R.id.bind_wechat_status)
    TextView mBindWeChatStatusTv;

    @BindView(R.id.safe_key_verify_status)
    TextView mSafeKeyVerifyStatusTv;

    @BindView(R.id.tv_login_manage_number)
    TextView mLoginManageNumber;
    @BindView(R.id.tv_lately_login_address)
    TextView mLatelyLoginAddress;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.lr_update_pwd)
    CustomSettingView csvUpdatePassword;

    @BindView(R.id.loading_layout)
    @Nullable
    View mLoading;

    @BindView(R.id.lock_state_hint)
    TextView mLockStateHint;

    @BindView(R.id.bind_qq_account)
    CustomSettingView mBindQQ;
    @BindView(R.id.iv_fingerprint_line)
    ImageView ivFingerprintLine;

    AccountLoginPresenter securityPresenter;
    private AccountPresenter eventPresenter;
    private SecurityContract.SecurityView wechatBindPresenter;
    private Reloadable settingPresenter;
    private FingerprintDialogHelper secretKeyDialog;
    AccountAuthPresenter thirdBindPresenter;

    protected ProfilePresenter fingerprintPresenter;
    private int fingerState;
    /**
     * Only showResult acts. It stores the fingerprint state, mirrors it into SecurePrefs, and
     * refreshes the row's subtitle.
     */
    protected DetailContract.DetailView verifyCallback = new DetailContract.DetailView() {
        @Override
        public void showLoading() {

        }

        @Override
        public void showError(int code, String message) {

        }

        @Override
        public void setPresenter(DetailContract.DetailPresenterApi detailPresenterApi) {

        }

        @Override
        public void showResult(StatusResponse response) {
            // A state of 1 means fingerprint is on for this device. Any other value stores it as
            // off.
            fingerState = response.getData().getStatus();
            SecurePrefs.setFingerprintEnabled(fingerState == 1);
            refreshFingerprintSubtitle();
        }
    };

    /*之前是否设置过安全密钥 包含关闭的 */
    private boolean isSet;
    /*是否从未打开过安全密钥 */
    private boolean isNew;

    private SecurityInfo accountInfo;

    /**
     * These constants are the values of pendingAction. Zero means nothing is waiting, and any
     * value above zero is replayed once account info loads.
     */
    private static final int PENDING_ACTION_NORMAL = 0;
    private static final int PENDING_ACTION_2_STEPS = 1;
    private static final int PENDING_ACTION_BIND_PHONE = 2;
    private static final int PENDING_ACTION_WECHAT_BIND = 3;
    private static final int PENDING_ACTION_SAFE_KEY = 4;
    private static final int PENDING_ACTION_LOGIN_PASSWORD = 5;
    private static final int PENDING_ACTION_QQ_BIND = 7;

    private ProfileContract.ProfileView passwordPresenter;
    private int pendingAction;
    private boolean needsReload;

    private LoginContract.LoginView secretKeyUpdateListener = new LoginContract.EmptyLoginView() {
        @Override
        public void onInfo(ConfigResponse response) {
            if (response.isState()) {
                ToastUtils.showWithType(AccountSafeActivity.this, getString(R.string.y8), 1);
                refreshAccountInfo();
            } else {
                ToastUtils.showWithType(AccountSafeActivity.this, response.getMessage(), 2);
            }
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showWithType(AccountSafeActivity.this, message, 2);
        }
    };
    SecurityContract.SecurityViewDelegate loginAddressListener = new SecurityContract.SecurityViewDelegate() {

        @Override
        public void showUnusualInfo(UnusualResponse response) {
            if (response != null && response.isState()) {
                LoginLog log = response.getUnusual();
                if (log != null) {
                    // The label is the time span, two spaces, then the formatted city and IP. A
                    // state with no log entry clears the label.
                    mLatelyLoginAddress.setText(log.getTimeSpanned() + "  " + getString(R.string.avd, log.getCity(), log.getIp()));
                } else {
                    mLatelyLoginAddress.setText("");
                }

            } else if (response != null) {
                // A null response changes nothing.
                ToastUtils.showWithType(AccountSafeActivity.this, response.getMessage(), 2);
            }
        }
    };

    private SecurityContract.SecurityPresenter bindStateListener = new SecurityContract.SecurityViewDelegate() {
        @Override
        public void showAccessTokenProgress(boolean loading, boolean backPressed) {
            if (loading) {
                showLoadDialog(null, true, false);
            } else {
                // After a back press the load dialog is not closed here.
                if (!backPressed) {
                    dismissLoadDialog();
                }

            }
        }

        @Override
        public void showKeyCheckProgress(boolean loading, boolean backPressed) {
            if (loading) {
                showLoadDialog(null, true, false);
            } else {
                if (!backPressed) {
                    dismissLoadDialog();
                }

            }
        }

        @Override
        public void showUserInfoLoading(boolean loading) {
            if (loading) {
                showLoadDialog(null, true, false);
            } else {
                dismissLoadDialog();
            }
        }

        @Override
        public void showError(int code, String message, AuthResult result) {
            ToastUtils.show(AccountSafeActivity.this, message);
        }

        @Override
        public void showError(int code, String message, AccessTokenResult result) {
            ToastUtils.show(AccountSafeActivity.this, message);
        }

        @Override
        public void showError(int code, String message, KeyCheckResult result) {
            ToastUtils.show(AccountSafeActivity.this, message);
        }

        @Override
        public void showError(int code, String message, UserInfoResult result) {
            ToastUtils.show(AccountSafeActivity.this, message);
        }

        @Override
        public void onKeyLoginReady(KeyCheckResult keyCheckResult) {
            ToastUtils.showResString(AccountSafeActivity.this, R.string.cp);
        }

        @Override
        public void startBindThirdParty(OAuthToken oAuthToken, WechatUserInfo wechatUserInfo) {
            CountryCode countryCode = new CountryCode();
            // The country code and ISO come from accountInfo, which must be loaded before a WeChat
            // bind can reach this step.
            countryCode.code = String.valueOf(accountInfo.getCountryCode());
            countryCode.ios2 = accountInfo.getCountryIso();
            ThirdOpenBindForBindActivity
                    .start(AccountSafeActivity.this,
                            accountInfo.getMobile(),
                            countryCode, oAuthToken,
                            wechatUserInfo);
        }

        @Override
        public void setPresenter(SecurityContract.SecurityView presenter) {
            wechatBindPresenter = presenter;
        }

        @Override
        public void showAuthorizeProgress(boolean loading, boolean backPressed) {

        }

    };

    private ProfileContract.ProfilePresenter passwordStateListener = new ProfileContract.ProfileViewDelegate() {
        @Override
        public void setProfileLoading(boolean loading) {
            if (loading) {
                showLoadDialog(null, true, false);
                // a dismissed loading dialog drops the pending action
                loadDialog.setOnDismissListener(dialog -> pendingAction = PENDING_ACTION_NORMAL);
            } else {
                // The dismiss listener is removed before dismissLoadDialog. Otherwise the
                // programmatic close would also reset pendingAction, and onAccountInfo would then
                // have nothing to dispatch.
                if (loadDialog != null) {
                    loadDialog.setOnDismissListener(null);
                }
                dismissLoadDialog();
            }
        }

        @Override
        public void showProfile(SecurityInfo info) {
            accountInfo = info;
            csvUpdatePassword.setSubTitle(getString(info.isSetPwd() ? R.string.bq3 : R.string.bxr));
            updateStatusViews();
            // A click that arrived before account info was loaded is replayed here. This runs
            // after accountInfo and the status views are refreshed, so the action sees current
            // data.
            if (pendingAction > 0) {
                dispatchPendingAction();
            }
            // The WeChat row stays visible while an account is bound even without the app
            // installed, so the user can still see and manage the binding.
            if (!new WechatAuthManager(AccountSafeActivity.this).isWxInstalled() && !accountInfo.hasWeChatUserName()) {
                mBindWechatBtn.setVisibility(View.GONE);
            } else {
                mBindWechatBtn.setVisibility(View.VISIBLE);
            }
            // The same rule applies to QQ: the row is hidden only when QQ is not installed and no
            // QQ account is bound.
            if (!TencentShareHelper.getInstance().isQqInstalled(AccountSafeActivity.this) && !accountInfo.hasQqNickName()) {
                mBindQQ.setVisibility(View.GONE);
            } else {
                mBindQQ.setVisibility(View.VISIBLE);
            }
            // The scroll is delayed so it runs after the new status texts change the layout. The
            // null check covers the view going away before the delay ends.
            mScrollView.postDelayed(() -> {
                if (mScrollView != null) {
                    mScrollView.scrollTo(0, 0);
                }
            }, 100L);
        }

        @Override
        public void showErrorDetail(int code, String message, SecurityInfo info) {
            pendingAction = PENDING_ACTION_NORMAL;
        }

        @Override
        public void setPresenter(ProfileContract.ProfileView presenter) {
            passwordPresenter = presenter;
        }

        @Override
        public void showGroups(UsageCount result) {
            // Code 40108035 gets the dialog with a way to reset the password. Other failures only
            // show a toast.
            if (result.isState()) {
                if (accountInfo.isSetPwd()) {
                    NewUpdatePassWordActivity.start(AccountSafeActivity.this, accountInfo.getSafeMobile());
                } else {
                    new SettingPassWordValidateActivity.PassWordValidateIntentBuilder(AccountSafeActivity.this)
                            .setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSafeInfo().getMobile())
                            .setVerifyMode(true).setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())
                            .setTargetClass(SettingPassWordValidateActivity.class).start();
                }
            } else if (result.getCode() == 40108035) {
                showPasswordErrorDialog(result.getMessage());
            } else {
                ToastUtils.showWithType(AccountSafeActivity.this, result.getMessage(), 2);
            }
        }

        @Override
        public void showMessage(String message, int code) {
            // This uses the same 40108035 handling as onPasswordCheck, for failures that come back
            // through this path.
            if (code == 40108035) {
                showPasswordErrorDialog(message);
            } else {
                ToastUtils.showWithType(AccountSafeActivity.this, message, 2);
            }
        }

        @Override
        public void showCurrentGroup(UsageCount result) {
            if (result.isState()) {
                getSecretKeyDialog().verifyOrSwitch(isNew, isSet, accountInfo);
            } else {
                // The dialog is not shown once the activity is finishing, because it would have no
                // live window.
                if (isFinishing()) {
                    return;
                }
                showVerifyDialog(result.getMessage());
            }
        }

        @Override
        public void showNotice(String message, int code) {
            if (isFinishing()) {
                return;
            }
            showVerifyDialog(message);
        }

        @Override
        public void setGroupsLoading(boolean loading) {
            if (loading) {
                showLoading();
            } else {
                hideLoading();
            }
        }

        // the secret key check runs on the info loading flag
        @Override
        public void setInfoLoading(boolean loading) {
            setGroupsLoading(loading);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        FallbackCloudService cloudService = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        DelegatingAccountRepository accountRepository = new DelegatingAccountRepository(new StubAccountRepository(this), new DefaultAccountRepository(this));
        eventPresenter = new AccountPresenter(secretKeyUpdateListener, new FallbackCloudService(new DataRepository(this), new StubDataApi(this)));

        // This presenter is not kept here. passwordStateListener receives it through setPresenter,
        // and refreshAccountInfo below relies on passwordPresenter being set by then.
        new com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter(passwordStateListener, cloudService);

        // The same applies here: wechatBindPresenter is filled in through
        // bindStateListener.setPresenter, and onPause and onDestroy use it.
        new AccountAuthPresenter(bindStateListener, cloudService, accountRepository);

        CompositeDetailDataSource detailDataSource = new CompositeDetailDataSource(new RemoteDetailDataSource(this), new EmptyDetailDataSource(this));
        // The detail request is keyed by this device's id, so the fingerprint switch state is per
        // device.
        new DetailPresenter(verifyCallback, detailDataSource).loadDetail(AuthHelper.getDeviceId(this)); //指纹开关状态

        securityPresenter = new AccountLoginPresenter(this);
        settingPresenter = new DiaryLoader(this);
        settingPresenter.reload();
        // This must come after the presenters above exist, because it calls passwordPresenter.
        refreshAccountInfo();
        setTitle(R.string.bm);

        initFingerprintPresenter();


        initPresenters();
        startBindPresenter();

        refreshFingerprintVisibility();
    }

    private void refreshFingerprintVisibility() {
        if (FingerprintHelper.getInstance().isFingerprintAvailable()) {
            csvFingerprint.setVisibility(View.VISIBLE);
            ivFingerprintLine.setVisibility(View.VISIBLE);
        } else {
            csvFingerprint.setVisibility(View.GONE);
            ivFingerprintLine.setVisibility(View.GONE);
        }
    }

    private void refreshFingerprintSubtitle() {
        // 指纹密码锁 开关状态
        if (SecurePrefs.isFingerprintEnabled() || SecurePrefs.isFingerprintUnlockEnabled()) {
            csvFingerprint.setSubTitle(getString(R.string.bkg));
        } else {
            csvFingerprint.setSubTitle(getString(R.string.bkf));
        }
    }

    private void initPresenters() {
        FallbackCloudService cloudService = new FallbackCloudService(new DataRepository(getActivity()), new StubDataApi(getActivity()));
        DelegatingAccountRepository accountRepository = new DelegatingAccountRepository(new StubAccountRepository(getActivity()), new DefaultAccountRepository(getActivity()));
        thirdBindPresenter = new AccountAuthPresenter(loginAddressListener, cloudService, accountRepository);

    }


    private void startBindPresenter() {
        thirdBindPresenter.loadCurrentAccount();
    }

    private void initFingerprintPresenter() {
        fingerprintPresenter = new ProfilePresenter();
        fingerprintPresenter.attachView(this);
        fingerprintPresenter.loadProfile();

    }

    public void onEventMainThread(CloseEvent event) {
        fingerprintPresenter.loadProfile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is re-read on every resume, because the lock and fingerprint screens opened from
        // here can change these prefs.
        if (SecurePrefs.hasSecureToken()) {
            mLockStateHint.setText(getResources().getString(R.string.bkg));
        } else {
            mLockStateHint.setText(getResources().getString(R.string.bkf));
        }
        refreshFingerprintSubtitle();
    }


    @OnClick(R.id.csv_fingerprint)
    void onBindFingerClicK() {
        if (accountInfo != null) {
            Intent intent = new Intent(this, FingerStateActivity.class);

            intent.putExtra("is_set", isSet);
            intent.putExtra("is_new", isNew);
            intent.putExtra("fingerState", fingerState);
            // Request code 100 has no branch in onActivityResult. The fingerprint state is
            // refreshed by onResume and by CloseEvent reloading the profile.
            startActivityForResult(intent, 100);
        } else {
            ToastUtils.showDefaultError(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        passwordPresenter.destroy();
        wechatBindPresenter.destroy();
        if (eventPresenter != null) {
            eventPresenter.destroy();
        }

        fingerprintPresenter.detachView(this);
        if (null != secretKeyDialog) {
            // Clearing the helper stops it from keeping this destroyed activity alive.
            secretKeyDialog.clear();
        }
    }

    @Override
    protected void showLoadDialog() {
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void hideLoadingView() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Without a network, only a toast is shown. Any pending action stays recorded until a later
     * load succeeds.
     */
    private void refreshAccountInfo() {
        if (!NetworkUtils.isNetworkAvailable(AccountSafeActivity.this)) {
            ToastUtils.showNoNetwork(AccountSafeActivity.this);
            return;
        }
        passwordPresenter.showLoading();
    }

    private void updateStatusViews() {
        if (accountInfo != null) {
            mTwoStepVerifyStatusTv.setText(accountInfo.isTwoStepSwitch() ? R.string.cn : R.string.bkf);
            if (accountInfo.isTwoStepSwitch()) {
                mTwoStepVerifyStatusTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ws, 0, 0, 0);
            } else {
                mTwoStepVerifyStatusTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            mBindMobileStatusTv.setText(accountInfo.hasSafeMobile() ? accountInfo.getSafeMobile() : getString(R.string.bp));
            mBindWeChatStatusTv.setText(accountInfo.hasWeChatUserName() ? R.string.bz : R.string.by);
            mSafeKeyVerifyStatusTv.setText(accountInfo.isSecretKeySwitch() ?
                    R.string.cn : R.string.cm);
            // The QQ row uses the same bound and unbound strings as the WeChat status.
            mBindQQ.setSubTitle(getString(accountInfo.hasQqNickName() ? R.string.bz : R.string.by));
        }
    }

    @OnClick(R.id.ll_lock_setting)
    public void onLockSettingClick() {
        if (!SecurePrefs.hasSecureToken()) {
            SettingLockPwdTransitionActivity.start(this);
        } else {
            LockPreferenceActivity.launch(AccountSafeActivity.this);
        }
    }

    @OnClick(R.id.lr_update_pwd)
    public void onChangePassWordClick() {
        if (!NetworkUtil.isNetworkConnected(AccountSafeActivity.this)) {
            ToastUtils.showDefaultError(this);
        }
        // Clicks less than 1000 ms apart are ignored, so one tap cannot start the check twice.
        if (DisplayUtil.isFastClick(1000L)) {
            return;
        }
        if (accountInfo == null) {
            return;
        }
        // Without a safe mobile, the user is first asked to bind one instead of starting the
        // password check.
        if (!accountInfo.hasSafeMobile()) {
            showChangePasswordConfirm();
        } else {
            passwordPresenter.onSaveSuccess();
        }

    }

    AlertDialog passwordDialog;
    String inputPassword;

    void showInputPasswordDialog() {
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser().isNeedSetPassword()) {
            new SettingPassWordValidateActivity.PassWordValidateIntentBuilder(this)
                    .setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSafeInfo().getMobile())
                    .setVerifyMode(true).setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())
                    .setTargetClass(SettingPassWordValidateActivity.class).start();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(AccountSafeActivity.this);
            builder.setTitle(R.string.d57);
            View contentView =  View.inflate(AccountSafeActivity.this, R.layout.ng, null);
            builder.setView(contentView);
            TextView tvForgetPwd = (TextView) contentView.findViewById(R.id.tv_forget_pwd);
            final EditText mEditText = (EditText) contentView.findViewById(R.id.edt_pwd);
            builder.setNegativeButton(R.string.a6l, null);
            builder.setPositiveButton(R.string.c0_, null);
            passwordDialog = builder.create();
            passwordDialog.show();
            // The positive button's click listener is replaced after show(). Because of this, the
            // dialog stays open on empty input or when there is no network, and only
            // validatePasswordInput closes it.
            passwordDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    inputPassword = mEditText.getText().toString();
                    validatePasswordInput(passwordDialog, mEditText);
            });
            tvForgetPwd.setOnClickListener(v -> {
                    FindPasswordActivity.start(AccountSafeActivity.this);
                    passwordDialog.dismiss();
            });
            KeyboardUtils.showSoftInput(mEditText, 100L);
        }
    }

    private void validatePasswordInput(AlertDialog dialog, EditText mEditText) {
        // The password is trimmed before both the emptiness check and the submit, so input made
        // only of spaces is rejected.
        String password = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(password.trim())) {
            ToastUtils.showResString(this, R.string.bc5);
            return;
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            showLoadDialog();
            submitVerification(AccountUtil.getCurrentUid(), password);
        } else {
            ToastUtils.showDefaultError(this);
            return;
        }
        // This is reached only after a request was sent. Both early returns above leave the dialog
        // and keyboard open for another try.
        dialog.dismiss();
        KeyboardUtils.hideSoftInput(mEditText);
    }

    private void submitVerification(String uid, String password) {
        securityPresenter.verifyPassword(uid, password);
    }

    @OnClick(R.id.login_manage)
    void onLoginManage() {
        DevicesLoginAndLatelyManageActivity.start(this);
    }

    @OnClick(R.id.lately_login)
    void onLatelyLogin() {
        DevicesLoginAndLatelyManageActivity.start(this, 1);
    }

    @OnClick(R.id.two_step_verify)
    void onTwoVerifyClick() {
        pendingAction = PENDING_ACTION_2_STEPS;
        dispatchPendingAction();
    }

    @OnClick(R.id.trust_device)
    void onTrustClick() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        TrustListActivity.start(this);
    }

    @OnClick(R.id.safe_key_verify)
    void onSafeKeyVerifyClick() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        pendingAction = PENDING_ACTION_SAFE_KEY;
        dispatchPendingAction();
    }

    @OnClick(R.id.bind_mobile)
    void onBindMobileClick() {
        pendingAction = PENDING_ACTION_BIND_PHONE;
        dispatchPendingAction();
    }

    @OnClick(R.id.bind_wechat)
    void onBindWeChatClick() {
        pendingAction = PENDING_ACTION_WECHAT_BIND;
        dispatchPendingAction();
    }

    @OnClick(R.id.bind_qq_account)
    public void onQQAccountClick() {
        // The action is recorded before the checks. If info has to be fetched first, the reload
        // then carries out the QQ step. Without a safe mobile, only the bind-mobile prompt is
        // shown.
        pendingAction = PENDING_ACTION_QQ_BIND;
        if (accountInfo == null) {
            refreshAccountInfo();
            return;
        }
        if (!accountInfo.hasSafeMobile()) {
            new BindMobileDialog(this, this.getString(R.string.cob));
            return;
        }
        dispatchPendingAction();
    }

    /**
     * Every click handler funnels through here. With no account info yet, pendingAction is left
     * set and info is requested. When it arrives, onAccountInfo calls back in, and the action then
     * runs against loaded data.
     */
    void dispatchPendingAction() {
        if (accountInfo == null) {
            // When needsReload is set, only the loading state is shown and no new request is made.
            if (needsReload) {
                passwordStateListener.setProfileLoading(true);
            } else {
                refreshAccountInfo();
            }
            return;
        }
        switch (pendingAction) {
            case PENDING_ACTION_QQ_BIND:
                if (!NetworkChecker.isNetworkConnected(this)) {
                    ToastUtils.showDefaultError(this);
                    // This return skips the reset at the end, so the QQ action stays pending after
                    // a failed network check.
                    return;
                }
                if (accountInfo.hasQqNickName()) {
                    UnbindQQActivity.start(this, accountInfo.getQqNickName());
                } else {
                    TencentShareHelper.getInstance().share(AccountSafeActivity.this);
                }
                break;
            case PENDING_ACTION_WECHAT_BIND:
                // A WeChat bind needs a bound safe mobile. Without one, the user is sent to bind a
                // mobile first.
                if (accountInfo.hasSafeMobile()) {
                    if (accountInfo.hasWeChatUserName()) {
                        ThirdBindDetailActivity.start(this, accountInfo);
                    } else {
                        openWechatBind();
                    }
                } else {
                    ToastUtils.showResString(this, R.string.bu);
                    openBindMobile();
                }
                break;

            case PENDING_ACTION_BIND_PHONE:
                if (accountInfo.hasSafeMobile()) {
                    AccountMobileHasBindActivity.start(this, accountInfo);
                } else {
                    openBindMobile();
                }
                break;
            case PENDING_ACTION_LOGIN_PASSWORD:
                if (accountInfo.hasSafeMobile()) {
                    NewUpdatePassWordActivity.start(AccountSafeActivity.this, accountInfo.getSafeMobile());
                } else {
                    ToastUtils.showResString(this, R.string.bu);
                    openBindMobile();
                }
                break;
            case PENDING_ACTION_2_STEPS:
                // The two-step screen gets the current switch state and the mobile details, so it
                // can show either the turn-on path or the turn-off path.
                AccountVerifySwitchActivity.start(this, accountInfo.isTwoStepSwitch(), accountInfo.getSafeMobile(),
                        accountInfo.getCountryCode(), accountInfo.hasSafeMobile());
                break;
            case PENDING_ACTION_SAFE_KEY:
                // The safe-key flow starts with a server check, and onSecretKeyCheck continues it.
                passwordPresenter.onSaveFailed();
                break;

        }
        // Each handled action is one-shot. The reset keeps a later account refresh from re-opening
        // the same screen.
        pendingAction = PENDING_ACTION_NORMAL;
    }

    public void onEventMainThread(com.melverel.cloudoffice.UI.user2.event.TokenEvent event) {
        if (eventPresenter != null) {
            SignedParamsBuilder signedParamsBuilder = new SignedParamsBuilder();
            signedParamsBuilder.setAccessToken(event.getToken());
            eventPresenter.loadPage(signedParamsBuilder);
        }
    }

    public void onEventMainThread(ExitEvent event) {
        // This event clears the local QQ nickname so the row shows "unbound" without a reload. It
        // falls back to a full load when there is no info.
        if (accountInfo == null) {
            refreshAccountInfo();
        } else {
            accountInfo.setQqNickName("");
            updateStatusViews();
        }
    }

    private void showChangePasswordConfirm() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.db7))
                .setPositiveButton(getString(R.string.c0_), (dialog1, which) -> openBindMobile())
                .setCancelable(true)
                .setNegativeButton(getString(R.string.a6l), (dialog12, which) -> dialog12.dismiss())
                .setCancelable(true)
                .create();
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The login flag and the dialog state are reset whenever the screen leaves the foreground.
        wechatBindPresenter.resetLoadingState();
        if (null != secretKeyDialog) {
            secretKeyDialog.dispose();
        }
    }


    void openWechatBind() {
        wechatBindPresenter.loginWithToken("wechat");
    }

    public void onEventMainThread(AccountFlagEvent event) {
        if (accountInfo != null) {
            accountInfo.setTwoStepSwitch(event.getFlag());
            updateStatusViews();
        } else {
            refreshAccountInfo();
        }
    }

    public void onEventMainThread(UserInfoEvent event) {
        // A failed bind, or missing info, causes a reload from the server instead of a local edit.
        if (accountInfo == null || (event.getFlag() && !event.hasNickName())) {
            refreshAccountInfo();
            return;
        }

        if (event.getFlag()) {
            accountInfo.setWeChatUserName(event.getNickName());
        } else {
            accountInfo.setWeChatUserName(null);
        }
        updateStatusViews();
    }

    public void onEventMainThread(TokenEvent event) {
        // Cached info is dropped before reloading, so handlers that check for null wait for fresh
        // data.
        accountInfo = null;
        refreshAccountInfo();
    }

    public void onEventMainThread(SyncEvent event) {
        if (event != null) {
            if (accountInfo != null && !accountInfo.isSetPwd()) {
                ToastUtils.showWithType(this, getString(R.string.cti), 1);
                YYWCloudOfficeApplication.getInstance().getCurrentUser().setNeedSetPassword(false);
            }else{
                ToastUtils.showWithType(this, getString(R.string.d_6), 1);
            }
            csvUpdatePassword.setSubTitle(getString(R.string.bq3));
        }
        if (accountInfo != null) {
            accountInfo.setSetPwd(true);
        }
    }

    public void onEventMainThread(StatusEvent event) {
        if (event != null) {
            // isSet is read before it is set to true below. The toast therefore tells a first-time
            // setup apart from a change.
            if (!isSet) {
                ToastUtils.showWithType(this, getString(R.string.cof), 1);
            } else {
                ToastUtils.showWithType(this, getString(R.string.d_6), 1);
            }
            mSafeKeyVerifyStatusTv.setText(getString(R.string.bkg));
            isSet = true;
            isNew = true;
            if (accountInfo != null) {
                accountInfo.setSecretKeySwitch(true);
            }
        }
    }

    public void onEventMainThread(ClearAccountEvent event) {
        if (event != null) {
            // This is cleared first for the same reason as in the TokenEvent handler.
            accountInfo = null;
            refreshAccountInfo();
        }
    }

    public void onEventMainThread(FlagEvent event) {
        if (event != null && event.getFlag()) {
            refreshAccountInfo();
        }
    }

    @Override
    public void showLoading() {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadDialog();
    }

    @Override
    public void showTask(AccountSign mode) {
        // Success needs both a true state and a non-empty sign. Code 10000 offers password
        // recovery instead. Any other failure shows the message and asks for the password again.
        if (mode.state && !TextUtils.isEmpty(mode.sign)) {
            NewUpdatePassWordActivity.start(AccountSafeActivity.this, accountInfo.getSafeMobile());
        } else {
            if (mode.code == 10000) {
                showFindPasswordDialog();
            } else {
                ToastUtils.show(this, mode.message);
                showInputPasswordDialog();
            }
        }
    }

    private void showFindPasswordDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.c2j)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.b9u, (dialog1, which) -> FindPasswordActivity.start(AccountSafeActivity.this))
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void showMessage(int state, String msg) {
        ToastUtils.show(this, msg);
        dismissLoadDialog();
    }

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        context.startActivity(intent);
    }

    public void onEventMainThread(AccountResultEvent event) {
        if (event != null && accountInfo != null) {
            accountInfo.setSecretKeySwitch(event.getSuccess());
            updateStatusViews();
        }
    }

    private void showVerifyDialog(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.cog), (dialog1, which) -> {
                        // A mobile from either the current user's safe info or accountInfo is
                        // enough to go to validation. With neither, the key-update path runs
                        // instead.
                        boolean hasMobile = accountInfo != null && accountInfo.hasSafeMobile();
                        if (TextUtils.isEmpty(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSafeInfo().getMobile())
                                && !hasMobile) {
                            checkSecretKeyUpdate();
                        } else {
                            String mobile = YYWCloudOfficeApplication.getInstance().getCurrentUser().getSafeInfo().getMobile();
                            UpdateSecretKeyValidateActivity.UpdateSecretKeyValidateBuilder builder = new UpdateSecretKeyValidateActivity.UpdateSecretKeyValidateBuilder(this)
                                    .setUpdateSecretKey(true);
                            // The user's safe-info mobile is preferred, and accountInfo's mobile
                            // is used only when that is empty. If both are empty, an empty string
                            // is passed.
                            if (TextUtils.isEmpty(mobile)) {
                                mobile = hasMobile ? accountInfo.getMobile() : "";
                            }
                            builder.setMobile(mobile)
                                    .setVerifyMode(true)
                                    .setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())
                                    .setTargetClass(UpdateSecretKeyValidateActivity.class).start();

                        }
                })
                .setCancelable(true)
                .setNegativeButton(getString(R.string.a6l), (dialog12, which) -> dialog12.dismiss())
                .setCancelable(true)
                .create();
        dialog.show();
    }

    private void checkSecretKeyUpdate() {
        // Without a key already set, the user is asked to bind a mobile instead of opening the
        // update screen.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getSafeInfo().isSecretKeySet()) {
            UpdateSecretKeyActivity.start(this, true);
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.db7))
                    .setPositiveButton(getString(R.string.c0_), (dialog1, which) -> openBindMobile())
                    .setNegativeButton(getString(R.string.a6l), (dialog12, which) -> dialog12.dismiss())
                    .setCancelable(true)
                    .create();
            dialog.show();
        }
    }

    private void openBindMobile() {
        new BindMobileActivity.BindMobileBuilder(this)
                .setTargetClass(BindMobileActivity.class).start();
    }

    public void showPasswordErrorDialog(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.d_x), (dialog1, which) -> {
                        if (!TextUtils.isEmpty(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSafeInfo().getMobile())) {
                            new SettingPassWordValidateActivity.PassWordValidateIntentBuilder(this)
                                    .setSecretKeyMode(true).setVerifyMode(true)
                                    .setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSafeInfo().getMobile())
                                    .setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())
                                    .setTargetClass(SettingPassWordValidateActivity.class).start();
                        }
                })
                .setCancelable(true)
                .setNegativeButton(getString(R.string.a6l), (dialog12, which) -> dialog12.dismiss())
                .setCancelable(true)
                .create();
        dialog.show();
    }

    @Override
    public void onStatusChanged(boolean loading, boolean isNew, boolean isSet) {
        // Updates that arrive while the activity is finishing are ignored entirely, including the
        // flags.
        if (isFinishing()) {
            return;
        }
        // A key counts as new either when the status says so or when none has ever been set. For
        // example, isNew=false with isSet=false still gives isNew=true, so the safe-key dialog
        // treats the account as never having opened a key.
        this.isNew = isNew || !isSet;
        this.isSet = isSet;

        // Both flags above are stored on every call, but the status text is only rewritten while
        // loading is true. A call with loading=false keeps the flags and leaves the label
        // unchanged.
        if (!loading) {
            return;
        }
        // The null check on the label covers updates that arrive before the views are bound.
        if (isSet && mSafeKeyVerifyStatusTv != null) {
            mSafeKeyVerifyStatusTv.setText(getString(R.string.bkg));
        } else {
            mSafeKeyVerifyStatusTv.setText(getString(R.string.bkf));
        }
    }

    @Override
    public void showCount(CountItem item) {
        // When the item has no name, the count is shown as 1, the same value used on failure.
        if (!TextUtils.isEmpty(item.getName())) {
            mLoginManageNumber.setText("" + item.getCount());
        } else {
            mLoginManageNumber.setText("1");
        }
    }

    @Override
    public void showError(int state, String msg) {
        mLoginManageNumber.setText("1");
    }

    /**
     * A fresh helper is built on each call, and the previous one is cleared first, so only one
     * helper holds this activity.
     */
    private FingerprintDialogHelper getSecretKeyDialog() {
        if (null != secretKeyDialog) {
            secretKeyDialog.clear();
        }
        // countryCode is captured once per dialog, and both callbacks below reuse it. Only code is
        // filled here, not the ISO value.
        CountryCode countryCode = new CountryCode();
        countryCode.code = String.valueOf(accountInfo.getCountryCode());

        secretKeyDialog = new FingerprintDialogHelper(this, new FingerprintDialogHelper.Callback() {


            @Override
            public void onVerified() {
                new ValidateSecretKeyActivity.Builder(AccountSafeActivity.this)
                        .setMobile(accountInfo.getSafeMobile())
                        .setSuccessCallback((success, password) -> onSecretKeyVerified(countryCode, success, password))
                        .start(ValidateSecretKeyActivity.class);
            }

            private void onSecretKeyVerified(CountryCode countryCode, boolean success, String password) {
                // The first flag is true only when the key switch is on and the key is not the old
                // kind. The second flag passes the raw switch state.
                AccountSafeKeySwitchActivity.startWithPasswordAndKeyList(AccountSafeActivity.this,
                        !accountInfo.isSecretKeyOld() && accountInfo.isSecretKeySwitch(),
                        accountInfo.isSecretKeySwitch(), accountInfo.hasSafeMobile(), accountInfo.getSafeMobile(), countryCode, password);

            }

            @Override
            public void onPasswordSet(String password) {
                // This enters the same screen as after verification, but with an empty password.
                AccountSafeKeySwitchActivity.startWithPasswordAndKeyList(AccountSafeActivity.this,
                        !accountInfo.isSecretKeyOld() && accountInfo.isSecretKeySwitch(),
                        accountInfo.isSecretKeySwitch(), accountInfo.hasSafeMobile(), accountInfo.getSafeMobile(), countryCode, "");

            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onError(int code, String message) {
            }
        });

        return secretKeyDialog;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every non-OK result is dropped, including a cancelled QQ authorization, so the listener
        // is called only on success.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // QQ authorization result
        if (requestCode == 11101) {
            // The shared listener receives the authorization outcome.
            Tencent.handleResultData(intent, TencentShareHelper.getInstance().listener);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a6u;
    }

    @Override
    public void setPresenter(AccountLoginContract.Presenter presenter) {
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    // An account request has started; hideLoading ends it.
    @Override
    public void onLoadingStart() {
        showLoading();
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R.id.devices_login_manage)
    public void onDevicesLoginManageClick() {
    }

    @Override
    public android.app.Activity getContainerActivity() {
        return this;
    }
}
