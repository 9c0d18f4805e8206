/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the device model and system as text.
 */
package cn.com.chinatelecom.account.lib.utils;

import android.content.Context;
import android.os.Build;

public final class PhoneInfoUtils {

    private PhoneInfoUtils() {
    }

    public static String getPhoneInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + "; Android " + Build.VERSION.RELEASE;
    }
}
