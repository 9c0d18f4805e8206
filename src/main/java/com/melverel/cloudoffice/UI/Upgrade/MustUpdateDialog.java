/*
 * Forced-update dialog that starts with no text until setContent runs, and has one OK button
 * reported as the must-update confirm id.
 */
package com.melverel.cloudoffice.UI.Upgrade;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Upgrade.activity.UpdateBaseActivity;

/**
 * 强制升级对话框：只有立即升级
 */
public class MustUpdateDialog extends BaseUpdateDialog {

    public MustUpdateDialog(UpdateBaseActivity activity, int dialogId) {
        super(activity, dialogId, null);
    }

    @Override
    protected void addButtons(AlertDialog.Builder builder) {
        builder.setPositiveButton(R.string.ok, null);
    }

    @Override
    protected int buttonIdFor(int which) {
        // Any other which maps to 0, which the base class does not pass on.
        return which == DialogInterface.BUTTON_POSITIVE ? R.id.customer_dialog_mustupdate_sure : 0;
    }
}
