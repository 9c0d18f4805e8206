package com.melverel.cloudoffice.UI.user2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.FingerprintCallback;
import com.melverel.cloudoffice.UI.Me.FingerprintHelper;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.UI.user2.fragment.GestureLockFragment;
import com.melverel.cloudoffice.UI.user2.utils.ReadFloatWindowUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.prefs.SecurePrefs;

import java.util.List;

/**
 * 验证手势Activity
 */
public class CheckGestureLockActivity extends BaseUserActivity implements GestureLockFragment.FingerprintUnlockListener {

    /**
     * Static, so it outlives this activity. It stays zero until fingerprint auth fails while a
     * secure token exists, and a successful fingerprint resets it to zero.
     */
    public static long lastFailureTime;
    @BindView(R.id.iv_user_face)
    ImageView ivUserFace;
    private GestureLockFragment gestureFragment;
    private long lastBackPressTime;
    private AlertDialog fingerprintDialog;
    private View dialogView;
    private TextView dialogTitle;

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41618);
        gestureFragment = new GestureLockFragment.ModifyLockBuilder(this)
                .setLockMode(4)
                .setContainerId(R.id.fl_container)
                .showFragment(GestureLockFragment.class);
        MethodBeat.o(41618);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(41619);
        // Closes any earlier lock screen before this one is created, so only one instance is on
        // the stack.
        AppManager.getInstance().finishActivitiesOfClass(CheckGestureLockActivity.class);
        super.onCreate(savedInstanceState);
        autoRotate = false;
        // Rotation and swipe-back are disabled so the lock cannot be dismissed by a gesture.
        setSwipeBackEnabled(false);
        MethodBeat.o(41619);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aw;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41620);
        String headImgUrl = null;

        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // With no user or no group id the lock cannot be checked, so the user is logged out and
        // the screen closes. The image load below still runs with a null URL.
        if (user == null || TextUtils.isEmpty(user.getGroupId())) {
            AccountUtil.getInstance().logout(this);
            finish();
        } else {
            headImgUrl = user.getFaceUrl();
            // The cached contact's face URL for this user and group is preferred over the
            // account's own face URL, when one is present.
            @SuppressWarnings("unchecked") List<CloudContact> contactBeanList = new Select().from(CloudContact.class)
                    .where("account = ?", user.getUserId())
                    .and("gid = ?", user.getGroupId()).and("user_id = ?", user.getUserId()).execute();
            if (contactBeanList != null && !contactBeanList.isEmpty()) {
                String imgUrl = contactBeanList.get(0).getAvatar();
                if (!TextUtils.isEmpty(imgUrl)) {
                    headImgUrl = imgUrl;
                }

            }
        }

        ImageLoadHelper.loadImage(ivUserFace, headImgUrl);
        MethodBeat.o(41620);
    }

    @Override
    protected void initListeners() {
    }

    @OnClick(R.id.tv_forget_password)
    void onClick() {
        MethodBeat.i(41621);
        if (gestureFragment != null) {
            gestureFragment.onClick();
        }
        MethodBeat.o(41621);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(41622);
        super.onResume();
        // The floating read window is hidden while the lock is in front and shown again on pause.
        // Fingerprint auth is restarted on each resume and cancelled on each pause so it never
        // runs in the background.
        ReadFloatWindowUtils.getInstance().hide();
        callFingerPrint();
        MethodBeat.o(41622);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(41623);
        super.onPause();
        ReadFloatWindowUtils.getInstance().show();
        FingerprintHelper.getInstance().cancelAuthentication();
        MethodBeat.o(41623);
    }

    /**
     * Left empty so back cannot reveal the protected screen; back is handled in onKeyDown instead.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MethodBeat.i(41624);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back needs two presses within 2000 ms to exit the whole process. The first press, or
            // one after a longer gap, only shows a hint and restarts the window.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtils.show(CheckGestureLockActivity.this, getString(R.string.ahf));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().exitProcess((Context) this);
            }
            MethodBeat.o(41624);
            return true;
        }
        boolean onKeyDown = super.onKeyDown(keyCode, event);
        MethodBeat.o(41624);
        return onKeyDown;
    }

    /**
     * Does nothing unless the current user has a gesture lock set. A non-activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context) {
        MethodBeat.i(41625);
        AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (accountManager2 != null && accountManager2.getGestureLock() != null) {
            AppManager.getInstance().finishActivitiesOfClass(CheckGestureLockActivity.class);
            Intent intent = new Intent(context, CheckGestureLockActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        MethodBeat.o(41625);
    }

    public static void startIfEnabled(Context context) {
        MethodBeat.i(41626);
        if (SecurePrefs.hasSecureToken()) {
            start(context);
        }
        MethodBeat.o(41626);
    }

    private void callFingerPrint() {
        MethodBeat.i(41627);
        // Fingerprint is used only when the hardware is available and the stored secure flag is
        // set.
        if (FingerprintHelper.getInstance().isFingerprintAvailable() && SecurePrefs.getSecureFlagC()) {
            Logger.d("Finger", getClass().getSimpleName() + " callFingerPrint");
            FingerprintHelper.getInstance().authenticate(new FingerprintCallback() {
                @Override
                public void onNoHardware() {
                    MethodBeat.i(41605);
                    Toast.makeText(CheckGestureLockActivity.this, R.string.b7p, Toast.LENGTH_SHORT).show();
                    MethodBeat.o(41605);
                }

                @Override
                public void onKeyguardNotSecure() {
                    MethodBeat.i(41606);
                    Toast.makeText(CheckGestureLockActivity.this, R.string.b7q, Toast.LENGTH_SHORT).show();
                    MethodBeat.o(41606);
                }

                @Override
                public void onNoEnrolledFingerprints() {
                    MethodBeat.i(41607);
                    Toast.makeText(CheckGestureLockActivity.this, R.string.b7r, Toast.LENGTH_SHORT).show();
                    MethodBeat.o(41607);
                }

                @Override
                public void onHelp(int helpMsgId, CharSequence helpString) {

                }

                @Override
                public void onStart() {
                    MethodBeat.i(41608);
                    showFingerprintDialog();
                    MethodBeat.o(41608);
                }

                @Override
                public void onError(int errMsgId, CharSequence errString) {
                    MethodBeat.i(41609);
                    if (fingerprintDialog != null) {
                        fingerprintDialog.cancel();
                    }
                    if (SecurePrefs.hasSecureToken()) {
                        // Only the first failure time is kept. Later errors leave it unchanged
                        // until a success resets it.
                        if (lastFailureTime == 0) {
                            lastFailureTime = System.currentTimeMillis();
                        }
                        ToastUtils.showWithType(CheckGestureLockActivity.this, getString(R.string.b7x),
                                3);
                    } else if (lastFailureTime > 0) {
                        new AlertDialog.Builder(CheckGestureLockActivity.this)
                                .setMessage(R.string.b7y)
                                .setPositiveButton(R.string.d5a, (dtnDialog, dtnWhich) -> openSecuritySettings(dtnDialog, dtnWhich))
                                .setNegativeButton(R.string.a6l, null)
                                .show();
                    } else {
                        gestureFragment.onTooManyAttempts();
                    }
                    MethodBeat.o(41609);
                }

                private void openSecuritySettings(DialogInterface dialog, int which) {
                    MethodBeat.i(41612);
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                    MethodBeat.o(41612);
                }

                @Override
                public void onFailed() {
                    MethodBeat.i(41610);
                    // dialogTitle is set in showFingerprintDialog, which runs from onStart, so it
                    // is assumed set before any failure is reported.
                    dialogTitle.setText(R.string.b7n);
                    MethodBeat.o(41610);
                }

                @Override
                public void onSucceeded(FingerprintManager.AuthenticationResult result) {
                    MethodBeat.i(41611);
                    if (fingerprintDialog != null) {
                        fingerprintDialog.dismiss();
                    }
                    lastFailureTime = 0;
                    gestureFragment.handleModifyLockExit();
                    MethodBeat.o(41611);
                }
            });
        }
        MethodBeat.o(41627);
    }

    private void showFingerprintDialog() {
        MethodBeat.i(41628);
        Logger.log("FingerprintUtil", "-" + (fingerprintDialog == null));
        // The dialog and its view are created once and reused. Texts, visibility and listeners are
        // set again on every show.
        if (fingerprintDialog == null) {
            AlertDialog.Builder dtnBuilder = new AlertDialog.Builder(this);
            dialogView = View.inflate(this, R.layout.m7, null);
            fingerprintDialog = dtnBuilder.create();
        }
        ImageView background = dialogView.findViewById(R.id.dialog_figer_background);
        dialogTitle = dialogView.findViewById(R.id.dialog_title);
        TextView message = dialogView.findViewById(R.id.alog_message);
        TextView btnCancel = dialogView.findViewById(R.id.delete_cancel);
        TextView okBtn = dialogView.findViewById(R.id.delete_true);
        okBtn.setVisibility(View.GONE);

        dialogTitle.setText(R.string.b7m);
        message.setText(R.string.b7l);
        background.setVisibility(View.VISIBLE);
        dialogTitle.setVisibility(View.VISIBLE);

        btnCancel.setOnClickListener((v) -> handleToolbarClick((v)));
        // Any dismissal, including the cancel button, stops the pending fingerprint
        // authentication.
        fingerprintDialog.setOnDismissListener(dialog -> onFingerprintDialogDismiss(dialog));

        fingerprintDialog.show();
        // The layout and content view are set after show(), once the dialog window exists.
        fingerprintDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        fingerprintDialog.getWindow().setContentView(dialogView);
        MethodBeat.o(41628);
    }

    private void handleToolbarClick(View btnCancel) {
        MethodBeat.i(41631);
        fingerprintDialog.cancel();
        MethodBeat.o(41631);
    }

    private static void onFingerprintDialogDismiss(DialogInterface dialog) {
        MethodBeat.i(41630);
        FingerprintHelper.getInstance().cancelAuthentication();
        MethodBeat.o(41630);
    }

    @Override
    public void onFingerprintRequested() {
        MethodBeat.i(41629);
        callFingerPrint();
        MethodBeat.o(41629);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
