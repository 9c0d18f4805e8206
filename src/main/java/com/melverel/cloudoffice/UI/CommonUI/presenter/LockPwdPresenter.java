package com.melverel.cloudoffice.UI.CommonUI.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.ValueHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.SetingLockPwdActivity;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.LockView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.prefs.SecurePrefs;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;
import com.melverel.push.utils.PushUtils;

/**
 * Holds the flow state: the edit or close flags, the failed-attempt count, the first entry to
 * confirm, and step, which starts at 1.
 */
public class LockPwdPresenter extends ValueHolder<LockView> implements LockPwdContract {
    private boolean editMode;
    private boolean closeLockPattern;
    private int errorCount = 0;
    private String firstPassword;
    private boolean pendingConfirm;
    private int step = 1;
    private SetingLockPwdActivity activity;

    public LockPwdPresenter(LockView value) {
        super(value);
        MethodBeat.i(73102);
        // The activity is taken once and used for intents, strings and finishing.
        activity = value.getLockActivity();
        MethodBeat.o(73102);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        MethodBeat.i(73103);
        // A fresh start reads the intent extras; a recreate reads the keys written by saveState,
        // so both places must use the same keys.
        if (savedInstanceState == null) {
            editMode = activity.getIntent().getBooleanExtra("isEdit", false);
            closeLockPattern = activity.getIntent().getBooleanExtra("isCloseLockPattern", false);
        } else {
            editMode = savedInstanceState.getBoolean("isEdit");
            closeLockPattern = savedInstanceState.getBoolean("isCloseLockPattern");
        }

        value.getTitleView().setText(editMode ? activity.getString(R.string.si) : activity.getString(R.string.sc));
        if (editMode) {
            activity.setTitle(R.string.sj);
            value.getResetView().setVisibility(View.GONE);
            boolean secureFlag = SecurePrefs.getSecureFlag();
            value.setErrorVisible(secureFlag);
        } else {
            value.getFooterView().setVisibility(View.GONE);
        }

        // Runs after the edit branch, so the close mode overrides the title and hides reset even
        // when edit mode is also set.
        if (closeLockPattern) {
            value.getResetView().setVisibility(View.GONE);
            activity.setTitle(R.string.s_);
            boolean secureFlag = SecurePrefs.getSecureFlag();
            value.setErrorVisible(secureFlag);
        }
        MethodBeat.o(73103);
    }

    @Override
    public void saveState(Bundle outState) {
        MethodBeat.i(73104);
        outState.putBoolean("isEdit", editMode);
        outState.putBoolean("isCloseLockPattern", closeLockPattern);
        MethodBeat.o(73104);
    }


    /**
     * The lock is turned off first so this screen is not locked while it is in use. Edit mode
     * checks the stored password; otherwise the input is treated as a new password.
     */
    @Override
    public void verifyPassword(String password) {
        MethodBeat.i(73105);
        YYWCloudOfficeApplication.getInstance().setLockEnabled(false);
        if (editMode) {
            if (value.getPassWordView().matches(password)) {
                if (closeLockPattern) {
                    // In close mode a match clears the token and flag and leaves the screen.
                    SecurePrefs.saveSecureToken("");
                    SecurePrefs.setSecureFlag(false);
                    System.out.println("close hide line===>>");
                    ToastUtils.show(activity, activity.getString(R.string.sa));
                    activity.finish();
                    MethodBeat.o(73105);
                    return;
                }
                value.getTitleView().setText(R.string.sh);
                value.getFooterView().setVisibility(View.GONE);
                clearInput();
                // After a match, leaving edit mode means the next input goes to handleNewPassword,
                // and pendingConfirm marks that a change is in progress.
                editMode = false;
                pendingConfirm = true;
                value.getPassWordView().flash(500);
                value.getPassWordView().clear();
                value.setErrorVisible(false);
            } else {
                value.getPassWordView().shake(500);
                errorCount++;
                // The fifth wrong entry logs out every session; the title shows 5 - errorCount
                // tries left, e.g. 4 after one miss.
                if (errorCount == 5) {
                    logoutAll();
                    MethodBeat.o(73105);
                    return;
                }
                value.getTitleView().setText(activity.getString(R.string.c8p, 5 - errorCount));
                value.clearPassword();
            }
        } else {
            handleNewPassword(password);
        }
        MethodBeat.o(73105);
    }

    @Override
    public void setProgress(int percentage) {
        MethodBeat.i(73106);
        // Progress only updates on step 1; later steps ignore it.
        if (1 == step) {
            value.setStatus(percentage);
        }
        MethodBeat.o(73106);
    }

    @Override
    public void clearInput() {
        MethodBeat.i(73107);
        if (1 == step) {
            value.clearPassword();
        }
        MethodBeat.o(73107);
    }

    /**
     * First entry: stores the password, moves to the next step, and themes the view once on step
     * 1. Equal second entry: saves, returns OK and finishes. A mismatch shakes the view and keeps
     * firstPassword.
     */
    void handleNewPassword(String password) {
        MethodBeat.i(73108);
        if (firstPassword != null && firstPassword.equals(password)) {
            // pendingConfirm true means a change after verifying the old password; otherwise it is
            // a new password and the secure flag is cleared.
            if (pendingConfirm) {
                ToastUtils.show(activity, activity.getString(R.string.sk));
                pendingConfirm = false;
            } else {
                SecurePrefs.setSecureFlag(false);
                ToastUtils.show(activity, activity.getString(R.string.so));
            }
            value.getPassWordView().storePassword(firstPassword);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (firstPassword == null || value.getPassWordView().matches(firstPassword)) {
            if (1 == step) {
                applyTheme();
            }
            step++;
            firstPassword = password;
            value.getTitleView().setText(R.string.sb);
            value.getPassWordView().flash(500);
        } else {
            value.getTitleView().setText(R.string.sm);
            value.getPassWordView().shake(500);
        }
        MethodBeat.o(73108);
    }

    /**
     * 设置密码界面
     */
    public void applyTheme() {
        MethodBeat.i(73109);
        value.getResetView().setBackgroundColor(activity.getResources().getColor(R.color.q3));
        value.getHeaderView().setBackgroundResource(R.drawable.a52);
        value.getHintView().setTextColor(activity.getResources().getColor(R.color.nl));
        value.getTipView().setTextColor(activity.getResources().getColor(R.color.ug));
        MethodBeat.o(73109);
    }

    /**
     * Unregisters TCP and push before logging out, so both still have the activity while the
     * session exists.
     */
    public void logoutAll() {
        MethodBeat.i(73110);
        TcpConnectionManager.getInstance().unregister(activity);
        PushUtils.getInstance().unregister(activity);
        AccountUtil.getInstance().logout(activity);
        MethodBeat.o(73110);
    }

    @Override
    public void showForgotDialog() {
        MethodBeat.i(73111);
        new AlertDialog.Builder(activity)
                .setMessage(R.string.sf)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, this::onLogoutConfirmed)
                .show();
        MethodBeat.o(73111);
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(73112);
        // Without network the token is kept and nothing is logged out.
        if (!NetworkUtil.isNetworkAvailable((Context) activity)) {
            ToastUtils.showDefaultError(activity);
            MethodBeat.o(73112);
            return;
        }
        SecurePrefs.saveSecureToken("");
        logoutAll();
        MethodBeat.o(73112);
    }
}
