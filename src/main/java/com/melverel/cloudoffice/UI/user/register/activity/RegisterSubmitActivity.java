package com.melverel.cloudoffice.UI.user.register.activity;

import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataMapper;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.login.util.LoginHelper;
import com.melverel.cloudoffice.UI.user.register.controller.RegisterController;
import com.melverel.cloudoffice.UI.user.register.event.RegisterEvent;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Final registration step; on success it logs in with the returned account and closes the
 * registration screens.
 */
public class RegisterSubmitActivity extends BaseActivity {
    @InjectView(R.id.vcode_et)
    EditText vCodeInput;
    @InjectView(R.id.mobile_number)
    TextView mobileNumber;

    @OnClick(R.id.btn_next)
    public void submit() {
        final String vcode = vCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(vcode)) {
            ToastUtils.showRes(this, 2131165755);
        } else if (alreadyRegistered) {
            new AlertDialog.Builder(this).setMessage(2131165681)
                    .setPositiveButton(2131165340, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RegisterSubmitActivity.this.submitRegistration(vcode, dialog, which);
                        }
                    })
                    .setNegativeButton(2131165301, null).show();
        } else {
            // The third argument is always an empty string from this screen.
            registerController.register(mobile, vcode, "");
        }
    }

    private void submitRegistration(String vcode, DialogInterface dialog, int which) {
        registerController.register(mobile, vcode, "");
    }

    private RegisterController registerController;
    private String mobile;
    private boolean alreadyRegistered;

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return 2130903263;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mobile = getIntent().getStringExtra("mobile");
        alreadyRegistered = getIntent().getBooleanExtra("exist", false);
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

    public void onEventMainThread(RegisterEvent event) {
        if (event.isSuccess()) {
            // The success toast is skipped for an existing number, since no new account is
            // created.
            if (!alreadyRegistered) {
                ToastUtils.showRes(this, 2131165810);
            }
            // The account must be set before the cookies and navigation that follow depend on the
            // logged-in state.
            YYWCloudOfficeApplication.getInstance().setAccount(AccountMetadataMapper.fromLoginAccount(event.getAccount()));
            WebUtils.setCookies("office.example");
            LoginHelper.navigateAfterLogin(this, event.getAccount());
            finish();
            // Also closes the earlier RegisterActivity so the back button does not return to it.
            AppManager.getInstance().finishActivitiesOfClass(RegisterActivity.class);
        } else {
            ToastUtils.show(this, event.getMessage());
        }
    }

    public static void start(Context context, String mobile, boolean alreadyRegistered) {
        Intent intent = new Intent(context, RegisterSubmitActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("exist", alreadyRegistered);
        context.startActivity(intent);
    }
}
