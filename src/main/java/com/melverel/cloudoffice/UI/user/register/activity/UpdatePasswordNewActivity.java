package com.melverel.cloudoffice.UI.user.register.activity;

import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.user.register.controller.RegisterController;
import com.melverel.cloudoffice.UI.user.register.event.GetVCodeEvent;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * First step of changing the password with an SMS code. It checks the new password, confirms the
 * masked phone number, then requests a code before opening the submit screen.
 */
public class UpdatePasswordNewActivity extends BaseActivity {

    // 8 to 20 characters, no Chinese characters and none of | ^ \ / '
    private final String passwordPattern = "^[^\u4e00-\u9fa5|^\\|^/|^']{8,20}$";
    /**
     * Only one new-password field is shown here, so there is no second entry to compare against.
     */
    @InjectView(R.id.pwd_new_input)
    EditText pwdNewInput;
    private RegisterController registerController;
    /**
     * Phone number formatted for display, filled once in onCreate. If it is empty, submit refuses
     * to request a code.
     */
    private String maskedPhone;
    /**
     * Kept from the last submit so the code-sent event can pass it on to the next screen.
     */
    private String password;

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_update_password_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerController = new RegisterController(this);
        // Reads the current account during onCreate, so this screen assumes someone is logged in.
        maskedPhone = NetworkUtil.maskPhoneNumber(YYWCloudOfficeApplication.getInstance().getCurrentAccount().getMobile());
    }

    /**
     * The bus is registered only while resumed. This keeps a code-sent event from opening the
     * submit screen when this screen is not in front, such as when the submit screen itself
     * resends a code. The isRegistered checks make repeated resume and pause calls harmless.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * On success it moves to the code entry screen, carrying the masked phone and the password
     * chosen here.
     */
    public void onEventMainThread(GetVCodeEvent event) {
        if (event.getState()) {
            UpdatePasswordSubmitActivity.start(this, maskedPhone, password);
        } else {
            ToastUtils.show(this, event.getMessage());
        }
    }

    /**
     * An input of only spaces gets its own message before the pattern check, which would otherwise
     * accept it. Example: eight spaces match the pattern.
     */
    @OnClick(R.id.submit)
    public void submit() {
        password = pwdNewInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(this, R.string.input_password);
        } else if (TextUtils.isEmpty(password.trim())) {
            ToastUtils.show(this, "密码不能全为空格");
        } else if (TextUtils.isEmpty(maskedPhone)) {
            ToastUtils.show(this, R.string.phone_empty_not_get_vlidatecode);
        } else if (!password.matches(passwordPattern)) {
            ToastUtils.show(this, R.string.password_format_error);
        } else {
            // Asks for confirmation before sending the SMS code. Cancelling does nothing and keeps
            // the entered password.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.alert)
                    .setMessage(getString(
                            R.string.msg_confirm_modify_password, maskedPhone))
                    .setPositiveButton(R.string.confirm,
                            (dialog, which) -> {
                                registerController.sendUpdatePwdCode();
                            }).setNegativeButton(R.string.cancel, null).show();
        }
    }
}
