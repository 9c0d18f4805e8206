package com.melverel.cloudoffice.UI.user.register.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Controller.LogoutController;
import com.melverel.cloudoffice.UI.CommonUI.event.LogoutSuccessEvent;
import com.melverel.cloudoffice.UI.user.base.activity.BaseValidateCodeActivity;
import com.melverel.cloudoffice.UI.user.register.controller.RegisterController;
import com.melverel.cloudoffice.UI.user.register.event.GetVCodeEvent;
import com.melverel.cloudoffice.UI.user.register.event.UpdatePwdEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Screen for entering the SMS code that confirms a new password. It gets the phone and password
 * through intent extras set in start().
 */
public class UpdatePasswordSubmitActivity extends BaseValidateCodeActivity {

    private RegisterController registerController;
    private String mobile;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so a resend or update result reaches this screen
        // even while it is paused.
        EventBus.getDefault().register(this);

        // These keys must match the ones used in start().
        mobile = getIntent().getStringExtra("mobile");
        password = getIntent().getStringExtra("password");
        mMobileTv.setText(mobile);
        registerController = new RegisterController(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A successful change logs out, as in the old-password flow.
     */
    public void onEventMainThread(UpdatePwdEvent event) {
        ToastUtils.show(this, event.getMessage());
        if (event.getSuccess()) {
            new LogoutController(this).logout();
        }
    }

    public void onEventMainThread(LogoutSuccessEvent event) {
        AccountUtil.handleLogout(this);
    }

    /**
     * Handles code resend results from sendVCode. It always hides the progress shown there.
     */
    public void onEventMainThread(GetVCodeEvent event) {
        dismissLoadDialog();
        if (event.getState()) {
            ToastUtils.show(this, "发送成功");
        } else {
            ToastUtils.show(this, event.getMessage());
        }
    }

    @Override
    protected void requestCode() {
        sendCode();
    }

    @Override
    protected void sendCode() {
        registerController.sendUpdatePwdCode();
        // The progress is shown after the request is queued. The GetVCodeEvent handler hides it on
        // either outcome.
        showLoadingMessage("正在发送...");
    }

    @Override
    protected void verifyCode(String code) {
        // The code is read again from the field and trimmed, so surrounding spaces are never sent.
        code = mCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(this, R.string.input_vcode);
        } else {
            registerController.updateNewPwd(code, password);
        }
    }

    /**
     * The only way in. The mobile value is the masked number and is used for display only.
     */
    public static void start(Context context, String mobile, String password) {
        Intent intent = new Intent(context, UpdatePasswordSubmitActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }
}
