/*
 * Fluent wrapper around AlertDialog.Builder: the setters register buttons on the builder, and
 * show() builds the dialog on its first call and reuses it after that. setCancelable(false) stops
 * back and outside taps from cancelling it.
 */
package com.melverel.cloudoffice.UI.CommonUI.Widget;

import android.app.AlertDialog;
import android.content.Context;


/**
 * 两个按钮的提示对话框；按钮文字与点击动作由调用方给出，点击后对话框关闭
 */
public class TipDialog {

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public TipDialog(Context context) {
        builder = new AlertDialog.Builder(context).setCancelable(false);
    }

    public TipDialog setCancelButton(String text, Runnable action) {
        builder.setNegativeButton(text, (d, which) -> {
            // The dialog is dismissed before the action runs; a null action just closes it.
            d.dismiss();
            if (action != null) {
                action.run();
            }
        });
        return this;
    }

    public TipDialog setConfirmButton(String text, Runnable action) {
        builder.setPositiveButton(text, (d, which) -> {
            d.dismiss();
            if (action != null) {
                action.run();
            }
        });
        return this;
    }

    public void show() {
        // Built once, so buttons set after the first show() never reach the dialog.
        if (dialog == null) {
            dialog = builder.create();
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
