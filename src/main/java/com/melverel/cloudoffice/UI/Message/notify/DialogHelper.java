package com.melverel.cloudoffice.UI.Message.notify;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * Dialog helpers of the chat screens.
 */
public class DialogHelper {

    /**
     * Puts a positive button on a dialog that is already shown. Unlike a builder button it does
     * not dismiss the dialog by itself, so the listener can keep it open on invalid input.
     */
    public static void setPositiveButton(final androidx.appcompat.app.AlertDialog dialog, CharSequence text, final DialogInterface.OnClickListener listener) {
        bindButton(dialog, dialog.getButton(DialogInterface.BUTTON_POSITIVE), text, listener);
    }

    public static void setPositiveButton(final android.app.AlertDialog dialog, CharSequence text, final DialogInterface.OnClickListener listener) {
        bindButton(dialog, dialog.getButton(DialogInterface.BUTTON_POSITIVE), text, listener);
    }

    private static void bindButton(final DialogInterface dialog, Button button, CharSequence text, final DialogInterface.OnClickListener listener) {
        if (button == null) {
            return;
        }
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }
}
