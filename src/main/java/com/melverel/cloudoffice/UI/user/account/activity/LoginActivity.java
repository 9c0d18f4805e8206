package com.melverel.cloudoffice.UI.user.account.activity;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.tencent.tauth.Tencent;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.login.LoginRequest;
import com.melverel.login.PasswordLoginParams;
import com.melverel.login.PlatformLoginParams;
import com.melverel.login.SmsLoginParams;
import com.melverel.login.ThirdPartyRegisterParams;
import com.melverel.account.model.AccessTokenResult;
import com.melverel.account.model.AccountResponse;
import com.melverel.account.model.AuthResult;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.KeyCheckResult;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.UserInfoResult;
import com.melverel.account.model.WechatUserInfo;
import com.melverel.browserauth.AuthCrypto;
import com.melverel.browserauth.event.BrowserAuthHelper;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;
import com.melverel.cloudoffice.UI.Note.cache.NoteCategoryCache;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountStore;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountStoreImpl;
import com.melverel.cloudoffice.UI.user.account.repository.DefaultAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DelegatingAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.StubAccountRepository;
import com.melverel.cloudoffice.UI.user.account.contract.AccountAuthPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.SecurityContract;
import com.melverel.cloudoffice.UI.user.account.entity.AccountState;
import com.melverel.cloudoffice.UI.user.account.entity.LatestUserInfo;
import com.melverel.cloudoffice.UI.user.account.fragment.LoginControlFragment;
import com.melverel.cloudoffice.UI.user.account.fragment.LoginHeaderFragment;
import com.melverel.cloudoffice.UI.user.account.provider.AccountInfo;
import com.melverel.cloudoffice.UI.user.account.util.AccountNavigator;
import com.melverel.cloudoffice.UI.user2.activity.BindMobileTransitionActivity;
import com.melverel.cloudoffice.UI.user2.activity.SmsLoginActivity;
import com.melverel.cloudoffice.UI.user2.activity.TwoStepVerifyLoginActivity;
import com.melverel.cloudoffice.UI.user2.event.TokenEvent;
import com.melverel.cloudoffice.UI.user2.login.LoginInfo;
import com.melverel.cloudoffice.UI.user2.utils.TencentShareHelper;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardVisibilityHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.PermissionUtil;
import com.melverel.cloudoffice.Util.HashUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.UI.user.account.e.SwitchAccountEvent;
import com.melverel.cloudoffice.View.AgreementChangeDialog;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.push.utils.PushHelper;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import me.leolin.shortcutbadger.ShortcutBadger;

public class LoginActivity extends BaseActivity implements LoginControlFragment.LoginListener, LoginHeaderFragment.OnFaceClickListener {
    @BindView(R.id.root_layout)
    RelativeLayout mRootLayout;
    @BindView(R.id.tv_change_account)
    TextView tvChangeAccount;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    private LoginHeaderFragment headerFragment;
    private LoginControlFragment controlFragment;
    private CountryCode countryCode;
    private LatestUserInfo account;
    private boolean countryCodeMode;
    private boolean accountSwitchMode;
    private Handler handler;
    private LoadDialog loadDialog;
    private boolean fromLogout = false;
    private String extraAccount;
    private AgreementChangeDialog agreementDialog;

    // 认证与登录相关的状态
    private AtomicBoolean requesting = new AtomicBoolean(false);
    private boolean wechatAuthLoading;
    private String authNonce;

    @Override
    protected boolean shouldInterceptBack() {
        // Back is always consumed and only toggles account switching. This screen is never closed
        // with back.
        toggleAccountSwitch();
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Recorded on the app stack before super.onCreate, so the stack already lists this screen
        // while the base class sets up.
        getAppStack().push(LoginActivity.class);
        super.onCreate(savedInstanceState);
        createNotificationChannel();
        if (savedInstanceState != null) {
            // Restores the nonce from onSaveInstanceState so a browser auth result that arrives
            // after recreation still has a nonce to send.
            authNonce = savedInstanceState.getString("authNonce");
        }
        setSwipeBackEnabled(false);
        EventBusUtil.register(this);
        // Every entry to this screen logs out the current user first. It is a login screen reached
        // after logout or kick-out.
        YYWCloudOfficeApplication.getInstance().logoutUser();
        autoRotate = false;
        handler = new Handler();

        if (getIntent().hasExtra("logoutMsg")) {
            showLogoutMessage(getIntent().getStringExtra("logoutMsg"));
        }

        if (getIntent().hasExtra("from_logout")) {
            fromLogout = getIntent().getBooleanExtra("from_logout", false);
        }
        int sdkVersion = Build.VERSION.SDK_INT;

        // The order matters. The extras must be read before loadSavedAccount, which skips the
        // stored account when extra_account is set. Both must be done before the fragments are
        // built from account and extraAccount.
        readIntentExtras();
        initPresenter();
        loadSavedAccount();

        addHeaderFragment(savedInstanceState);
        addControlFragment(savedInstanceState);

        PushHelper.getInstance().clearNotifications(this);
        PushHelper.getInstance().unregisterPush(this);
        applyThemeColors();
        tvAppVersion.setText(getString(R.string.sy).concat(YYWCloudOfficeApplication.getInstance().getVersionName()));

        ShortcutBadger.removeCount(this);

        NoteCategoryCache.getInstance().clear();
        // Clears both the in-memory note category cache and the stored table, so the next user
        // doesn't see the previous user's categories.
        new Delete().from(NotePadCategory.class).execute();
        // Startup permissions are only asked for on a fresh start. When arriving from a logout
        // they were already asked for.
        boolean showAgreement = !fromLogout;
        if (showAgreement) {
            PermissionUtil.requestStartupPermissions(LoginActivity.this);
        }

        // Posted on the root view with a 500 ms delay, so the dialog shows after the first layout
        // instead of during onCreate.
        mRootLayout.postDelayed(this::showAgreementIfNeeded, 500);

    }

    private void showAgreementIfNeeded() {
        showAgreementDialog();
    }

    private void showAgreementDialog() {
        // Once the agreement has been confirmed through onAgree, the dialog is skipped.
        if (!SettingManager.getInstance().getGlobalSettings().shouldShowAgreement()) {
            return;
        }
        // Guards against stacking a second agreement dialog if this runs again while one is
        // already shown.
        if (agreementDialog != null && agreementDialog.isShowing()) {
            return;
        }
        final String title = getString(R.string.dfe);
        final String s1 = getResources().getString(R.string.eu);
        final String s2 = getResources().getString(R.string.ev);
        final String s3 = getResources().getString(R.string.ew);
        final String s4 = getResources().getString(R.string.ex);
        final String s5 = getResources().getString(R.string.ey);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(s1).append(s2).append(s3).append(s4).append(s5);
        // These are the start and end offsets of s2 and s4 inside the joined text, so only those
        // two pieces become links. For example, if s1 is 10 chars, s2 is 6 and s3 is 4, the first
        // link covers [10,16) and the second starts at 20.
        int i1 = s1.length();
        int i2 = s1.length() + s2.length();
        int i3 = s1.length() + s2.length() + s3.length();
        int i4 = s1.length() + s2.length() + s3.length() + s4.length();

        String url1 = "https://cdnres.cloud.example/yun/assets/html/agreement.html";
        String url2 = "http://cloud.example/privacy.html";

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ServiceWebActivity.launch(LoginActivity.this, WebUtils.toRcHttpUrl(url1));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(LoginActivity.this.getResources().getColor(R.color.g4));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ServiceWebActivity.launch(LoginActivity.this, WebUtils.toRcHttpUrl(url2));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(LoginActivity.this.getResources().getColor(R.color.g4));
                ds.setUnderlineText(false);
            }
        };

        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of a span joins it and text at
        // the end does not. The offsets must still match the order of the appends above.
        spannableStringBuilder.setSpan(clickableSpan1, i1, i2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan2, i3, i4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        agreementDialog = new AgreementChangeDialog(this, title, spannableStringBuilder, new AgreementChangeDialog.Callback() {
            @Override
            public void onAgree() {
                SettingManager.getInstance().getGlobalSettings().confirmAgreement();
                agreementDialog.dismiss();
            }

            @Override
            public void onLinkClick(String url) {
            }

            @Override
            public void onDisagree() {
                // Disagreeing only shows a message that can't be cancelled. The agreement stays
                // unconfirmed, so the dialog comes back on the next launch of this screen.
                AlertDialog dialog = new AlertDialog.Builder(LoginActivity.this)
                        .setMessage(getString(R.string.bt6))
                        .setPositiveButton(R.string.bew, LoginActivity::dismissDialog)
                        .create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }


    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.a7e);
            String description = getString(R.string.a7c);
            int importance = NotificationManager.IMPORTANCE_MAX;
            // If a channel with this id already exists, Android keeps its importance and sound
            // settings. Changing the values here only affects new installs.
            NotificationChannel channel = new NotificationChannel("55555", name, importance);
            channel.setDescription(description);
            channel.setSound(null, null);
            channel.enableVibration(false);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);

        }
    }

    private void readIntentExtras() {
        // A country code in the intent puts the screen into country code mode. This changes what
        // the two top buttons do in changeAccountClick.
        if (getIntent().hasExtra("country_code")) {
            countryCode = getIntent().getParcelableExtra("country_code");
            countryCodeMode = true;
        }

        if (getIntent().hasExtra("extra_account")) {
            extraAccount = getIntent().getStringExtra("extra_account");
        }
    }

    private void applyThemeColors() {
        tvCancel.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        tvChangeAccount.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        mRootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.ug));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_change_account})
    void changeAccountClick(View v) {
        if (countryCodeMode) {
            switch (v.getId()) {
                case R.id.tv_change_account:
                    // The button's current text is used as state. The text R.string.bkv means
                    // leave country code mode; any other text enters switch mode with an empty
                    // country.
                    if (tvChangeAccount.getText().toString().equals(getString(R.string.bkv))) {
                        countryCodeMode = false;
                        countryCode = null;
                        setAccountSwitchVisible(false);
                    } else {
                        setCountryText("");
                        setAccountSwitchVisible(true);
                    }
                    break;
                case R.id.tv_cancel:
                    setCountryText(countryCode.getCode());
                    setAccountSwitchVisible(false);
                    break;
            }
        } else {
            toggleAccountSwitch();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Cancelling the country list or the QQ flow does
        // nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Matches the request code used by onLoginPageReset when it opens the country list.
            case 1001:
                if (data != null) {
                    onCountryCodeChosen(CountryCode.fromIntent(data));
                }
                break;
            case 11101:
                // Tencent's result must be handed to the same listener the share helper used to
                // start the QQ flow.
                Tencent.handleResultData(data, TencentShareHelper.getInstance().listener);
                break;
        }
    }

    private void addHeaderFragment(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the fragments itself. Adding them again
        // would place a second copy in the container, so the existing one is looked up instead.
        if (savedInstanceState == null) {
            headerFragment = LoginHeaderFragment.newInstance(account);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.login_header_fragment_container, headerFragment)
                    .commit();
        } else {
            headerFragment = (LoginHeaderFragment) getSupportFragmentManager().findFragmentById(
                    R.id.login_header_fragment_container);
        }
    }

    private void addControlFragment(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            controlFragment = LoginControlFragment.newInstance(account, extraAccount);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.login_control_fragment_container, controlFragment)
                    .commit();
        } else {
            controlFragment = (LoginControlFragment) getSupportFragmentManager().findFragmentById(
                    R.id.login_control_fragment_container);
        }
    }

    private void initPresenter() {
        DataRepository dataRepository = new DataRepository(this);
        StubDataApi cloudService = new StubDataApi(this);
        FallbackCloudService remoteCloud = new FallbackCloudService(dataRepository, cloudService);

        StubAccountRepository remoteRepo = new StubAccountRepository(this);
        DefaultAccountRepository localRepo = new DefaultAccountRepository(this);
        DelegatingAccountRepository repository = new DelegatingAccountRepository(remoteRepo, localRepo);

        // The presenter is not kept here. It connects back through loginCallback.attachView, which
        // is the only place loginPresenter is set.
        new AccountAuthPresenter(loginCallback, remoteCloud, repository);
    }

    private void checkPermissions() {
        KeyboardVisibilityHelper.observeVisibility(this, this::setHeaderState);
    }

    private void setHeaderState(boolean showKeyboard) {
        if (!accountSwitchMode) {
            headerFragment.adjustLogoSize(showKeyboard);
        }
    }

    private void loadSavedAccount() {
        // An explicit account passed in the intent wins over the stored last user. The stored one
        // is used only if it reports itself ready.
        if (TextUtils.isEmpty(extraAccount)) {
            AccountStore store = AccountStoreImpl.create(this);
            LatestUserInfo latestUser = store.getAccount();
            if (latestUser != null && latestUser.isReady()) {
                account = latestUser;
            } else {
                store.isLoggedIn();
            }
        }
    }

    private void onCountryCodeChosen(CountryCode code) {
        if (code != null) {
            countryCode = code;
            if (accountSwitchMode) {
                setAccountSwitchVisible(false);
            }
            setCountryText(countryCode.getCode());
        }
    }

    private void setCountryText(String text) {
        if (controlFragment != null) {
            controlFragment.setCountryCode(text);
        }
    }

    private boolean hasAccount() {
        return account != null;
    }

    private void setAccountSwitchVisible(boolean visible) {
        updateControlFragment();
        // Button visibility is only adjusted here when there is a saved account and no country
        // code. The block below then decides the final state.
        if (hasAccount() && countryCode == null) {
            if (visible) {
                tvChangeAccount.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
            } else {
                tvChangeAccount.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
            }
        }

        // Switch mode is only possible when a saved account exists. Without one, asking to show
        // the switch leaves the mode off.
        accountSwitchMode = hasAccount() && visible;
        if (accountSwitchMode) {
            if (countryCodeMode) {
                tvChangeAccount.setVisibility(View.VISIBLE);
                tvChangeAccount.setText(R.string.bkv);
                tvCancel.setVisibility(View.VISIBLE);
            } else {
                tvChangeAccount.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
            }
        } else {
            if (countryCodeMode) {
                if (visible) {
                    tvCancel.setVisibility(View.VISIBLE);
                    tvChangeAccount.setVisibility(View.GONE);
                } else {
                    tvCancel.setVisibility(View.GONE);
                    tvChangeAccount.setVisibility(View.VISIBLE);
                    tvChangeAccount.setText(R.string.bh);
                }
            } else {
                tvChangeAccount.setVisibility(View.GONE);
                tvChangeAccount.setText(R.string.bkv);
            }
        }

        if (headerFragment != null) {
            headerFragment.updateHeader(visible);
        }
        if (controlFragment != null) {
            controlFragment.setAccountInputMode(visible, countryCodeMode);
        }

    }

    private void updateControlFragment() {
        if (controlFragment != null) {
            controlFragment.setAccount(extraAccount);
        }
    }

    private void toggleAccountSwitch() {
        // Toggling is ignored while a country code is chosen, so back and face taps don't leave
        // country code entry.
        if (countryCode == null) {
            setAccountSwitchVisible(!accountSwitchMode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);

        // loginPresenter is set only through attachView. If the presenter never attached, this
        // line throws during destroy.
        loginPresenter.destroy();
    }

    private SecurityContract.SecurityView loginPresenter;

    public static void showKickedOutMessage(Context context) {
        ToastUtils.showResString(context, R.string.w_);
    }

    public void onEventMainThread(BrowserAuthHelper authHelper) {
        if (authHelper == null) {
            return;
        }
        Logger.debug("LoginAuth", "接收Acme授权信息----------");
        if (authHelper.isSuccess()) {
            // The nonce is read from the field, not from the event. It must be the one made in
            // onYYWAuthRequested, or the one restored in onCreate after the activity was
            // recreated. If no browser auth was started here, it is null and handleAuthResult
            // rejects the result.
            handleAuthResult(authHelper.getCode(), authNonce, authHelper.getState());
        } else {
            ToastUtils.show(this, authHelper.getMessage());
        }
    }

    private void handleAuthResult(String authCode, String nonce, String state) {
        boolean hasNet = NetworkChecker.isConnected(this);
        if (!hasNet) {
            ToastUtils.showDefaultError(this);
            return;
        }
        // Both the code and the nonce must be non-empty. A null nonce means no matching request
        // exists in this activity.
        boolean isAuthCodeValid = !TextUtils.isEmpty(authCode) && !TextUtils.isEmpty(nonce);
        if (!isAuthCodeValid) {
            ToastUtils.show(this, getString(R.string.wa));
            return;
        }
        // loginPresenter is only set once the presenter calls setPresenter. Until then, auth results
        // are dropped without a message.
        if (loginPresenter != null) {
            loginPresenter.verifyAccount(authCode, nonce, state);
        }
    }

    private void loginWithAccount(String account, String password) {
        // One login at a time. The flag is set by onLoginStart and cleared by onLoginEnd, onError,
        // or onResume after WeChat auth.
        if (requesting.get()) {
            return;
        }

        if (TextUtils.isEmpty(account)) {
            // The empty-account message depends on whether the control fragment is in account
            // input mode.
            ToastUtils.showWithType(this, getString(isAccountLoginMode() ? R.string.bpy : R.string.day), 3);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showWithType(this, getString(R.string.c2_), 3);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }

        PasswordLoginParams params = new PasswordLoginParams(account, password);
        // The country is only sent for account-style logins. Other input modes log in without it,
        // even if one was picked.
        if (countryCode != null && isAccountLoginMode()) {
            params.setCountryCode(countryCode);
            params.setCountry(countryCode.ios2);
        }
        loginPresenter.loginByAccount(params);
    }

    private boolean isAccountLoginMode() {
        return controlFragment != null && controlFragment.isAccountInputValid();
    }

    public void onEventMainThread(SwitchAccountEvent event) {
        if (event != null) {
            finish();
        }
    }

    private void showLogoutMessage(String msg) {
        // The message "gid invalid" shows nothing and keeps local data. Every other logout message
        // clears local data before it is shown.
        if (!msg.equals("gid invalid")) {
            AccountUtil.getInstance().clearLocalData(LoginActivity.this);
            String dialogMsg = msg;
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(dialogMsg)
                    .setPositiveButton(R.string.c0_, LoginActivity::dismissDialog)
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (isFinishing()) {
            return super.onKeyUp(keyCode, event);
        }
        // Enter on the keyboard submits the login. Any exception from the fragment is ignored so
        // the key event still reaches super.
        if (keyCode == KeyEvent.KEYCODE_ENTER && controlFragment != null) {
            //回车
            try {
                controlFragment.submitLogin();
            } catch (Exception ignored) {

            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLayoutReady() {
        checkPermissions();
        // Switch mode is opened only when no country code was given. Then the chosen code, if any,
        // is pushed into the input.
        setAccountSwitchVisible(countryCode == null);
        onCountryCodeChosen(countryCode);
    }

    @Override
    public void onAccountLogin(String username, String password) {
        loginWithAccount(username, password);
    }

    @Override
    public void onWeChatLoginRequested() {
        if (requesting.get()) {
            return;
        }

        PlatformLoginParams params = new PlatformLoginParams("wechat");
        loginPresenter.loginByCredentials(params);
    }

    @Override
    public void onSmsLoginRequested() {
        new SmsLoginActivity.SmsLoginIntentBuilder(this)
                .setTargetClass(SmsLoginActivity.class)
                .start();
    }

    @Override
    public void onLoginPageReset() {
        CountryCodeListActivity.startForResult(this, 1001);
    }

    @Override
    public void onYYWAuthRequested() {
        try {
            // A fresh nonce is made for each browser auth request. It is kept so the reply from
            // the browser can be paired with this request. It is saved in onSaveInstanceState so
            // it survives the activity being recreated while the browser is in front.
            authNonce = HashUtil.hash(UUID.randomUUID().toString());
            // Only the encrypted form of the nonce, tied to this device's id, goes into the URL.
            // The plain nonce stays in the activity.
            String encryptNonce = AuthCrypto.encrypt(DisplayUtil.getDeviceId(this), authNonce, true);
            String authUrl = "oof.disk://officeauth/" + encryptNonce;
            Intent intent = new Intent();
            intent.setData(Uri.parse(authUrl));
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Any failure, whether hashing, encryption or no app able to handle the scheme, is
            // only printed. The user gets no message and the stored nonce stays replaced.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onQQLoginRequested() {
        TencentShareHelper.getInstance().share(this);
    }

    public void onEventMainThread(TokenEvent event) {
        if (loginPresenter != null) {
            SmsLoginParams params = new SmsLoginParams(event.getToken());
            loginPresenter.loginWithSms(params);
        }
    }

    @Override
    public void onFaceClicked() {
        toggleAccountSwitch();
    }

    protected void showLoadDialog(String message) {
        try {
            if (isFinishing()) {
                return;
            }
            // The old dialog is dismissed and replaced instead of reused, so a new message never
            // stacks a second dialog on top.
            if (loadDialog != null) {
                loadDialog.dismiss();
            }

            loadDialog = new LoadDialog(this);
            loadDialog.setMessage(message);
            if (!loadDialog.isShowing()) {
                loadDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showLoadDialogRes(int msgRes, Object... args) {
        showLoadDialog(getString(msgRes, args));
    }

    protected void dismissLoadDialog() {
        try {
            // Showing or dismissing a dialog on a finishing activity can throw, so both are
            // skipped then. The catch covers the rest.
            if (isFinishing()) {
                return;
            }
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the WeChat app while its auth was still loading clears the busy flag
        // and the dialog. Otherwise a cancelled WeChat login would block further logins.
        if (wechatAuthLoading) {
            requesting.set(false);
            dismissLoadDialog();
        }
    }

    /**
     * 登录回调
     */
    private SecurityContract.SecurityPresenter loginCallback = new SecurityContract.SecurityViewDelegate() {
        @Override
        public void showLoading(boolean active) {
            if (active) {
                showLoadDialogRes(R.string.bkw);
            } else {
                dismissLoadDialog();
            }
        }

        @Override
        public void showAuthorizeProgress(boolean authLoading, boolean error) {
            System.out.println("LoginActivieyt showGetWeChatAuthCodeLoading->" + authLoading
                    + " " + error
                    + " " + Thread.currentThread()
            );
            // This flag is what onResume checks to release the request after returning from
            // WeChat.
            if (authLoading) {
                wechatAuthLoading = true;
                showLoadDialogRes(R.string.wb);
            } else {
                wechatAuthLoading = false;
                // The second flag (keep in SecurityContract) leaves the loading dialog up while the
                // next step follows; the error path passes false, then decides what the user sees.
                if (!error) {
                    dismissLoadDialog();
                }
            }
        }

        @Override
        public void showAccessTokenProgress(boolean authed, boolean error) {
            System.out.println("LoginActivieyt showGetThirdAuthInfoLoading->" + authed
                    + " " + error
                    + " " + Thread.currentThread()
            );

            if (authed) {
                showLoadDialogRes(R.string.wb);
            } else {
                if (!error) {
                    dismissLoadDialog();
                }
            }
        }

        @Override
        public void showKeyCheckProgress(boolean checked, boolean error) {
            System.out.println("LoginActivieyt showCheckThirdBindLoading->" + checked
                    + " " + error
                    + " " + Thread.currentThread()
            );
            if (checked) {
                showLoadDialogRes(R.string.a91);
            } else {
                if (!error) {
                    dismissLoadDialog();
                }
            }
        }

        @Override
        public void showUserInfoLoading(boolean checked) {
            System.out.println("LoginActivieyt showGetThirdUserInfoLoading->" + checked
                    + " " + Thread.currentThread()
            );
            if (checked) {
                showLoadDialogRes(R.string.ba4);
            } else {
                dismissLoadDialog();
            }
        }

        @Override
        public void showSyncLoading(boolean active) {
            System.out.println("LoginActivieyt showLoadDataLoading->" + active
                    + " " + Thread.currentThread() + "");
            if (active) {
                showLoadDialogRes(R.string.bi);
            } else {
                dismissLoadDialog();
            }
        }

        @Override
        public void showMessage(String error) {
            requesting.set(false);
            ToastUtils.showWithType(LoginActivity.this, error, 2);
        }

        @Override
        public void showError(int code, String error, AccountResponse result) {
            // This one server code is shown in a dialog that must be tapped. Every other account
            // error is a toast.
            if (40101049 == code) {
                showMessageDialog(error);
            } else {
                ToastUtils.showWithType(LoginActivity.this, error, 2);
            }
        }

        @Override
        public void onBindRequired(AccountResponse authentication, PasswordLoginParams params) {
            // Password and SMS logins that get here continue to the mobile binding screen with the
            // login cookie. Third-party OAuth goes the same way, but without a cookie.
            LoginInfo loginInfo = new LoginInfo(authentication.getCookie());
            loginInfo.setNormalLoginParameters(params);
            launchBindMobile(loginInfo);
        }

        @Override
        public void onBindRequired(AccountResponse result, SmsLoginParams params) {
            LoginInfo loginInfo = new LoginInfo(result.getCookie());
            loginInfo.setQqLoginParameters(params);
            launchBindMobile(loginInfo);
        }

        @Override
        public void startBindThirdParty(OAuthToken token, WechatUserInfo weChatUserInfo) {
            ThirdPartyRegisterParams params = new ThirdPartyRegisterParams(token, weChatUserInfo, true);
            LoginInfo loginInfo = new LoginInfo();
            loginInfo.setThirdBindParameters(params);

            launchBindMobile(loginInfo);
        }

        @Override
        public void showError(int code, String error, AuthResult result) {
            ToastUtils.show(LoginActivity.this, error);
        }

        @Override
        public void showError(int code, String error, AccessTokenResult result) {
            ToastUtils.show(LoginActivity.this, error);
        }

        @Override
        public void showError(int code, String error, KeyCheckResult result) {
            ToastUtils.show(LoginActivity.this, error);
        }

        @Override
        public void showError(int code, String error, UserInfoResult result) {
            ToastUtils.show(LoginActivity.this, error);
        }

        @Override
        public void showError(int code, String error, CodeResult result) {
            ToastUtils.show(LoginActivity.this, error);
        }

        @Override
        public void showError(int code, String error, AccountInfo result) {
            ToastUtils.show(LoginActivity.this, error);
        }

        @Override
        public void onAuthSuccess(AccountState state) {
            // The app lock is turned off before leaving, so the first screen after login isn't
            // locked.
            YYWCloudOfficeApplication.getInstance().setLockEnabled(false);
            // The keyboard is hidden at 200 ms and navigation runs at 300 ms, so the keyboard is
            // gone before the next screen appears.
            handler.postDelayed(LoginActivity.this::hideSoftInput, 200);
            handler.postDelayed(() -> navigateToAccount(state), 300);
        }

        @Override
        public void onLoginSuccess(AccountState result, int code) {
            onAuthSuccess(result);
            switch (code) {

            }
        }

        private void navigateToAccount(AccountState state) {
            AccountNavigator.navigateAfterLogin(LoginActivity.this, state);
        }

        @Override
        public void onRegisterRequired(AccountResponse response, PlatformLoginParams params) {
            launchTwoStepVerifyWechat(response, params, false);
        }

        @Override
        public void onRegisterRequired(AccountResponse response, final PasswordLoginParams params) {
            launchTwoStepVerify(response, params, false);
        }

        @Override
        public void onLoginVerifyRequired(AccountResponse response, final PlatformLoginParams params) {
            launchTwoStepVerifyWechat(response, params, true);
        }

        // When WeChat login needs no verification, nothing is done here.
        public void onBindRequired(AccountResponse response, final PlatformLoginParams params) {
        }

        @Override
        public void onLoginVerifyRequired(AccountResponse response, PasswordLoginParams params) {
            launchTwoStepVerify(response, params, true);
        }

        @Override
        public void prepareLogin() {
            requesting.set(true);
        }

        @Override
        public void onRequestFinished() {
            requesting.set(false);
        }

        @Override
        public void setPresenter(SecurityContract.SecurityView view) {
            loginPresenter = view;
        }
    };

    private void launchBindMobile(LoginInfo loginInfo) {
        new BindMobileTransitionActivity.IntentBuilder(this)
                .setBindParameters(loginInfo)
                .setTargetClass(BindMobileTransitionActivity.class)
                .start();
    }

    private void launchTwoStepVerifyWechat(AccountResponse response, PlatformLoginParams params,
                                           boolean isException) {
        TwoStepVerifyLoginActivity.VerifyLoginBuilder builder = new TwoStepVerifyLoginActivity.VerifyLoginBuilder(LoginActivity.this);

        LoginRequest loginParams = new LoginRequest(response.getUserId());
        loginParams.setThirdAuthInfo(params.getAuthInfo());
        // isException marks the verification as required; false means it is optional.
        loginParams.setLoginException(isException);
        builder.setVerifyParams(loginParams)
                .setMobile(response.getMobile())
                .setUserId(response.getUserId())
                .setTargetClass(TwoStepVerifyLoginActivity.class)
                .start();
    }

    private void launchTwoStepVerify(AccountResponse response, PasswordLoginParams params, boolean isException) {
        TwoStepVerifyLoginActivity.VerifyLoginBuilder builder = new TwoStepVerifyLoginActivity.VerifyLoginBuilder(LoginActivity.this);
        LoginRequest loginParams = new LoginRequest(response.getUserId());
        loginParams.setPassword(params.getPassword());
        loginParams.setLoginException(isException);
        builder.setVerifyParams(loginParams)
                .setMobile(response.getMobile())
                .setCountryCode(params.getCountryCode())
                .setUserId(response.getUserId())
                .setTargetClass(TwoStepVerifyLoginActivity.class)
                .start();
    }

    private void showMessageDialog(String text) {
        if (!TextUtils.isEmpty(text)) {
            new AlertDialog.Builder(LoginActivity.this)
                    .setMessage(text)
                    .setPositiveButton(R.string.bew, null)
                    .setCancelable(true)
                    .show();
        }
    }

    public static void startWithLogoutMessage(Context context, String logoutMsg, String account) {
        Intent intent = new Intent(context, LoginActivity.class);
        // A non-Activity context, such as the application or a service, can only start an activity
        // with FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Empty messages are not put into the intent, so onCreate shows no dialog for them.
        if (!TextUtils.isEmpty(logoutMsg)) {
            intent.putExtra("logoutMsg", logoutMsg);
        }
        if (!TextUtils.isEmpty(account)) {
            intent.putExtra("extra_account", account);
        }
        context.startActivity(intent);
    }

    public static void startFromLogout(Context context, String logoutMsg, String account) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(logoutMsg)) {
            intent.putExtra("logoutMsg", logoutMsg);
        }
        if (!TextUtils.isEmpty(account)) {
            intent.putExtra("extra_account", account);
        }
        // from_logout makes onCreate skip the startup permission request.
        intent.putExtra("from_logout", true);
        context.startActivity(intent);
    }

    public static void startWithMessage(Context context, String message) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra("logoutMsg", message);
        }
        context.startActivity(intent);
    }

    /** 打开登录页，不带提示 */
    public static void start(Context context) {
        startDefault(context);
    }

    public static void startDefault(Context context) {
        // The empty message is dropped by startWithMessage, so no logout dialog is shown.
        startWithMessage(context, "");
    }

    public static void startWithCountryCode(Context context, CountryCode countryCode) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Passing a country code opens the screen in country code mode with that code filled in.
        intent.putExtra("country_code", countryCode);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Must stay paired with the read in onCreate under the same key "authNonce".
        outState.putString("authNonce", authNonce);
    }

    @Override
    public int getThemeResId() {
        return R.style.x2;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.acn;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }
}
