/*
 * Shows a short centred toast for network failures. show(Context), showNetworkError and
 * show(Context, int) all end in show(Context, String), and showWithIcon repeats its steps. A null
 * context makes every method return without showing anything.
 */
package com.melverel.cloudoffice.Util.tip;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.melverel.cloudoffice.R;

/**
 * The short notice shown when a request cannot reach the server: a centred toast with the given
 * text, or the default "network unavailable" text.
 */
public class NetworkErrorTip {

    public static void show(Context context) {
        if (context != null) {
            show(context, context.getString(R.string.network_unavailable));
        }
    }

    public static void showNetworkError(Context context) {
        show(context);
    }

    public static void show(Context context, int textRes) {
        if (context != null) {
            show(context, context.getString(textRes));
        }
    }

    public static void show(Context context, String text) {
        if (context == null) {
            return;
        }
        // The application context is used when there is one, so the toast is not tied to an
        // activity. Null or empty text falls back to the network_unavailable string, so a blank
        // toast never appears.
        Toast toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                TextUtils.isEmpty(text) ? context.getString(R.string.network_unavailable) : text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** As show, with the icon drawn left of the text. */
    public static void showWithIcon(Context context, int iconRes, String text) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                TextUtils.isEmpty(text) ? context.getString(R.string.network_unavailable) : text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The icon is set only when the toast's default view is a TextView and iconRes is
        // non-zero; otherwise the toast shows text alone.
        if (toast.getView() instanceof android.widget.TextView && iconRes != 0) {
            ((android.widget.TextView) toast.getView()).setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        toast.show();
    }
}
