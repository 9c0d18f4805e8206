package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.user.account.activity.LoginActivity;
import com.melverel.cloudoffice.Util.device.DeviceOsInfo;
import com.melverel.cloudoffice.Util.settings.SettingManager;
import com.melverel.cloudoffice.View.PermissionDialog;
import com.melverel.cloudoffice.View.RootPromptDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * 权限校验工具类
 *    1. 权限动态判断及弹窗
 *    2. 根权限检测
 */

public class PermissionUtil {

    /**
     * Returns true at once when everything is granted. Otherwise it shows a non-cancelable dialog
     * and returns false, and the caller must recheck later. Confirming casts context to Activity,
     * so a non-Activity context fails at that point.
     */
    public static boolean requestPermissionsWithDialog(Context context, @NonNull String[] permissions, String description,
                                                       PermissionRequester.PermissionDeniedListener listener) {
        MethodBeat.i(89797);

        //check权限
        if (hasPermissions(context, Arrays.asList(permissions))) {

            MethodBeat.o(89797);
            return true;
        }

        //有未通过的权限 弹出dialog
        new PermissionDialog.Builder(context)
                .setDescription(description)
                .setPermissions(permissions)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(new PermissionDialog.PermissionListener() {
                    @Override
                    public void onConfirm() {
                        MethodBeat.i(89540);
                        // The settings screen is opened with request code 50; the result arrives
                        // in that Activity's onActivityResult.
                        DisplayUtil.openAppSettingsForResult(((Activity) context), 50);
                        MethodBeat.o(89540);

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .build()
                .show();

        MethodBeat.o(89797);

        return false;
    }

    /**
     * 判断权限是否通过校验
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull List<String> permissions) {
        MethodBeat.i(89798);

        //Android 6.0以下向下兼容
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            MethodBeat.o(89798);
            return true;
        }

        for (String permission : permissions) {

            String op = AppOpsManagerCompat.permissionToOp(permission);

            // A permission with no app op skips both the app-op check and the checkSelfPermission
            // check.
            if (TextUtils.isEmpty(op)) {
                continue;
            }
            // noteProxyOp can report MODE_IGNORED while checkSelfPermission still reports granted,
            // so both checks are needed.
            int result = AppOpsManagerCompat.noteProxyOp(context, op, context.getPackageName());
            if (result == AppOpsManagerCompat.MODE_IGNORED) {
                // 操作被系统忽略，视为未授权
                MethodBeat.o(89798);
                return false;
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                MethodBeat.o(89798);
                return false;
            }
        }
        MethodBeat.o(89798);
        return true;
    }

    /**
     * 能否获取camera
     */
    public static boolean hasCameraPermission(Camera camera) {

        MethodBeat.i(89799);

        // The field is read only on this one model; every other model is assumed to have camera
        // access.
        if (!DeviceOsInfo.isModel("vivo X6S A")) {
            MethodBeat.o(89799);
            return true;
        }
        try {
            Field mHasPermissionField = camera.getClass().getDeclaredField("mHasPermission");
            mHasPermissionField.setAccessible(true);
            boolean hasPermission = (Boolean) mHasPermissionField.get(camera);
            MethodBeat.o(89799);
            return hasPermission;

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // If the field is missing or unreadable, access is assumed.
        MethodBeat.o(89799);

        return true;
    }

    /**
     * 检测设备是否 Root 并弹出提示
     *
     * @param activity 上下文
     */
    public static void checkRootAndPrompt(FragmentActivity activity) {
        MethodBeat.i(89800);

        // 仅在非忽略状态下检测
        if (isDeviceRooted() && !SettingManager.getInstance().getGlobalSettings().isRootPromptDisabled()) {
            if (activity instanceof LoginActivity) {
                showRootPromptDelayed(activity);
            } else if (activity instanceof MainActivity) {
                if (SettingManager.getInstance().getGlobalSettings().isRootCheckIgnored()) {
                    SettingManager.getInstance().getGlobalSettings().setRootCheckIgnored(false);
                } else {
                    showRootPromptDelayed(activity);
                }
            }

        }
        MethodBeat.o(89800);
    }

    /**
     * 判断设备是否已 Root
     *
     * @return true: 已 Root；false: 未 Root
     */
    public static boolean isDeviceRooted() {
        MethodBeat.i(89801);

        boolean rooted = false;
        try {
            // 检查 su 二进制文件是否存在
            rooted = new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(89801);
        return rooted;
    }

    /**
     * 延迟显示 Root 提示弹窗
     *
     * @param activity 上下文
     */
    private static void showRootPromptDelayed(FragmentActivity activity) {
        MethodBeat.i(89802);

        // The prompt runs 300 ms later on the main thread and holds the activity until then.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            showRootPrompt(activity);
        }, 300);
        MethodBeat.o(89802);
    }

    /**
     * 显示 Root 提示弹窗
     *
     * @param activity 上下文
     */
    private static void showRootPrompt(FragmentActivity activity) {
        MethodBeat.i(89803);

        // The "root" tag prevents a second dialog when several delayed prompts fire.
        if (activity.getSupportFragmentManager().findFragmentByTag("root") == null) {
            RootPromptDialog dialog = new RootPromptDialog();
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "root").commitAllowingStateLoss();
        }

        MethodBeat.o(89803);
    }


    /**
     * Asks once, without an explanatory dialog, for the permissions the app needs from the start
     * (storage and contacts) that are not granted yet; does nothing when all are granted.
     */
    public static void requestStartupPermissions(Activity activity) {
        String[] startup = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS};
        java.util.List<String> missing = new java.util.ArrayList<>();
        for (String permission : startup) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }
}
