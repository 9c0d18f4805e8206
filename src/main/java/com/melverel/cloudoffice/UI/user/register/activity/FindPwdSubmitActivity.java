package com.melverel.cloudoffice.UI.user.register.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.register.controller.RegisterController;
import com.melverel.cloudoffice.UI.user.register.event.FindPwdEvent;
import com.melverel.cloudoffice.UI.user.register.event.FindPwdSuccessEvent;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Final password-recovery step; it sends the mobile from the intent, the code and the new
 * password.
 */
public class FindPwdSubmitActivity extends BaseActivity {
    @InjectView(R.id.vcode_et)
    EditText vCodeInput;
    @InjectView(R.id.pwd_et)
    EditText pwdInput;
    @InjectView(R.id.mobile_number)
    TextView mobileNumber;
    @OnClick(R.id.btn_next)
    public void submit(){
        String vcode = vCodeInput.getText().toString().trim();
        // The password is not trimmed, so surrounding spaces are sent as part of it.
        String pwd = pwdInput.getText().toString();
        if (TextUtils.isEmpty(vcode)) {
            ToastUtils.showRes(this, 2131165755);
        } else if (TextUtils.isEmpty(pwd)){
            ToastUtils.showRes(this, 2131165752);
        } else {
            registerController.findPwd(mobile, vcode, pwd);
        }
    }

    private RegisterController registerController;
    private String mobile;


    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return 2130903228;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The mobile comes only from the intent extra written by start(); without it findPwd gets
        // null.
        mobile = getIntent().getStringExtra("mobile");
        mobileNumber.setText(mobile);
        registerController = new RegisterController(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected int getContainerId() {
        return 2131296660;
    }

    public void onEventMainThread(FindPwdEvent event){
        if (event.isSuccess()) {
            ToastUtils.showRes(this, 2131165754);
            // Broadcasts success so this screen and FindPasswordActivity both finish through their
            // FindPwdSuccessEvent handlers.
            FindPwdSuccessEvent.post(mobile, pwdInput.getText().toString());
        } else {
            ToastUtils.show(this, event.getMessage());
        }
    }

    public void onEventMainThread(FindPwdSuccessEvent event){
        if (event != null) {
            finish();
        }
    }

    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, FindPwdSubmitActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }
}
