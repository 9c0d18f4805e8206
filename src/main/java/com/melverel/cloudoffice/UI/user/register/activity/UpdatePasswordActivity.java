package com.melverel.cloudoffice.UI.user.register.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.CommonUI.Controller.LogoutController;
import com.melverel.cloudoffice.UI.CommonUI.event.LogoutSuccessEvent;
import com.melverel.cloudoffice.UI.user.register.controller.RegisterController;
import com.melverel.cloudoffice.UI.user.register.event.UpdatePwdEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Screen for changing the password by entering the old one and the new one twice. A successful
 * change logs the user out.
 */
public class UpdatePasswordActivity extends BaseActivity {

    @InjectView(R.id.pwd_old_input)
    EditText pwdOldInput;
    @InjectView(R.id.pwd_new_input)
    EditText pwdNewInput;
    @InjectView(R.id.pwd_new_input2)
    EditText pwdNewInput2;

    private RegisterController registerController;


    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate and unregistered in onDestroy, so results still arrive while the
        // screen is paused.
        EventBus.getDefault().register(this);

        registerController = new RegisterController(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Always shows the server or local message first. Only a successful change starts a logout,
     * because the session ends with the new password.
     */
    public void onEventMainThread(UpdatePwdEvent event) {
        ToastUtils.show(this, event.getMessage());
        if (event.getSuccess()) {
            new LogoutController(this).logout();
        }
    }

    /**
     * Finishes the logout flow only after the logout request reports success.
     */
    public void onEventMainThread(LogoutSuccessEvent event) {
        AccountUtil.handleLogout(this);
    }

    /**
     * Checks run in order and stop at the first problem, so the toast names one issue at a time.
     * The request is sent only when all three fields are non-empty and the two new entries match
     * exactly, with no trimming.
     */
    @OnClick(R.id.submit)
    public void submit() {
        String passwordOld = pwdOldInput.getText().toString();
        String passwordNew = pwdNewInput.getText().toString();
        String passwordNew2 = pwdNewInput2.getText().toString();
        if (TextUtils.isEmpty(passwordOld)) {
            ToastUtils.show(this, "请输入原密码");
        } else if (TextUtils.isEmpty(passwordNew)) {
            ToastUtils.show(this, "请设置新密码");
        } else if (TextUtils.isEmpty(passwordNew2)) {
            ToastUtils.show(this, "请确认新密码");
        } else if (!passwordNew.equals(passwordNew2)) {
            ToastUtils.show(this, "新密码不一致");
        } else {
            registerController.updatePwd(passwordOld, passwordNew);
        }
    }
}
