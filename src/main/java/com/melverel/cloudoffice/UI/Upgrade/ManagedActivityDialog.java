/*
 * Base for dialogs identified by an id within their ManagedDialogsActivity. show and dismiss go
 * through the activity's showDialog and dismissDialog. create and prepare both record the Dialog
 * in the shared dialog field, so dismiss and subclasses work on the current instance.
 */
package com.melverel.cloudoffice.UI.Upgrade;

import android.app.Dialog;

import com.melverel.cloudoffice.UI.Upgrade.activity.ManagedDialogsActivity;

/**
 * 通过所属 Activity 的 showDialog/dismissDialog 管理的对话框
 */
public abstract class ManagedActivityDialog implements IDialogProtocol {

    protected final ManagedDialogsActivity activity;
    private final int dialogId;
    protected Dialog dialog;

    public ManagedActivityDialog(ManagedDialogsActivity activity, int dialogId) {
        this.activity = activity;
        this.dialogId = dialogId;
    }

    @Override
    public int getDialogId() {
        return dialogId;
    }

    @Override
    public final Dialog create() {
        // final, so a subclass cannot skip storing the created dialog.
        dialog = onCreateDialog();
        return dialog;
    }

    protected abstract Dialog onCreateDialog();

    @Override
    public void prepare(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void show() {
        // Nothing is shown while the activity is finishing.
        if (!activity.isFinishing()) {
            activity.showDialog(dialogId);
        }
    }

    @Override
    public void dismiss() {
        // Before create or prepare the field is null, and a dialog that is not showing is left
        // alone.
        if (dialog != null && dialog.isShowing()) {
            activity.dismissDialog(dialogId);
        }
    }
}
