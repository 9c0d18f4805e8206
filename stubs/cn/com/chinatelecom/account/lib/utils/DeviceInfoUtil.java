/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * device identifiers. Without telephony access, the IMSI, IMEI and device id are empty; the app key is
 * the application meta-data "EAccountAppKey" (empty when absent).
 */
package cn.com.chinatelecom.account.lib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public final class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    public static String getE189cnAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("EAccountAppKey") != null) {
                return String.valueOf(info.metaData.get("EAccountAppKey"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no meta-data
        }
        return "";
    }

    public static String getIMSI(Context context) {
        return "";
    }

    public static String getIMEI(Context context) {
        return "";
    }

    public static String getDeviceId(Context context) {
        return "";
    }

    public static String getUserAgentInstance(Context context) {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    /** "CT", "CM", "CU" from the SIM operator code, or "" when unknown. */
    public static String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return "";
        }
        switch (op) {
            case "46003":
            case "46005":
            case "46011":
                return "CT";
            case "46000":
            case "46002":
            case "46007":
                return "CM";
            case "46001":
            case "46006":
                return "CU";
            default:
                return "";
        }
    }
}
