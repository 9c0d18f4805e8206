package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

/**
 * Network type codes used throughout: 0 none or unknown, 1 WIFI, 2 2G, 3 3G, 4 4G.
 */
public class NetworkUtils {

    /**
     * 检测是否有网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        MethodBeat.i(90401);
        // 如果当前无网络但有连接中的网络，也返回可用
        boolean available = getNetworkType(context) != 0 || hasConnectingNetwork(context);
        MethodBeat.o(90401);
        return available;
    }

    /**
     * 检测是否是WIFI网络
     */
    public static boolean isWifi(Context context) {
        MethodBeat.i(90402);
        boolean isWifi = getNetworkType(context) == 1;
        MethodBeat.o(90402);
        return isWifi;
    }

    /**
     * 检测是否是2G网络
     */
    public static boolean is2G(Context context) {
        MethodBeat.i(90403);
        boolean is2G = getNetworkType(context) == 2;
        MethodBeat.o(90403);
        return is2G;
    }

    /**
     * 检测是否是3G网络
     */
    public static boolean is3G(Context context) {
        MethodBeat.i(90404);
        boolean is3G = getNetworkType(context) == 3;
        MethodBeat.o(90404);
        return is3G;
    }

    /**
     * 检测是否是4G网络
     */
    public static boolean is4G(Context context) {
        MethodBeat.i(90405);
        boolean is4G = getNetworkType(context) == 4;
        MethodBeat.o(90405);
        return is4G;
    }

    /**
     * 获取当前网络类型
     * @return 网络类型常量：0-无网络，1-WIFI，2-2G，3-3G，4-4G
     */
    public static int getNetworkType(Context context) {
        // Only WIFI and mobile are classified. Other transports, and mobile subtypes not listed
        // below, give 0 even when connected.
        MethodBeat.i(90406);
        int netType = 0; // 默认无网络

        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        if (networkInfo == null || !networkInfo.isConnected()) {
            logNetworkType("无网络");
            MethodBeat.o(90406);
            return netType;
        }

        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
            logNetworkType("WIFI");
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    netType = 2;
                    logNetworkType("2G");
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    netType = 3;
                    logNetworkType("3G");
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    netType = 4;
                    logNetworkType("4G");
                    break;
                default:
                    // 未知类型，保持netType为0
                    break;
            }
        }

        // This logs "无网络" also for a connected network whose type could not be classified.
        if (netType == 0) {
            logNetworkType("无网络");
        }

        MethodBeat.o(90406);
        return netType;
    }

    /**
     * Returns null for code 0, so callers must handle null.
     */
    public static String getNetworkTypeName(Context context) {
        MethodBeat.i(90407);
        String networkTypeName;
        switch (getNetworkType(context)) {
            case 1:
                networkTypeName = "WIFI";
                break;
            case 2:
                networkTypeName = "2G";
                break;
            case 3:
                networkTypeName = "3G";
                break;
            case 4:
                networkTypeName = "4G";
                break;
            default:
                // 无网络或未知类型返回 null
                networkTypeName = null;
                break;
        }
        MethodBeat.o(90407);
        return networkTypeName;
    }

    /**
     * 获取ConnectivityManager实例
     */
    private static ConnectivityManager getConnectivityManager(Context context) {
        MethodBeat.i(90408);
        // The context argument is not used; the service comes from the application instance, so a
        // null context still works here.
        ConnectivityManager manager = (ConnectivityManager) YYWCloudOfficeApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        MethodBeat.o(90408);
        return manager;
    }

    /**
     * 获取当前活动的网络信息
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        MethodBeat.i(90409);
        ConnectivityManager cm = getConnectivityManager(context);
        NetworkInfo activeNetworkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        MethodBeat.o(90409);
        return activeNetworkInfo;
    }

    /**
     * 检测是否有正在连接的网络
     */
    private static boolean hasConnectingNetwork(Context context) {
        MethodBeat.i(90410);
        // Any exception, including a null NetworkInfo for a network type the device lacks, makes
        // the result false. If the mobile info is null, WIFI is never checked.
        try {
            ConnectivityManager cm = getConnectivityManager(context);
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            boolean isMobileConnecting = mobileInfo.getState() == NetworkInfo.State.CONNECTED ||
                    mobileInfo.getState() == NetworkInfo.State.CONNECTING;
            boolean isWifiConnecting = wifiInfo.getState() == NetworkInfo.State.CONNECTED ||
                    wifiInfo.getState() == NetworkInfo.State.CONNECTING;

            MethodBeat.o(90410);
            return isMobileConnecting || isWifiConnecting;
        } catch (Exception e) {
            MethodBeat.o(90410);
            return false;
        }
    }

    /**
     * 记录网络类型信息
     */
    private static void logNetworkType(String netType) {
        MethodBeat.i(90411);
        LogUtil.debug("NetworkUtil", "当前网络：" + netType);
        MethodBeat.o(90411);
    }

    public static boolean isConnected(Context context) {
        return context != null && isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        return context != null && isWifi(context);
    }

    /** The IPv4 address of the device on its active network, "" when it has none. */
    public static String getIpAddress(Context context) {
        try {
            java.util.Enumeration<java.net.NetworkInterface> interfaces = java.net.NetworkInterface.getNetworkInterfaces();
            while (interfaces != null && interfaces.hasMoreElements()) {
                java.net.NetworkInterface networkInterface = interfaces.nextElement();
                java.util.Enumeration<java.net.InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    java.net.InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (java.net.SocketException e) {
            // no interface can be read
        }
        return "";
    }
}
