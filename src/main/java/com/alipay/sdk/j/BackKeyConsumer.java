package com.alipay.sdk.j;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener for the alert dialogs built in AlertDialogUtils.
 */
final class BackKeyConsumer implements DialogInterface.OnKeyListener {
    BackKeyConsumer() {
    }

    // consumes the back key
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Returning true stops the back key closing the dialog, while other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
