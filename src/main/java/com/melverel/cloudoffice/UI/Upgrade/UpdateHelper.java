/*
 * Static, stateless entry points that pass update checks on to UpdateInfoService and expose
 * startDownload through a public download method. The service decides from updateInfo which
 * dialog, if any, to show.
 */
package com.melverel.cloudoffice.UI.Upgrade;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.UI.CommonUI.Model.UpdateInfo;

/**
 * 升级页使用的升级流程入口
 */
public class UpdateHelper {

    /** 未下载完成的安装包文件名带有此后缀 */
    public static final String TEMP_TAG = UpdateInfoService.tempSuffix;

    /**
     * 自动检查：按强制升级 / 提醒升级选项弹出对应对话框，不需要提醒时关闭升级页
     */
    public static void checkAutoUpdate(boolean alertIfUpToDate, UpdateInfo updateInfo, IDialogProtocol optionalDialog,
                                       IDialogProtocol mustUpdateDialog, Context context) {
        // Passes all arguments on unchanged, alertIfUpToDate included.
        UpdateInfoService.dispatchUpdateChoice(alertIfUpToDate, updateInfo, optionalDialog, mustUpdateDialog, context);
    }

    /**
     * 手动检查：强制升级时弹出强制升级对话框，否则弹出可选升级对话框
     */
    public static void checkUpdate(UpdateInfo updateInfo, IDialogProtocol optionalDialog,
                                   IDialogProtocol mustUpdateDialog, Context context) {
        // Unlike checkAutoUpdate, there is no alertIfUpToDate flag to pass.
        UpdateInfoService.dispatchUpdateCallback(updateInfo, optionalDialog, mustUpdateDialog, context);
    }

    /**
     * 下载安装包，进度与结果通过 handler 发送（111 进度，112 完成，113 失败，114 取消）
     */
    public static class Downloader extends ApkDownloader {

        /**
         * Forwards all four arguments unchanged to the inherited startDownload.
         */
        public void download(Context context, String url, String fileSaveAbsolutePath, Handler handler) {
            startDownload(context, url, fileSaveAbsolutePath, handler);
        }
    }
}
