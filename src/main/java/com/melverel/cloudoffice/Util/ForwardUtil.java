package com.melverel.cloudoffice.Util;

import android.app.Activity;

/**
 * Forwards chat messages: opens the share contact picker with the messages (ShareHelper.share).
 */
public class ForwardUtil {

    public static void forward(Activity activity, int forwardId, int titleRes, Object messages, String gid,
                               boolean selectFamily, boolean showGroupContact, boolean isFirstSend) {
        ShareHelper.share(activity, forwardId, titleRes, messages, gid, selectFamily, showGroupContact, isFirstSend);
    }
}
