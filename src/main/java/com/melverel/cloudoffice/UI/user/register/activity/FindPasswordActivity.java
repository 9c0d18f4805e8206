package com.melverel.cloudoffice.UI.user.register.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.base.activity.BaseMobileInputActivity;
import com.melverel.cloudoffice.UI.user.register.controller.RegisterController;
import com.melverel.cloudoffice.UI.user.register.event.FindPwdSuccessEvent;
import com.melverel.cloudoffice.UI.user.register.event.GetVCodeEvent;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Phone-number step of password recovery; it waits for the verification-code result on the
 * EventBus and moves to the submit screen on success.
 */
public class FindPasswordActivity extends BaseMobileInputActivity {

    private RegisterController registerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for EventBus events; it must stay paired with the unregister in onDestroy or
        // events keep reaching a finished activity.
        EventBus.getDefault().register(this);
        registerController = new RegisterController(this);
    }

    @Override
    protected void onValidateRequest() {
        requestVCode();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected int getContainerId() {
        return 2131296660;
    }

    private void requestVCode() {
        String number = mMobileInput.getText().toString().trim();
        if (!TextUtils.isEmpty(number)) {
            registerController.sendFindPwdCode(number);
        } else {
            ToastUtils.showRes(this, 2131165750);
        }
    }

    private void showRetryDialog(final String mobile) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(2131165941)
                .setMessage(2131165751)
                .setNegativeButton(2131165301, null)
                .setPositiveButton(2131165735, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FindPasswordActivity.this.onRetryConfirmed(mobile, dialog, which);
                    }
                }).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    /**
     * The dialog and which arguments are unused; only the number is forwarded to registration.
     */
    final void onRetryConfirmed(String number, DialogInterface dialog, int which) {
        RegisterActivity.start(this, number);
    }

    /**
     * Error 90015 offers registration of the same number instead of just showing the server
     * message.
     */
    public void onEventMainThread(GetVCodeEvent event) {
        if (event.isSuccess()) {
            ToastUtils.showRes(this, 2131165753);
            FindPwdSubmitActivity.start(this, event.getMobile());
        } else {
            int err = event.getErrorCode();
            // error 90015: offer to register this number instead
            if (err == 90015) {
                showRetryDialog(event.getMobile());
            } else {
                ToastUtils.show(this, event.getMessage());
            }
        }
    }

    /**
     * Posted after a successful reset so that this earlier step also closes.
     */
    public void onEventMainThread(FindPwdSuccessEvent event) {
        if (event != null) {
            finish();
        }
    }

}
