package com.melverel.cloudoffice.UI.user.login.activity;

import android.content.Context;
import android.content.Intent;

import com.melverel.cloudoffice.UI.user.base.activity.AbsThirdOpenBindActivity;
import com.melverel.cloudoffice.UI.user.login.entity.ThirdUserInfo;
import com.melverel.cloudoffice.UI.user.login.event.LoginFinishEvent;
import com.melverel.cloudoffice.UI.user.login.event.ParamThirdValidateCodeEvent;
import com.melverel.cloudoffice.UI.user.login.event.ThirdLoginEvent;
import com.melverel.cloudoffice.UI.user.login.util.LoginHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 第三方登录 绑定账户
 */
public class ThirdOpenBindForLoginActivity extends AbsThirdOpenBindActivity {

    @Override
    protected void bindOpenAccount(String mobile, String verifyCode, ThirdUserInfo thirdUserInfo) {
        // Only the verification code and the third-party auth info are sent; mobile is not used
        // here.
        presenter.openLogin(verifyCode, thirdUserInfo.authInfo);
    }

    @Override
    public void onErrorMessage(int action, String message) {
        // Each callback calls super first, then adds handling for the third-party login action 7.
        super.onErrorMessage(action, message);

        switch (action) {
            case 7:
                ToastUtils.show(this, message);
                break;
        }
    }

    @Override
    public void onStateChanged(int uiState) {
        super.onStateChanged(uiState);

        switch (uiState) {
            case 7:
                showLoading();
                break;
        }
    }

    @Override
    public void onResult(int action, Object result) {
        super.onResult(action, result);

        switch (action) {
            case 7: {
                // A successful third-party login moves on with the returned account.
                ThirdLoginEvent event = (ThirdLoginEvent) result;
                LoginHelper.navigateAfterLogin(this, event.account);
            }
            break;
        }
    }

    @Override
    public void onEventResult(int action, Object result) {
        super.onEventResult(action, result);

        switch (action) {
            case 7: {
                ThirdLoginEvent validateCodeEvent = (ThirdLoginEvent) result;
                // Shows the event's message, or the fallback string when it has none.
                ToastUtils.show(this, validateCodeEvent.messageOr(getString(2131165635)));
            }
            break;
        }
    }

    public void onEventMainThread(LoginFinishEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * mobile goes in the Intent while the user info is posted on the event bus before the start;
     * with null info nothing is posted.
     */
    public static void start(Context context, String mobile, ThirdUserInfo thirdUserInfo) {
        Intent intent = new Intent(context, ThirdOpenBindForLoginActivity.class);
        intent.putExtra("mobile", mobile);

        if (thirdUserInfo != null) {
            ParamThirdValidateCodeEvent.post(thirdUserInfo);
        }

        context.startActivity(intent);
    }
}
