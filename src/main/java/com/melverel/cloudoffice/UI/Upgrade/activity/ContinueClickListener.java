/*
 * Closes only the confirmation dialog it is attached to, and leaves any download and the update
 * screen running.
 */
package com.melverel.cloudoffice.UI.Upgrade.activity;

import android.content.DialogInterface;

/**
 * 继续升级：只关闭确认框，升级流程不受影响
 */
class ContinueClickListener implements DialogInterface.OnClickListener {

    private final UpdateActivity activity;

    ContinueClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
