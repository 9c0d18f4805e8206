package com.melverel.cloudoffice.UI.Upgrade.activity;

import com.melverel.cloudoffice.UI.Upgrade.UpdateDialogListener;

/**
 * 升级页的基类：升级对话框的按钮点击交给子类处理
 */
public abstract class UpdateBaseActivity extends ManagedDialogsActivity {

    /**
     * @param dialog 被点击的升级对话框
     * @param button 按钮 id（R.id.customer_dialog_*）
     */
    public abstract void onDialogButtonClicked(UpdateDialogListener dialog, int button);
}
