/*
 * Cancels the activity's downloader if one exists, closes the confirmation dialog, and then
 * finishes the update screen.
 */
package com.melverel.cloudoffice.UI.Upgrade.activity;

import android.content.DialogInterface;

/**
 * 确认停止升级：取消正在进行的下载并关闭升级页
 */
class StopClickListener implements DialogInterface.OnClickListener {

    private final UpdateActivity activity;

    StopClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.downloader != null) {
            activity.downloader.cancel();
        }
        dialog.dismiss();
        activity.finish();
    }
}
