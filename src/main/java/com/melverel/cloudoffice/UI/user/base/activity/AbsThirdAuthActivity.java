package com.melverel.cloudoffice.UI.user.base.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;
import com.melverel.cloudoffice.UI.user.login.event.WechatAuthCodeEvent;
import com.melverel.cloudoffice.UI.user.login.event.WechatTokenEvent;
import com.melverel.cloudoffice.UI.user.login.mvp.presenter.LoginPresenter;
import com.melverel.cloudoffice.UI.user.login.mvp.presenter.LoginPresenterImpl;
import com.melverel.cloudoffice.UI.user.login.mvp.view.LoginView;
import com.melverel.cloudoffice.UI.user.login.util.AuthCallBack;
import com.melverel.cloudoffice.UI.user.login.util.TencentHelper;
import com.melverel.cloudoffice.UI.user.login.util.WechatHelper;
import com.melverel.cloudoffice.UI.user.login.util.WeiboHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

public abstract class AbsThirdAuthActivity extends BaseActivity implements LoginView {
    protected WeiboHelper weiboHelper;
    protected TencentHelper tencentHelper;
    protected WechatHelper wechatHelper;
    protected LoginPresenter presenter;

    private ProgressDialog progressDialog;
    private boolean usingWeibo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        presenter = new LoginPresenterImpl(this);
        presenter.register();
    }

    protected final void startTencentAuth() {
        // Cleared here so a pending Weibo flag does not take the QQ login's activity result.
        usingWeibo = false;
        initTencentHelper();
        tencentHelper.login();
    }

    protected final void startWeiboAuth() {
        usingWeibo = true;
        initWeiboHelper();
        weiboHelper.login();
    }

    protected final void startWechatAuth() {
        initWechatHelper();
        // Without the app installed only a toast is shown and no login is attempted.
        if (!wechatHelper.isInstalled()) {
            ToastUtils.showFormatted(this, 2131166002, new Object[0]);
        } else {
            wechatHelper.login();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 只有微博授权需要处理回调结果
        if (usingWeibo) {
            if (weiboHelper != null) {
                weiboHelper.onActivityResult(requestCode, resultCode, data);
            }
            usingWeibo = false;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Guarded because the presenter is only set once onCreate has run.
        if (presenter != null) {
            presenter.unregister();
        }
    }

    protected abstract void onAuthError(String message);

    protected abstract void onAuthInfo(AuthInfo info);

    private void initWeiboHelper() {
        // Each helper is created once, with its callback attached once, and reused for later
        // logins.
        if (weiboHelper == null) {
            weiboHelper = new WeiboHelper(this);
            weiboHelper.setCallback(new ThirdAuthCallBack(this));
        }
    }

    private void initTencentHelper() {
        if (tencentHelper == null) {
            tencentHelper = new TencentHelper(this);
            tencentHelper.setCallback(new ThirdAuthCallBack(this));
        }
    }

    private void initWechatHelper() {
        if (wechatHelper == null) {
            wechatHelper = new WechatHelper(this);
            wechatHelper.setCallback(new ThirdAuthCallBack(this));
        }
    }

    protected void showProgress(String message) {
        // A single dialog is reused; a repeated show only replaces its message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    protected void hideProgress() {
        // Does nothing if progress was never shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private AuthInfo buildAuthInfo(WechatTokenEvent tokenEvent){
        AuthInfo authInfo = new AuthInfo();
        authInfo.appId = "wechat";
        authInfo.accessToken = tokenEvent.openId;
        authInfo.openId = tokenEvent.accessToken;
        authInfo.refreshToken = tokenEvent.refreshToken;
        // expiresIn becomes an absolute time in milliseconds: a token lifetime of 7200 s read at
        // now=T gives T + 7,200,000.
        authInfo.expiresIn = System.currentTimeMillis() + tokenEvent.expiresIn * 1000L;
        // The long literal keeps this in long arithmetic: 30 days is 2,592,000,000 ms, which
        // exceeds Integer.MAX_VALUE (2,147,483,647).
        authInfo.expiresAt = System.currentTimeMillis() + 30 * 24 * 3600  * 1000L;
        return authInfo;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onErrorMessage(int scene, String msg) {
        // Scene 2 shows its message as progress. Other scenes are ignored here, and subclasses add
        // theirs after calling super.
        switch (scene) {
            case 2:
                showProgress(msg);
                return;
        }
    }

    @Override
    public void onStateChanged(int scene) {
    }

    @Override
    public void onResult(int scene, Object data) {
        switch (scene) {
            case 2:
                // Scene 2 data must be a WechatTokenEvent, or the cast throws.
                WechatTokenEvent tokenEvent = (WechatTokenEvent) data;
                onAuthInfo(buildAuthInfo(tokenEvent));
                break;
        }
    }

    @Override
    public void onEventResult(int scene, Object data) {
        switch (scene) {
            case 2:
                WechatTokenEvent event = (WechatTokenEvent) data;
                // The string resource is passed as the fallback text when the event has no message
                // of its own.
                onAuthError(event.getErrorMessage(getString(2131165532)));
                break;
        }
    }

    /**
     * As a greenrobot EventBus handler this is delivered on the main thread. A null event is
     * ignored.
     */
    public final void onEventMainThread(WechatAuthCodeEvent event) {
        if (event != null) {
            presenter.wechatToken(event.authCode);
        }
    }

    private class ThirdAuthCallBack implements AuthCallBack {

        private final AbsThirdAuthActivity activity;

        public ThirdAuthCallBack(AbsThirdAuthActivity that) {
            this.activity = that;
        }

        @Override
        public void onSuccess(AuthInfo authInfo) {
            // A success with no AuthInfo is reported as an error with a null message.
            if (authInfo == null) {
                activity.onAuthError(null);
            } else {
                activity.onAuthInfo(authInfo);
            }
        }

        @Override
        public void onFailure(String errMsg) {
            activity.onAuthError(errMsg);
        }

        @Override
        public void onCancel() {
            // A cancel only shows a toast and does not go through onAuthError, so any progress
            // shown stays up.
            ToastUtils.showFormatted(activity, 2131165292, new Object[0]);
        }

    }

}
