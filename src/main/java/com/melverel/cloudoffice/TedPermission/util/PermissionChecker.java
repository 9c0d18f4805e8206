package com.melverel.cloudoffice.TedPermission.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.View.PermissionDialog;

public class PermissionChecker {
    public static int locationRequestCode = 9075;

    /**
     * Returns true only if a location provider is already on; otherwise shows a non-cancelable
     * dialog whose confirm opens location settings, and returns false.
     */
    public static boolean ensureLocationPermission(Activity activity) {
        MethodBeat.i(88997);
        if (isLocationEnabled(activity)) {
            MethodBeat.o(88997);
            return true;
        }
        new PermissionDialog.Builder(activity).setDescription(activity.getString(R.string.c4m)).setPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}).setCanceledOnTouchOutside(false).setCancelable(false).setListener(new PermissionDialog.PermissionListener() {
            @Override
            public void onConfirm() {
                MethodBeat.i(88996);
                PermissionChecker.openLocationSettings(activity);
                MethodBeat.o(88996);
            }

            @Override
            public void onCancel() {
            }
        }).build().show();
        MethodBeat.o(88997);
        return false;
    }

    /**
     * True if either the GPS or the network provider is enabled; any failure, such as a null
     * manager, is treated as disabled.
     */
    public static boolean isLocationEnabled(Context context) {
        boolean gps_enabled;
        MethodBeat.i(88998);
        try {
            LocationManager lm = (LocationManager) context.getSystemService("location");
            gps_enabled = lm.isProviderEnabled("gps");
            boolean network_enabled = lm.isProviderEnabled("network");
            Log.d("location_check", "gps: " + gps_enabled + "  network:  " + network_enabled);
            if (gps_enabled || network_enabled) {
                gps_enabled = true;
            } else {
                gps_enabled = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            gps_enabled = false;
        }
        MethodBeat.o(88998);
        return gps_enabled;
    }

    /**
     * Result comes back under locationRequestCode; if no location settings screen exists, falls
     * back to the app management screen, which returns no result.
     */
    public static void openLocationSettings(Activity activity) {
        MethodBeat.i(88999);
        try {
            activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), locationRequestCode);
        } catch (ActivityNotFoundException e1) {
            e1.printStackTrace();
            activity.startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
        }
        MethodBeat.o(88999);
    }

    /**
     * Always true on API 19 and below; API 20 to 22 and some devices use only the self-permission
     * check.
     */
    public static boolean hasPermission(@NonNull String permission) {
        MethodBeat.i(89000);
        try {
            Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                MethodBeat.o(89000);
                return true;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                boolean checkSelfGranted = checkSelfGranted(context, permission);
                MethodBeat.o(89000);
                return checkSelfGranted;
            } else {
                if (NetworkUtil.isXiaomiDevice()) {
                    boolean checkSelfGranted = checkSelfGranted(context, permission);
                    MethodBeat.o(89000);
                    return checkSelfGranted;
                }
                // Permissions with no app-op fall back to the plain self-permission check.
                String op = AppOpsManagerCompat.permissionToOp(permission);
                if (TextUtils.isEmpty(op)) {
                    boolean checkSelfGranted = checkSelfGranted(context, permission);
                    MethodBeat.o(89000);
                    return checkSelfGranted;
                } else if (AppOpsManagerCompat.noteProxyOp(context, op, context.getPackageName()) != 1) {
                    if (checkSelfGranted(context, permission)) {
                        MethodBeat.o(89000);
                        return true;
                    }
                    MethodBeat.o(89000);
                    return false;
                } else {
                    MethodBeat.o(89000);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(89000);
            return false;
        }
    }

    private static boolean checkSelfGranted(@NonNull Context context, @NonNull String permission) {
        MethodBeat.i(89001);
        // Zero is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(context, permission) == 0) {
            MethodBeat.o(89001);
            return true;
        }
        MethodBeat.o(89001);
        return false;
    }
}
