/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * an event report goes to the debug log only.
 */
package cn.com.chinatelecom.account.lib.api;

import android.content.Context;

import cn.com.chinatelecom.account.lib.utils.LogUtil;

public final class EventReporter {

    private EventReporter() {
    }

    public static void report(Context context, String appId, String appSecret, String event, String... values) {
        LogUtil.d("EventReporter", event);
    }
}
