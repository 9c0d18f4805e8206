package com.melverel.cloudoffice.UI.Upgrade;

import android.app.Dialog;

/**
 * 由 ManagedDialogsActivity 统一创建、显示的对话框
 */
public interface IDialogProtocol {

    /** 对话框在所属 Activity 中的 id */
    int getDialogId();

    /** 创建对话框 */
    Dialog create();

    /** 每次显示前刷新对话框内容 */
    void prepare(Dialog dialog);

    void show();

    void dismiss();
}
