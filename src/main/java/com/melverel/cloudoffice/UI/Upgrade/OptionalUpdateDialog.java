/*
 * Optional-update dialog with OK and Cancel, reported as the update sure and cancel ids. After the
 * activity handles Cancel, the dialog also dismisses itself and finishes the activity.
 */
package com.melverel.cloudoffice.UI.Upgrade;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Upgrade.activity.UpdateBaseActivity;

/**
 * 可选升级对话框：立即升级 / 晚点更新
 */
public class OptionalUpdateDialog extends BaseUpdateDialog {

    public OptionalUpdateDialog(UpdateBaseActivity activity, int dialogId, String content) {
        super(activity, dialogId, content);
    }

    @Override
    protected void addButtons(AlertDialog.Builder builder) {
        builder.setPositiveButton(R.string.ok, null);
        builder.setNegativeButton(R.string.cancel, null);
    }

    @Override
    protected int buttonIdFor(int which) {
        // Neutral, or any other which, maps to 0 and is not passed on.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            return R.id.customer_dialog_update_sure;
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            return R.id.customer_dialog_update_cancel;
        }
        return 0;
    }

    @Override
    protected void onButtonHandled(int which) {
        // 晚点更新：Activity 记下选择后关闭对话框与升级页
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            // Runs after onDialogButtonClicked, and dismisses through the activity before
            // finishing it.
            dismiss();
            activity.finish();
        }
    }
}
