package com.melverel.cloudoffice.Util.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.StringRes;

/**
 * The toasts of ToastUtils under the name the message screens use, with the short forms they call.
 */
public class MessageUtils extends ToastUtils {

    public static void show(Context context, @StringRes int resId) {
        showResString(context, resId);
    }

    public static void show(Context context, String message, int type) {
        showWithType(context, message, type);
    }

    /** A toast with icon, message, background and type, not yet shown. */
    public static Toaster build(Context context, Drawable icon, String message, Drawable background, int type) {
        return createToast(context, icon, message, background, type);
    }
}
