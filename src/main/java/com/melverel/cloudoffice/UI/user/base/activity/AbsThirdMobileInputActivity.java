package com.melverel.cloudoffice.UI.user.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.login.entity.ThirdUserInfo;
import com.melverel.cloudoffice.UI.user.login.event.ParamThirdMobileInputEvent;
import com.melverel.cloudoffice.UI.user.login.event.ThirdValidateCodeEvent;
import com.melverel.cloudoffice.UI.user.login.mvp.presenter.LoginPresenter;
import com.melverel.cloudoffice.UI.user.login.mvp.presenter.LoginPresenterImpl;
import com.melverel.cloudoffice.UI.user.login.mvp.view.LoginView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 第三方登录绑定手机
 **/
public abstract class AbsThirdMobileInputActivity extends BaseMobileInputActivity implements LoginView {

    private LoginPresenter presenter;
    private ThirdUserInfo thirdUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is registered after super.onCreate, so the activity is fully created
        // before presenter callbacks can arrive.
        EventBus.getDefault().registerSticky(this);
        presenter = new LoginPresenterImpl(this);
        presenter.register();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onErrorMessage(int scene, String msg) {
        switch (scene) {
            case 6:
                showLoadDialogWithMessage(msg);
                return;
        }
    }

    @Override
    public void onStateChanged(int scene) {
        switch (scene) {
            case 6:
                hideLoading();
                break;
        }
    }

    @Override
    public void onResult(int scene, Object data) {
        switch (scene) {
            case 6:
                ThirdValidateCodeEvent event = (ThirdValidateCodeEvent) data;
                // Only a valid result goes on to onMobileValidated. An invalid one only shows a
                // toast.
                if (event.valid) {
                    ToastUtils.showFormatted(this, 2131165987, new Object[0]);
                    // The key from the validation event is passed as the first argument.
                    // thirdUserInfo is null unless a ParamThirdMobileInputEvent arrived earlier.
                    onMobileValidated(event.key, thirdUserInfo);
                } else {
                    ToastUtils.showFormatted(this, 2131165986, new Object[0]);
                }
                break;
        }
    }

    @Override
    public void onEventResult(int scene, Object data) {
        switch (scene) {
            case 6:
                ThirdValidateCodeEvent event = (ThirdValidateCodeEvent) data;
                ToastUtils.show(this, event.getErrorMessage(getString(2131165986)));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregister();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onValidateRequest() {
        String mobile = mMobileInput.getText().toString();
        // An empty mobile field shows a toast and sends no request.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showFormatted(this, 2131165679, new Object[0]);
        } else {
            presenter.thirdBindValidateCode(mobile);
        }
    }

    protected abstract void onMobileValidated(String mobile, ThirdUserInfo thirdUserInfo);

    public void onEventMainThread(ParamThirdMobileInputEvent event) {
        if (event != null) {
            // Stored for onMobileValidated. Null events leave the earlier value unchanged.
            thirdUserInfo = event.userInfo;
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

}
