package com.melverel.cloudoffice.Util.rx;

import android.view.View;

import rx.Subscription;

/**
 * The click throttling of Util.rxutil.RxUtils for callers that pass a View.OnClickListener.
 */
public class RxUtils {

    public static void logMessage(String msg) {
        com.melverel.cloudoffice.Util.rxutil.RxUtils.logMessage(msg);
    }

    /** Calls listener for clicks on view, at most one per 800 ms; null for a null view. */
    public static Subscription subscribeClick(final View view, final View.OnClickListener listener) {
        if (view == null) {
            return null;
        }
        return com.melverel.cloudoffice.Util.rxutil.RxUtils.throttleClick(view, listener);
    }
}
