package com.melverel.cloudoffice.Download.New.digest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.melverel.cloudoffice.Util.Logger;

/**
 * 网络状态检测
 */
public class NetworkChecker {
    private static final String TAG = NetworkInfo.class.getSimpleName();
    /**
     * Codes written by refreshNetworkType: -1 offline, 0 not yet refreshed, 1 wifi, 2 mobile, 5
     * other. It is volatile, so reads on other threads see the latest write.
     */
    public static volatile int currentNetworkType = 0;

    /**
     * check if network connected
     *
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // Any exception is reported as not connected.
        try {

            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected())
                return false;
            else {
                return true;
            }

        } catch (Exception e) {
            return false;
        }

    }

    /**
     * check if wifi connected
     *
     * @param context
     * @return
     */
    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected())
                return false;

            if (info.getType() != ConnectivityManager.TYPE_WIFI) {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }

        return true;
    }

    /**
     * 判断是否是wifi连接,并打印网络类型日志
     */
    public static boolean isWifiConnectedAndLog(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Unlike isWifiConnected, this does not check isConnected. An active wifi network
            // returns true even while it is still connecting.
            if (info == null) {
                return false;
            } else {
                Logger.debug(TAG, "TypeName : " + info.getTypeName());
                Logger.debug(TAG, "Type : " + info.getType());
            }

            if (info.getType() != ConnectivityManager.TYPE_WIFI)
                return false;
        } catch (Exception ex) {
            return false;
        }

        return true;
    }

    /**
     * check if mobile(cellular) net connected
     *
     * @param context
     * @return
     */
    public static boolean isGprsConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();

            if (info == null || !info.isConnected())
                return false;

            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Only the GPRS radio type returns true. EDGE, 3G and LTE all give false.
            if (tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_GPRS) {
                return true;
            }

        } catch (Exception ex) {
            return false;
        }

        return false;
    }

    /**
     * This uses its own code set, separate from currentNetworkType: 0 offline or neither wifi nor
     * mobile, 1 unrecognised mobile, 2 wifi, 3 2G, 4 3G, 5 4G. Values from the two sets must not
     * be compared.
     */
    public static int getNetworkTypeCode(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mgr.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        } else {

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return 2;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                /*
                 * 获取网络名称 *
				 */
                String strSubName = info.getSubtypeName();

                switch (info.getSubtype()) {
                    // 2G network
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case 11: //NETWORK_TYPE_IDEN
                        return 3;


                    // 3G network
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case 14: //NETWORK_TYPE_EHRPD
                    case 15: //NETWORK_TYPE_HSPAP
                        return 4;

                    // 4G network
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return 5;

                    // Unknown
                    default:
                        // 中国移动 联通 电信 三种3G制式
                        if (strSubName.equalsIgnoreCase("TD-SCDMA") ||
                                strSubName.equalsIgnoreCase("WCDMA") ||
                                strSubName.equalsIgnoreCase("CDMA2000")) {
                            return 4;
                        }
                        return 1;
                }
            } else {
                return 0;
            }
        }
    }

    /**
     * Also stores the code in currentNetworkType, which isWifiNetwork, getCurrentNetworkType and
     * getNetworkTypeName read.
     */
    public static int refreshNetworkType(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mgr.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            currentNetworkType = -1;
        } else {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                currentNetworkType = 1;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                currentNetworkType = 2;
            } else {
                currentNetworkType = 5;
            }
        }
        return currentNetworkType;
    }

    /**
     * @return 是否是wifi网络, true表是wifi, 否则不是
     */
    public static boolean isWifiNetwork() {
        return currentNetworkType == 1;
    }

    /**
     * -1 没网络
     * 0 初始值
     * 1 wifi
     * 2 移动网络
     * 5 其他网络
     *
     * @return currentNetworkType
     */
    public synchronized static int getCurrentNetworkType() {
        return currentNetworkType;
    }


    /**
     * Codes -1, 0 and 5 give an empty string.
     */
    public static String getNetworkTypeName() {
        switch (currentNetworkType) {
            case 1:
                return "wifi";
            case 2:
                return "X";
            case 3:
                return "gprs";
            case 4:
                return "3G";
            default:
                return "";
        }
    }

    // ---- the names the screens call the same checks by ----

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean hasNetwork(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isWifi(Context context) {
        return isWifiConnected(context);
    }

    public static boolean isWifiActive(Context context) {
        return isWifiConnected(context);
    }

    /** Wifi by the type last stored by refreshNetworkType. */
    public static boolean isWifi() {
        return isWifiNetwork();
    }

    /** Mobile data only (no wifi): transfers should ask first. */
    public static boolean isNetworkRestricted(Context context) {
        return isNetworkConnected(context) && !isWifiConnected(context);
    }

    /** The type last stored by refreshNetworkType: -1 offline, 0 unknown, 1 wifi, 2 mobile, 5 other. */
    public static int getNetworkType() {
        return getCurrentNetworkType();
    }

    public static int getNetworkType(Context context) {
        return refreshNetworkType(context);
    }

    public static int getNetworkState(Context context) {
        return refreshNetworkType(context);
    }

    /**
     * Stores the current type now and keeps it current: a receiver refreshes it on every
     * connectivity change for the lifetime of the application.
     */
    public static synchronized void register(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        refreshNetworkType(app);
        if (receiver == null) {
            receiver = new android.content.BroadcastReceiver() {
                @Override
                public void onReceive(Context c, android.content.Intent intent) {
                    refreshNetworkType(app);
                }
            };
            app.registerReceiver(receiver, new android.content.IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private static android.content.BroadcastReceiver receiver;
}
