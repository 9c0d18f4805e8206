package com.melverel.cloudoffice.TedPermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.event.PermissionEvent;

import de.greenrobot.event.EventBus;

public class PermissionLauncher {
    Context context;
    public String[] permissions;
    public boolean settingButton;
    public String rationaleMessage;
    public String denyMessage;
    public String deniedDialogCloseText;
    public String rationaleConfirmText;
    public PermissionResultListener listener;


    public PermissionLauncher(Context context) {

        settingButton = true;

        this.context = context;
        deniedDialogCloseText = context.getString(R.string.d1b);
        rationaleConfirmText = context.getString(R.string.d1c);
    }

    public void check() {

        boolean rationale = hasDeniedPermissions();

        // listener must be set before check(), or this throws.
        if (!rationale) {         // 当前已有权限
            listener.onGranted();
            return;
        }

        // Register only once, since one launcher can call check() more than once before the result
        // arrives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        View decorView = getDecorView();
        // With a non-Activity context the decor view is null, so the start is always delayed
        // 400ms.
        if (decorView == null || decorView.getWidth() <= 0) {    // 窗口尚未布局，延时400ms再启动
            new Handler().postDelayed(this::startPermissionActivity, 400);
        } else {
            startPermissionActivity();
        }

    }

    private View getDecorView() {
        if (context == null || !(context instanceof Activity)) {
            return null;
        }
        return ((Activity) context).getWindow().getDecorView();
    }

    private void startPermissionActivity() {

        Intent intent = new Intent(context, TedPermissionActivity.class);
        intent.putExtra("permissions", permissions);
        intent.putExtra("rationale_message", rationaleMessage);
        intent.putExtra("deny_message", denyMessage);
        intent.putExtra("package_name", context.getPackageName());
        intent.putExtra("setting_button", settingButton);
        intent.putExtra("denied_dialog_close_text", deniedDialogCloseText);
        intent.putExtra("rationale_confirm_text", rationaleConfirmText);

        // NEW_TASK lets this start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }


    private boolean hasDeniedPermissions() {
        boolean rationale = false;
        // Returns true when any permission is missing; permissions must be set, and an empty array
        // counts as all granted.
        for (String permission : permissions) {
            int perm = ContextCompat.checkSelfPermission(context, permission);

            if (perm != PackageManager.PERMISSION_GRANTED) {
                rationale = true;
                break;
            }
        }
        return rationale;
    }


    public void onEventMainThread(PermissionEvent permissionEvent) {

        // 去掉订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (permissionEvent.getGranted()) {
            listener.onGranted();
        } else {
            listener.onDenied(permissionEvent.getPermissions());
        }
    }

}
