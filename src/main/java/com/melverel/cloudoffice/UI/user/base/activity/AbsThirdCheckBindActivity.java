package com.melverel.cloudoffice.UI.user.base.activity;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;
import com.melverel.cloudoffice.UI.user.login.entity.ThirdUserInfo;
import com.melverel.cloudoffice.UI.user.login.event.CheckBindEvent;
import com.melverel.cloudoffice.UI.user.login.event.ThirdUserInfoEvent;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

public abstract class AbsThirdCheckBindActivity extends AbsThirdAuthActivity {

    @Override
    protected void onAuthInfo(AuthInfo info) {
        // Every successful third-party login goes to a bind check first. Its outcome comes back as
        // scene 3.
        presenter.checkBind(info);
    }

    @Override
    protected void onAuthError(String message) {
        hideProgress();
        // A null or empty message falls back to a default string.
        ToastUtils.show(this, TextUtils.isEmpty(message) ? getString(2131165293) : message);
    }

    @Override
    public void onErrorMessage(int scene, String msg) {
        // Super is called first so the base class still handles scene 2.
        super.onErrorMessage(scene, msg);
        switch (scene) {
            case 3:
                showProgress(msg);
                return;
            case 4:
                showProgress(msg);
                return;
        }
    }

    @Override
    public void onStateChanged(int scene) {
        super.onStateChanged(scene);
        switch (scene) {
            case 4:
                hideProgress();
                break;
        }
    }

    @Override
    public void onResult(int scene, Object data) {
        super.onResult(scene, data);
        switch (scene) {
            case 3:
                onCheckBind((CheckBindEvent) data);
                break;
            case 4:
                ThirdUserInfoEvent infoEvent = (ThirdUserInfoEvent) data;
                // This assumes the event always carries userInfo. A null one throws here.
                ToastUtils.show(this, infoEvent.userInfo.nickname);
                onThirdUserInfo(infoEvent.userInfo);
                break;
        }
    }

    @Override
    public void onEventResult(int scene, Object data) {
        super.onEventResult(scene, data);
        switch (scene) {
            case 3:
                CheckBindEvent event = (CheckBindEvent) data;
                // Only the scene 3 failure hides progress here. Scene 4 progress is hidden in
                // onStateChanged.
                hideProgress();
                ToastUtils.show(this, event.getErrorMessage(getString(2131165315)));
                break;
            case 4:
                ThirdUserInfoEvent infoEvent = (ThirdUserInfoEvent) data;
                ToastUtils.show(this, infoEvent.getErrorMessage(getString(2131165529)));
                break;
        }
    }

    protected abstract void onThirdUserInfo(ThirdUserInfo userInfo);

    protected void onCheckBind(CheckBindEvent event) {
        // A null or empty key means the account is not bound. Any other key is passed on to
        // startBind.
        if (TextUtils.isEmpty(event.key)) {
            onNotBound(event.authInfo);
        } else {
            startBind(event.authInfo, event.key);
        }
    }

    protected abstract void startBind(AuthInfo authInfo, String key);

    protected void showError(String message) {
        hideProgress();
        ToastUtils.show(this, message);
    }

    protected final void handleAuthInfo(AuthInfo authInfo) {
        // appId must be one of "qq", "sina" or "wechat". A null AuthInfo or any other appId shows
        // the same error.
        if (authInfo == null) {
            showError(getString(2131165295));
        } else {
            String appId = authInfo.appId;
            if ("qq".equals(appId)) {
                presenter.fetchThirdUserInfo(tencentHelper, authInfo);
            } else if ("sina".equals(appId)) {
                presenter.fetchThirdUserInfo(weiboHelper, authInfo);
            } else if ("wechat".equals(appId)) {
                // "wechat" matches the appId set by buildAuthInfo in the base class, and this path
                // takes no helper.
                presenter.fetchWechatUserInfo(authInfo);
            } else {
                showError(getString(2131165295));
            }
        }
    }

    protected void onNotBound(AuthInfo authInfo) {
        handleAuthInfo(authInfo);
    }

}
