/*
 * Collects dialog settings through chained setters and turns them into a one-button AlertDialog in
 * build; each build call creates a new dialog from the fields as they are then.
 */
package com.melverel.cloudoffice.View.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 一个确认按钮的提示对话框；点击确认后执行 listener
 */
public class SimpleDialogBuilder {

    public interface Listener {
        void onConfirm();
    }

    private final Context context;
    private String title;
    private String message;
    private String positiveText;
    /**
     * Both dismissal options default to true, so the dialog closes on Back or an outside tap
     * unless turned off.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private Listener listener;

    public SimpleDialogBuilder(Context context) {
        this.context = context;
    }

    public SimpleDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public SimpleDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public SimpleDialogBuilder setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public SimpleDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public SimpleDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public SimpleDialogBuilder setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public AlertDialog build() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, (d, which) -> {
                    // The field is read when the button is clicked, not when build runs, so a
                    // later setListener also changes dialogs already built; with no listener the
                    // button only dismisses the dialog.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .create();
        // Set on the created dialog, as AlertDialog.Builder offers no such option.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }
}
