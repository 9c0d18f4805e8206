package com.melverel.cloudoffice.UI.user.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Config.CommonPreference;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Business.CheckLoginBusiness;
import com.melverel.cloudoffice.UI.user.account.activity.LoginActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.CheckLoginEvent;
import com.melverel.cloudoffice.UI.user.login.business.cache.AuthInfoCacheByPreference;
import com.melverel.cloudoffice.UI.user.login.business.cache.LoginParamsCacheByPreferenceBusiness;
import com.melverel.cloudoffice.UI.user.login.entity.Account;
import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;
import com.melverel.cloudoffice.UI.user.login.entity.LoginParams;
import com.melverel.cloudoffice.UI.user.login.event.LoginFinishEvent;
import com.melverel.cloudoffice.UI.user.login.event.NormalLoginEvent;
import com.melverel.cloudoffice.UI.user.login.event.ThirdLoginEvent;
import com.melverel.cloudoffice.UI.user.login.mvp.presenter.LoginPresenter;
import com.melverel.cloudoffice.UI.user.login.mvp.presenter.LoginPresenterImpl;
import com.melverel.cloudoffice.UI.user.login.mvp.view.LoginView;
import com.melverel.cloudoffice.UI.user.login.util.LoginHelper;
import com.melverel.cloudoffice.Util.ImageLoaderUtils;
import com.melverel.cloudoffice.View.CircleImageView;

import de.greenrobot.event.EventBus;

/**
 * The splash stays up at least 2 seconds: login results arriving earlier are parked in
 * pendingAction and run by markReady.
 */
public class SplashActivity extends BaseActivity implements LoginView {
    LoginPresenter presenter;

    private boolean ready = false;
    private Handler handler;
    private Runnable pendingAction;

    @InjectView(R.id.iv_logo)
    CircleImageView iv_logo;

    @InjectView(R.id.default_logo)
    ImageView default_logo;

    @InjectView(R.id.company_name)
    TextView companyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers for events such as LoginFinishEvent; onDestroy unregisters the same instance.
        EventBus.getDefault().register(this);
        setStatusBarEnabled(false);

        handler = new Handler();
        presenter = new LoginPresenterImpl(this);
        presenter.register();

        // The cached-login check starts before the 2 second timer, so its result may arrive before
        // or after markReady.
        checkCachedLogin();

        handler.postDelayed(() -> markReady(), 2000L);

        // The last group's avatar and name are shown while the login check runs.
        Account.Group group = CommonPreference.getLastGroup();
        if (!TextUtils.isEmpty(group.getAvatar())) {
            default_logo.setVisibility(View.GONE);
            iv_logo.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(iv_logo, group.getAvatar());
        } else {
            default_logo.setVisibility(View.VISIBLE);
            iv_logo.setVisibility(View.GONE);
            default_logo.setImageResource(2130837862);
        }
        companyName.setText(group.getName());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(2131558538));
        }
    }

    /**
     * Runs any action that came in before the delay ended; only the latest one is kept, because
     * each *WhenReady call overwrites pendingAction.
     */
    final void markReady() {
        ready = true;
        if (pendingAction != null) {
            pendingAction.run();
        }
    }

    /**
     * Order of preference: saved credentials, then valid cached auth info, otherwise go straight
     * to the login screen.
     */
    private void checkCachedLogin() {
        LoginParams params = LoginParamsCacheByPreferenceBusiness.create(this)
                .getLoginParams();
        if (params != null && params.hasCredentials()) {
            // Marks the replayed parameters as an automatic login.
            params.autoLogin = true;

            CheckLoginBusiness business = new CheckLoginBusiness(this);
            business.checkLogin(event -> onLoginChecked(params, event));
            return;
        }

        AuthInfo authInfo = new AuthInfoCacheByPreference(this)
                .getAuthInfo((String) null, true);
        if (authInfo != null && authInfo.isValid()) {
            CheckLoginBusiness business = new CheckLoginBusiness(this);
            business.checkLogin(event -> onAuthChecked(authInfo, event));
            return;
        }

        LoginHelper.logCompat("无缓存的登录信息");
        openLoginWhenReady();
    }

    /**
     * A successful check leads to the login screen with the event's message; a failed one retries
     * a normal login with the saved parameters.
     */
    private void onLoginChecked(LoginParams params, CheckLoginEvent event) {
        if (event.isSuccess()) {
            showLoginWhenReady(event.getMessage());
        } else {
            presenter.normalLogin(params);
        }
    }

    /**
     * Same as onLoginChecked, but the retry goes through openLogin with the cached auth info and
     * no verification code.
     */
    private void onAuthChecked(AuthInfo authInfo, CheckLoginEvent event) {
        if (event.isSuccess()) {
            showLoginWhenReady(event.getMessage());
        } else {
            presenter.openLogin((String) null, authInfo);
        }
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return 2130903262;
    }

    /**
     * Back is swallowed so the splash cannot be left until a screen is opened.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.unregister();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onErrorMessage(int action, String message) {
        switch (action) {
            default:
                break;
        }
    }

    @Override
    public void onStateChanged(int uiState) {
        switch (uiState) {
            default:
                break;
        }
    }

    /**
     * Action 1 is a normal login and 7 a third-party login; both enter the app with the returned
     * account.
     */
    @Override
    public void onResult(int action, Object result) {
        switch (action) {
            case 1:
                enterWhenReady(((NormalLoginEvent) result).account);
                break;
            case 7:
                enterWhenReady(((ThirdLoginEvent) result).account);
                break;
        }
    }

    /**
     * Event results for either login action fall back to the login screen.
     */
    @Override
    public void onEventResult(int action, Object result) {
        switch (action) {
            case 1:
                openLoginWhenReady();
                break;

            case 7:
                openLoginWhenReady();
                break;
        }
    }

    /**
     * If the delay has passed, navigates at once; otherwise markReady runs it later.
     */
    private void enterWhenReady(Account account) {
        pendingAction = () -> enterWithAccount(account);
        if (ready) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    private void enterWithAccount(Account account) {
        LoginHelper.navigateAfterLogin(this, account);
    }

    private void openLoginWhenReady() {
        pendingAction = () -> openLoginScreen();
        if (ready) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    final void openLoginScreen() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Another screen finishing the login closes the splash too.
     */
    public void onEventMainThread(LoginFinishEvent event) {
        if (event != null) {
            finish();
        }
    }

    private void showLoginWhenReady(String message) {
        pendingAction = () -> showLoginWithMessage(message);
        if (ready) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    /**
     * logoutMsg carries the check's message to LoginActivity.
     */
    final void showLoginWithMessage(String message) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("logoutMsg", message);
        startActivity(intent);
        finish();
    }
}
