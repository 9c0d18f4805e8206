package com.melverel.cloudoffice.UI.user.base.activity;

import android.content.Context;
import android.os.Bundle;

import com.melverel.cloudoffice.UI.user.login.entity.ThirdUserInfo;
import com.melverel.cloudoffice.UI.user.login.event.OpenBindEvent;
import com.melverel.cloudoffice.UI.user.login.event.ParamThirdValidateCodeEvent;
import com.melverel.cloudoffice.UI.user.login.event.ThirdValidateCodeEvent;
import com.melverel.cloudoffice.UI.user.login.mvp.presenter.LoginPresenter;
import com.melverel.cloudoffice.UI.user.login.mvp.presenter.LoginPresenterImpl;
import com.melverel.cloudoffice.UI.user.login.mvp.view.LoginView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

public abstract class AbsThirdOpenBindActivity extends BaseValidateCodeActivity implements LoginView {

    protected LoginPresenter presenter;
    private String mobile;
    private ThirdUserInfo thirdUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().registerSticky(this);
        presenter = new LoginPresenterImpl(this);
        presenter.register();

        // The number comes only from the "mobile" extra and is null when the extra is absent. The
        // same value is used for sending the code and for openBind.
        mobile = getIntent().getStringExtra("mobile");
        mMobileTv.setText(mobile);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onErrorMessage(int scene, String msg) {
        switch (scene) {
            case 6:
                // Scenes 5 and 6 both show their message in the loading dialog.
                showLoadDialogWithMessage(msg);
                return;
            case 5:
                showLoadDialogWithMessage(msg);
                return;
        }
    }

    @Override
    public void onStateChanged(int scene) {
        switch (scene) {
            case 6:
                // Only scene 6 is hidden here. Scene 5's dialog is hidden only on failure in
                // onEventResult, and on success it is left to bindOpenAccount.
                hideLoadDialog();
                break;
        }
    }

    @Override
    public void onResult(int scene, Object data) {
        switch (scene) {
            case 6:
                ThirdValidateCodeEvent event = (ThirdValidateCodeEvent) data;
                if (event.valid) {
                    ToastUtils.showFormatted(this, 2131165987, new Object[0]);
                    // The countdown starts only after the server reports the code as valid.
                    countDownTimer.start();
                } else {
                    ToastUtils.showFormatted(this, 2131165986, new Object[0]);
                }
                break;
            case 5:
                OpenBindEvent openBindEvent = (OpenBindEvent) data;
                // This uses the ThirdUserInfo carried by the event, not the field set from
                // ParamThirdValidateCodeEvent.
                bindOpenAccount(mobile, openBindEvent.key, openBindEvent.thirdUserInfo);
                break;
        }
    }

    @Override
    public void onEventResult(int scene, Object data) {
        switch (scene) {
            case 5:
                hideLoadDialog();
                OpenBindEvent openBindEvent = (OpenBindEvent) data;
                ToastUtils.show(this, openBindEvent.getErrorMessage(getString(2131165736)));
                break;
            case 6:
                ThirdValidateCodeEvent event = (ThirdValidateCodeEvent) data;
                ToastUtils.show(this, event.getErrorMessage(getString(2131165986)));
                break;
        }
    }

    @Override
    protected void requestCode() {
        sendCode();
    }

    @Override
    protected void sendCode() {
        presenter.thirdBindValidateCode(mobile);
    }

    @Override
    protected void verifyCode(String code) {
        // thirdUserInfo is null unless a ParamThirdValidateCodeEvent arrived before the code was
        // entered.
        presenter.openBind(thirdUserInfo, mobile, code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.unregister();
    }

    protected abstract void bindOpenAccount(String mobile, String key, ThirdUserInfo thirdUserInfo);

    public void onEventMainThread(ParamThirdValidateCodeEvent event) {
        if (event != null) {
            // Stored for verifyCode. Null events leave the earlier value unchanged.
            thirdUserInfo = event.userInfo;
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
