/*
 * Maps dialog ids to their IDialogProtocol so that dialog creation and preparation can be
 * delegated by id; registering another protocol with the same id replaces the first.
 */
package com.melverel.cloudoffice.UI.Upgrade;

import android.app.Dialog;
import android.util.SparseArray;

/**
 * 按 id 登记 Activity 管理的对话框
 */
public class DialogRegistry {

    private final SparseArray<IDialogProtocol> dialogs = new SparseArray<>();

    public void register(IDialogProtocol protocol) {
        dialogs.put(protocol.getDialogId(), protocol);
    }

    public Dialog createDialog(int id) {
        IDialogProtocol protocol = dialogs.get(id);
        // An unknown id yields null.
        return protocol == null ? null : protocol.create();
    }

    public void prepareDialog(Dialog dialog, int id) {
        IDialogProtocol protocol = dialogs.get(id);
        // An unknown id leaves the dialog untouched.
        if (protocol != null) {
            protocol.prepare(dialog);
        }
    }
}
