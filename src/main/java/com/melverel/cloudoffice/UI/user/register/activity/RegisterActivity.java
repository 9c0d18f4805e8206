package com.melverel.cloudoffice.UI.user.register.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.register.controller.RegisterController;
import com.melverel.cloudoffice.UI.user.register.event.GetVCodeEvent;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * First registration step: it takes a phone number and asks for a verification code.
 */
public class RegisterActivity extends BaseActivity {

    @InjectView(R.id.mobile_et)
    EditText mobileInput;
    @OnClick(R.id.btn_next)
    public void submit(){
        String number = mobileInput.getText().toString().trim();
        if (!TextUtils.isEmpty(number)) {
            registerController.sendVCode(number);
        } else {
            ToastUtils.show(this, getString(2131165750));
        }
    }

    private RegisterController registerController;


    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return 2130903259;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The number is passed in from the recovery flow when that number is not registered; it
        // may be null or empty.
        String phone = getIntent().getStringExtra("mobile");
        if (TextUtils.isEmpty(phone)) {
        }
        mobileInput.setText(phone);
        // Puts the cursor at the end of any prefilled number.
        mobileInput.setSelection(mobileInput.length());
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

    public void onEventMainThread(GetVCodeEvent event) {
        if (event.isSuccess()) {
            ToastUtils.showRes(this, 2131165753);
            // The server's "mobile exists" flag decides whether the next screen asks for
            // confirmation before submitting.
            RegisterSubmitActivity.start(this, event.getMobile(), event.isMobileExist());
        } else {
            ToastUtils.show(this, event.getMessage());
        }
    }

    public static void start(Context context, String mobileNum){
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("mobile", mobileNum);
        context.startActivity(intent);
    }

}
