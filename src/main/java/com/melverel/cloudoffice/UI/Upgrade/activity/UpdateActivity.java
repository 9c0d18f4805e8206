/*
 * Shows the update prompt for the version in the UpdateInfo extra, then downloads and installs the
 * package. initUpdate fills both dialogs and passes them, with the info, to UpdateHelper. A button
 * click starts a download whose progress, completion, failure and cancel messages arrive on the
 * handler for the dialog that started it. Each handler forwards to the matching handle…Message
 * method, which updates that dialog and downloadInProgress. Every install first checks the file's
 * signature against this app and deletes a file that does not match.
 */
package com.melverel.cloudoffice.UI.Upgrade.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.WeakActivityHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.UpdateInfo;
import com.melverel.cloudoffice.UI.Upgrade.MustUpdateDialog;
import com.melverel.cloudoffice.UI.Upgrade.OptionalUpdateDialog;
import com.melverel.cloudoffice.UI.Upgrade.UpdateDialogListener;
import com.melverel.cloudoffice.UI.Upgrade.UpdateHelper;
import com.melverel.cloudoffice.Util.toast.ErrorHelper;

import java.io.File;
import java.io.IOException;

/**
 * 检测更新类
 *
 */
public class UpdateActivity extends UpdateBaseActivity {

    /**
     * 用于记录本地是否选择了晚点更新
     */
    private SharedPreferences prefs = null;

    //服务器端版本信息
    private UpdateInfo updateInfo = null;

    /**
     * 可选升级 dialog
     */
    OptionalUpdateDialog optionalDialog = new OptionalUpdateDialog(this, 10001, "升级提示内容");

    /**
     * 强制升级 dialog
     */
    private MustUpdateDialog mustUpdateDialog = new MustUpdateDialog(this, 10002);

    //判断是否是自动检查
    private boolean autoChecked = false;
    /**
     * True from the first progress message until completion or failure; read through
     * isDownloading.
     */
    private boolean downloadInProgress = false;

    /* 定义Handler */
    private Handler optionalHandler = new OptionalUpdateHandler(this);
    /**
     * Two handlers keep each download's messages tied to the dialog that started it.
     */
    private Handler mustUpdateHandler = new MustUpdateHandler(this);

    /**
     * Replaced by a new instance each time a download actually starts.
     */
    UpdateHelper.Downloader downloader;

    /**
     * Codes: 111 is progress with arg1 and arg2, 112 is finished with the File in obj, 113 is
     * failure and 114 is cancel, which only logs. Other codes are ignored.
     */
    public void handleOptionalMessage(Message msg) {
        switch (msg.what) {
            case 111:
                optionalDialog.setProgress(msg.arg1, msg.arg2);
                downloadInProgress = true;
                break;
            case 112:
                File file = (File) msg.obj;
                Log.i("download", file.getAbsolutePath());
                downloadInProgress = false;
                optionalDialog.stopProgress();
                optionalDialog.dismiss();

                // installApk checks the signature again; the activity finishes whether or not the
                // install starts.
                installApk(file);
                finish();// 安装apk后,退出本地应用的activity
                break;
            case 113:
                Log.i("download", msg.toString());
                ErrorHelper.show(UpdateActivity.this, R.string.download_fail_and_try);
                optionalDialog.stopProgress();
                optionalDialog.dismiss();
                downloadInProgress = false;
                finish();
                break;
            case 114:
                Log.i("download", "download is cancel!");
                break;
        }
    }

    /**
     * Uses the same message codes as handleOptionalMessage, applied to the forced-update dialog.
     */
    public void handleMustUpdateMessage(Message msg) {
        switch (msg.what) {
            case 111:
                mustUpdateDialog.setProgress(msg.arg1, msg.arg2);
                downloadInProgress = true;
                break;
            case 112:
                File file = (File) msg.obj;
                Log.i("download", file.getAbsolutePath());
                downloadInProgress = false;
                mustUpdateDialog.stopProgress();
                mustUpdateDialog.dismiss();
                installApk(file);
                finish();// 安装apk后,退出本地应用
                break;
            case 113:
                Log.i("download", msg.toString());
                ErrorHelper.show(UpdateActivity.this, R.string.download_fail_and_try);
                mustUpdateDialog.stopProgress();
                mustUpdateDialog.dismiss();
                downloadInProgress = false;
                finish();
                break;
            case 114:
                Log.i("download", "download is cancel!");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUpdate();
    }

    private void initUpdate() {
        setupDialogs();
        //SharedPreference用来保存用户设置
        prefs = getSharedPreferences("cloud_office", Context.MODE_PRIVATE);
        // The starting intent must carry extras holding updateInfo; if the bundle or the value is
        // missing, the calls below fail with a null pointer.
        updateInfo = (UpdateInfo) getIntent().getExtras().get("updateInfo");

        optionalDialog.setContent(updateInfo.getContent());
        mustUpdateDialog.setContent(updateInfo.getContent());

        // For automatic checks, the server version is recorded under localNetversion before
        // UpdateHelper.checkAutoUpdate is called with autoChecked false.
        if (getIntent().getExtras().getBoolean("autoCheck")) {
            String netversion = updateInfo.getVersion();
            prefs.getString("localNetversion", YYWCloudOfficeApplication.getInstance().getVersionName());
            prefs.edit().putString("localNetversion", netversion).commit();
            autoChecked = false;
            UpdateHelper.checkAutoUpdate(autoChecked, updateInfo, optionalDialog, mustUpdateDialog, UpdateActivity.this);
        } else {
            UpdateHelper.checkUpdate(updateInfo, optionalDialog, mustUpdateDialog,
                    UpdateActivity.this);
        }
    }

    @Override
    protected void setupDialogs() {
        registerDialog(optionalDialog);
        registerDialog(mustUpdateDialog);
    }

    @Override
    public void onDialogButtonClicked(UpdateDialogListener dialog,
                                      int button) {
        // On the optional dialog, the later button only records updateNotyLater here, while the
        // Wi-Fi button also dismisses the dialog and finishes. On the forced dialog, only the
        // confirm button has an effect.
        if (dialog instanceof OptionalUpdateDialog) {
            // 更新提示对话框
            if (button == R.id.customer_dialog_update_sure) {
                startDownload(optionalHandler);
            } else if (button == R.id.customer_dialog_update_cancel) {
                // 晚点更新对话框
                prefs.edit().putBoolean("updateNotyLater", true).commit();
            } else if (button == R.id.customer_dialog_update_wifi) {
                prefs.edit().putBoolean("update_notify_on_wifi", true).commit();
                dialog.dismiss();
                finish();
            }
        } else if (dialog instanceof MustUpdateDialog) {
            // 强制更新对话框
            if (button == R.id.customer_dialog_mustupdate_sure) {
                Log.v("UpdateActivity", "强制升级中点击了立即升级按钮");
                startDownload(mustUpdateHandler);
            }
        }
    }

    /**
     * The file name is the part of the download URL after its last slash, so a URL ending in
     * /pkg/app-2.apk gives app-2.apk; with no URL the fixed default name is kept.
     */
    private void startDownload(Handler handler) {

        // 创建文件
        String fileName = "115cloudOffice.apk";
        if (updateInfo.getDownloadUrl() != null) {
            fileName = updateInfo.getDownloadUrl().substring(
                    updateInfo.getDownloadUrl().lastIndexOf("/") + 1);
        }

        String dirPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/115CloudOffice/download";
        File dir = new File(dirPath);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(dir, fileName);

        // 下载目录里已有的文件只有包名和签名与本应用一致时才直接安装，否则重新下载
        if (file.length() > 0 && file.exists() && !file.getName().contains(UpdateHelper.TEMP_TAG)
                && UpdateVersionActivity.isSignedLikeThisApp(this, file)) {

            // An existing non-empty file with no temp marker in its name and a matching signature
            // is installed at once, and no download takes place.
            installApk(file);
        } else {
            // Otherwise any leftover file is removed and an empty file is created at the target
            // path. The downloader then writes to that path and reports to the given handler.
            file.delete();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            downloader = new UpdateHelper.Downloader();

            downloader.download(this, updateInfo.getDownloadUrl(), dirPath + "/" + fileName,
                    handler);

        }
    }

    public boolean isDownloading() {
        return downloadInProgress;
    }

    private void installApk(File file) {
        if (!UpdateVersionActivity.isSignedLikeThisApp(this, file)) {
            Log.i("download", "install apk error ! signature mismatch");
            ErrorHelper.show(UpdateActivity.this, R.string.download_fail_and_try);
            file.delete();
            return;
        }
        try {
            Intent openfile_intent = new Intent(Intent.ACTION_VIEW);
            openfile_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            openfile_intent.setDataAndType(
                    Uri.parse("file://" + file.getAbsolutePath()),
                    "application/vnd.android.package-archive");

            startActivity(openfile_intent);
        } catch (Exception e) {
            Log.i("download", "install apk error !" + e.toString());
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not leave at once; a non-cancelable dialog asks whether to stop, and the two
        // listeners handle the answer.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(R.string.app_update_stop_confirm);
        builder.setPositiveButton(R.string.stop, new StopClickListener(this));
        builder.setNegativeButton(R.string.go_on, new ContinueClickListener(this));
        builder.create().show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }

    /**
     * Being static, the handler holds no implicit reference to the activity; WeakActivityHandler
     * passes the host into handleMessage.
     */
    private static class OptionalUpdateHandler extends WeakActivityHandler<UpdateActivity> {

        public OptionalUpdateHandler(UpdateActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, UpdateActivity host) {
            host.handleOptionalMessage(msg);
        }
    }

    /**
     * Same design as OptionalUpdateHandler, routing to the forced-update handling.
     */
    private static class MustUpdateHandler extends WeakActivityHandler<UpdateActivity> {

        public MustUpdateHandler(UpdateActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, UpdateActivity host) {
            host.handleMustUpdateMessage(msg);
        }

    }
}
