/*
 * Stand-in for Xiaomi push's MiPushClient (com.xiaomi.mipush.sdk.MiPushClient), which no registry serves.
 * There is no Xiaomi push service here: calls are recorded and logged, no registration ever completes and
 * no command result or message is delivered.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MiPushClient {

    private static String sAppId;
    private static boolean sPaused;
    private static final Set<String> sAccounts = new LinkedHashSet<>();

    private MiPushClient() {
    }

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        sAppId = appId;
        Logger.log("registerPush " + appId + ": no push service available");
    }

    public static synchronized void resumePush(Context context, String category) {
        sPaused = false;
        Logger.log("resumePush");
    }

    public static synchronized void setUserAccount(Context context, String account, String category) {
        if (account != null) {
            sAccounts.add(account);
        }
        Logger.log("setUserAccount " + account);
    }

    public static synchronized void unsetUserAccount(Context context, String account, String category) {
        sAccounts.remove(account);
        Logger.log("unsetUserAccount " + account);
    }

    public static synchronized void unregisterPush(Context context) {
        sAppId = null;
        sAccounts.clear();
        Logger.log("unregisterPush");
    }
}
