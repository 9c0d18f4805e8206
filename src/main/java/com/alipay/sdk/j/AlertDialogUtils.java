package com.alipay.sdk.j;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Builds and shows a two-button alert that outside touches and the back key cannot dismiss.
 */
public final class AlertDialogUtils {
    // true on API 11 and above; swaps which button is the positive one
    private static boolean isApi11OrAbove = (Build.VERSION.SDK_INT >= 11);

    public static Dialog showDialog(Context context, String title, String message, String leftText, DialogInterface.OnClickListener leftListener, String rightText, DialogInterface.OnClickListener rightListener) {
        MethodBeat.i(10094);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // On API 11 and above the right text becomes the positive button, otherwise the left; an
        // empty text leaves its button out.
        if (isApi11OrAbove) {
            if (!TextUtils.isEmpty(rightText)) {
                builder.setPositiveButton(rightText, rightListener);
            }
            if (!TextUtils.isEmpty(leftText)) {
                builder.setNegativeButton(leftText, leftListener);
            }
        } else {
            if (!TextUtils.isEmpty(leftText)) {
                builder.setPositiveButton(leftText, leftListener);
            }
            if (!TextUtils.isEmpty(rightText)) {
                builder.setNegativeButton(rightText, rightListener);
            }
        }
        builder.setTitle(title);
        builder.setMessage(message);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyConsumer());
        // A show failure, for example with a finished activity context, is swallowed and the
        // unshown dialog is still returned.
        try {
            dialog.show();
        } catch (Throwable e) {
        }
        MethodBeat.o(10094);
        return dialog;
    }
}
