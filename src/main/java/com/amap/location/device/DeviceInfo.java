package com.amap.location.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.amap.location.b.e.TidCodec;
import com.amap.location.b.e.g;
import com.tencent.matrix.trace.core.MethodBeat;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Static, process-wide cache of device identifiers; each value is read once and then served from
 * the volatile field, and every public getter returns "" rather than null.
 */
public class DeviceInfo {

    public static IdSupplier idSupplier;
    public static ContextIdSupplier contextIdSupplier;

    private static volatile String wifiMac;
    private static volatile String imei;
    private static volatile String imsi;
    private static volatile String oaid;
    private static volatile String tid;
    private static volatile boolean enabled = true;

    public interface IdSupplier {
        String getId();
    }

    public interface ContextIdSupplier {
        String getId(Context context);
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static void setEnabled(boolean status) {
        enabled = status;
    }

    /**
     * 获取硬件制造商
     */
    public static String getManufacturer() {
        if (Build.MANUFACTURER == null) {
            return "";
        }
        return Build.MANUFACTURER;
    }

    public static String getImei(Context context) {
        MethodBeat.i(650);
        // Failure is cached as "": once set to "", imei is no longer null, so the telephony lookup
        // is never retried in this process, even after a permission is granted.
        if (imei == null && enabled) {
            try {
                TelephonyManager tm = (TelephonyManager)context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                // getImei exists from API 26; older releases only offer getDeviceId.
                if (Build.VERSION.SDK_INT >= 26) {
                    imei = tm.getImei();
                } else {
                    imei = tm.getDeviceId();
                }
            } catch (Throwable th) {
            }
            if (imei == null) {
                imei = "";
            }
        }
        MethodBeat.o(650);
        return imei == null ? "" : imei;
    }

    public static String getTid(Context context) {
        MethodBeat.i(651);
        try {
            // A stored or supplied empty value is cached as "", so the supplier and preferences
            // are not consulted again while tid stays non-null.
            if (tid == null && enabled) {
                SharedPreferences preference = context.getSharedPreferences("sp_common", 0);
                String stored = TidCodec.decode(preference.getString("tid", null));
                // The preference value is used first; the supplier is asked only when it decodes
                // to empty, and a non-empty result is written back encoded so later runs read it
                // from storage.
                if (TextUtils.isEmpty(stored) && contextIdSupplier != null) {
                    String supplied = contextIdSupplier.getId(context);

                    if (!TextUtils.isEmpty(supplied)) {
                        preference.edit()
                                .putString("tid", TidCodec.encode(supplied))
                                .apply();
                    } else {
                        supplied = "";
                    }
                    tid = supplied;
                } else {
                    tid = stored;
                }
            }
        } catch (Exception e) {
        }
        MethodBeat.o(651);
        return tid == null ? "" : tid;
    }

    public static void saveTid(Context context, String twid) {
        MethodBeat.i(652);
        // Skips the write when nothing would change; the field is updated before the write, so it
        // holds the new value even if persisting fails.
        if (TextUtils.isEmpty(twid) || twid.equals(tid)) {
            MethodBeat.o(652);
            return;
        }
        tid = twid;
        try {
            SharedPreferences preference = context.getSharedPreferences("sp_common", 0);
            preference.edit()
                    .putString("tid", TidCodec.encode(twid))
                    .apply();
        } catch (Exception e) {
        }
        MethodBeat.o(652);
    }

    /**
     * 获取手机型号
     */
    public static String getModel() {
        if (Build.MODEL == null) {
            return "";
        }
        return Build.MODEL;
    }

    public static String fetchOaid(Context context) {
        MethodBeat.i(653);
        // Unlike imei and tid, an empty oaid is not cached, so the supplier is asked again on
        // every call until it returns a non-empty value.
        if (TextUtils.isEmpty(oaid)) {
            try {
                if (idSupplier != null) {
                    oaid = idSupplier.getId();
                }
            } catch (Exception e) {
            }
        }
        MethodBeat.o(653);
        return oaid == null ? "" : oaid;
    }

    public static void setOaidFromContext(Context context, String oaid) {
        MethodBeat.i(654);
        // Empty input is ignored so a known oaid is never cleared.
        if (!TextUtils.isEmpty(oaid)) {
            DeviceInfo.oaid = oaid;
        }
        MethodBeat.o(654);
    }

    public static String getOaid() {
        MethodBeat.i(655);
        if (TextUtils.isEmpty(oaid)) {
            try {
                if (idSupplier != null) {
                    oaid = idSupplier.getId();
                }
            } catch (Exception e) {
            }
        }
        MethodBeat.o(655);
        return oaid == null ? "" : oaid;
    }

    public static void setOaid(String s) {
        MethodBeat.i(656);
        if (!TextUtils.isEmpty(s)) {
            DeviceInfo.oaid = s;
        }
        MethodBeat.o(656);
    }

    public static String getImsi(Context context) {
        MethodBeat.i(657);
        try {
            // An empty result is stored as "", which is non-null, so the subscriber id is looked
            // up at most once per process.
            if (imsi == null && enabled) {
                TelephonyManager tm = (TelephonyManager)context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                imsi = tm.getSubscriberId();
            }
        } catch (Exception ignore) {}
        if (imsi == null) {
            imsi = "";
        }
        MethodBeat.o(657);
        return imsi;
    }

    public static long getMacAsLong(Context context) {
        MethodBeat.i(658);
        long result = g.macToLong(getWifiMac(context));
        MethodBeat.o(658);
        return result;
    }

    /**
     * 读取wlan0网卡的MAC地址（冒号分隔的十六进制）
     */
    private static String getWlanMacAddress() {
        String mac = "";
        MethodBeat.i(660);
        try {
            Enumeration<NetworkInterface> fEnum = NetworkInterface.getNetworkInterfaces();
            if (fEnum == null) {
                MethodBeat.o(660);
                return mac;
            }
            // Only the interface named wlan0, compared case-insensitively, is used; the first
            // match returns, whether or not it has an address.
            for (NetworkInterface networkInterface : Collections.list(fEnum)) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] merAddr = null;
                    if (Build.VERSION.SDK_INT >= 9) {
                        merAddr = networkInterface.getHardwareAddress();
                    }
                    if (merAddr != null) {
                        StringBuilder buf = new StringBuilder();
                        for (byte b : merAddr) {
                            // Each byte is written as two upper-case hex digits plus a colon, and
                            // the trailing colon is removed afterwards, e.g. {0x1A,0x2B} gives
                            // "1A:2B".
                            buf.append(String.format("%02X:", b));
                        }
                        if (buf.length() > 0) {
                            buf.deleteCharAt(buf.length() - 1);
                        }
                        mac = buf.toString();
                    } else {
                        mac = "";
                    }
                    MethodBeat.o(660);
                    return mac;
                }
            }
        } catch (Exception ignore) {}
        MethodBeat.o(660);
        return mac;
    }

    public static String getWifiMac(Context context) {
        MethodBeat.i(659);
        String mac = wifiMac;
        // Only a non-empty address is cached, so failed lookups are retried on each call.
        if (!TextUtils.isEmpty(mac)) {
            MethodBeat.o(659);
            return mac;
        }
        try {
            WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                MethodBeat.o(659);
                return "";
            }
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                MethodBeat.o(659);
                return "";
            }
            mac = wifiInfo.getMacAddress();

            // 系统返回占位地址时改从wlan0网卡读取
            if (Build.VERSION.SDK_INT >= 23 && mac != null && mac.equals("02:00:00:00:00:00")) {
                mac = getWlanMacAddress();
            }

            if (mac != null && mac.length() > 0) {
                // Colons are stripped, so the cached and returned form is bare hex, e.g.
                // "1A:2B:3C:4D:5E:6F" becomes "1A2B3C4D5E6F".
                mac = mac.replace(":", "");
                if (mac != null && mac.length() > 0) {
                    wifiMac = mac;
                }
            } else {
                MethodBeat.o(659);
                return "";
            }
        } catch (Exception ignore) {
            MethodBeat.o(659);
            return "";
        }
        MethodBeat.o(659);
        return mac;
    }

}
