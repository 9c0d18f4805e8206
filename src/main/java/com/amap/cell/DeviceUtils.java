package com.amap.cell;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;

import java.lang.reflect.Method;

/**
 * Cached device checks kept in static fields, shared across all callers without synchronization.
 */
public class DeviceUtils {

    private static String packageName;
    private static boolean mockLocationEnabled;
    private static long lastMockCheckTime;

    @NonNull
    public static String getAppName(@NonNull Context context) {
        MethodBeat.i(980);
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        // The package name is cached after the first non-null lookup, and a null result is stored
        // as the empty string.
        packageName = StringUtils.nullToEmpty(packageName);
        MethodBeat.o(980);
        return packageName;
    }

    public static boolean isMockLocation(Location l) {
        MethodBeat.i(981);
        if (l == null) {
            MethodBeat.o(981);
            return false;
        } else {
            boolean ret = false;

            try {
                // Uses reflection so the call does not fail on platforms without the method; any
                // reflection failure is treated as not mocked.
                Method m = Location.class.getMethod("isFromMockProvider", new Class[0]);
                if (m != null) {
                    ret = ((Boolean) m.invoke(l, new Object[0])).booleanValue();
                }
            } catch (Exception e) {
                // ignore
                MethodBeat.o(981);
                return false;
            }

            MethodBeat.o(981);
            return ret;
        }
    }

    public static boolean isMockLocationEnabled(@NonNull Context context) {
        MethodBeat.i(982);
        // From API 23 this always returns false without reading the setting.
        if (Build.VERSION.SDK_INT >= 23) {
            MethodBeat.o(982);
            return false;
        }

        // The result is cached for 3 minutes (180000 ms of elapsedRealtime). lastMockCheckTime 0
        // means no check has been made yet.
        if (lastMockCheckTime > 0 && SystemClock.elapsedRealtime() - lastMockCheckTime < 3 * 60 * 1000) {
            boolean cached = mockLocationEnabled;
            MethodBeat.o(982);
            return cached;
        }

        boolean ret = false;
        try {
            String value = Settings.Secure.getString(context.getContentResolver(), "mock_location");
            // Any value other than a null or "0" counts as enabled. A SecurityException is treated
            // as disabled, and that result is cached too.
            ret = value != null && !value.equals("0");
        } catch (SecurityException e) {
            // ignore
        }

        mockLocationEnabled = ret;
        lastMockCheckTime = SystemClock.elapsedRealtime();
        MethodBeat.o(982);
        return ret;
    }

    /**
     * Uses isInteractive on API 20 and up and isScreenOn before that. Any failure reports the
     * screen as off.
     */
    public static boolean isScreenOn(Context context) {
        MethodBeat.i(983);
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (Build.VERSION.SDK_INT >= 20) {
                boolean ret = pm.isInteractive();
                MethodBeat.o(983);
                return ret;
            } else {
                boolean ret = pm.isScreenOn();
                MethodBeat.o(983);
                return ret;
            }
        } catch (Throwable e) {
            MethodBeat.o(983);
            return false;
        }
    }
}
