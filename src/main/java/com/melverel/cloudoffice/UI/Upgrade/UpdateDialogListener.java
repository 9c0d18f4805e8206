/*
 * Adds calls that change the dialog's text and show or hide download progress.
 */
package com.melverel.cloudoffice.UI.Upgrade;

/**
 * 升级对话框：按钮点击交给 UpdateBaseActivity.onDialogButtonClicked 处理，下载时显示进度
 */
public interface UpdateDialogListener extends IDialogProtocol {

    void setContent(String content);

    void setProgress(int progress, int max);

    void stopProgress();
}
