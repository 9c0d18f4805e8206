package com.melverel.cloudoffice.UI.Upgrade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Upgrade.UpgradeChecker;
import com.melverel.cloudoffice.UI.Upgrade.UpgradeChecker.Downloader;
import com.melverel.cloudoffice.UI.Upgrade.api.VersionApi;
import com.melverel.cloudoffice.UI.Upgrade.model.IdNamePair;
import com.melverel.cloudoffice.UI.Upgrade.model.VersionInfo;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.MaterialRippleThemeButton;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateVersionActivity extends BaseActivity {
    @BindView(R.id.update_version_code_tv)
    protected TextView update_version_code_tv;
    @BindView(R.id.update_version_content_tv)
    protected TextView update_version_content_tv;
    @BindView(R.id.update_version_progress_tv)
    protected TextView update_version_progress_tv;
    @BindView(R.id.update_version_download_btn)
    protected MaterialRippleThemeButton update_version_download_btn;
    @BindView(R.id.update_version_wifi_lv)
    protected View update_version_wifi_lv;
    @BindView(R.id.layout_bottom)
    protected View layout_bottom;
    private String updateUrl;
    private String updateDesc;
    private String updateMessage;
    private boolean downloading = false;
    private Downloader downloader;
    private boolean forceUpdate = false;
    private VersionInfo updateInfo = null;
    private LoadDialog loadDialog;
    private Handler handler = new UpdateHandler(this);


    /**
     * Holds the activity weakly so a download still running after the activity is gone does not
     * keep it alive.
     */
    private static class UpdateHandler extends WeakHandler<UpdateVersionActivity> {
        public UpdateHandler(UpdateVersionActivity reference) {
            super(reference);
        }

        @Override
        public void handleRef(Message msg, UpdateVersionActivity activity) {
            activity.handleMessage(msg);
        }
    }

    /**
     * Runs on the main thread through UpdateHandler, which forwards messages only while the
     * activity is still referenced.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Error, cancel and finish all clear the downloading flag before finishing, so back
            // handling stops asking for confirmation.
            case 113:
                Log.i("download", "DOWNLOADED_ERROR----" + msg.toString());
                ToastUtils.showResString(this, R.string.ay9);
                hideProgress();
                downloading = false;
                finish();
                break;
            case 114:
                Log.i("download", "DOWNLOADED_CANCEL----" + msg.toString());
                ToastUtils.showResString(this, R.string.ayq);
                downloading = false;
                finish();
                break;
            // The finished file is installed only if its signatures match the running app, checked
            // inside installApk.
            case 112:
                final File zipFile = (File) msg.obj;
                Log.i("download", "DOWNLOADED_FINISH----" + zipFile.getAbsolutePath());
                downloading = false;
                hideProgress();
                installApk(zipFile);
                finish();
                break;
            // Each progress message sets downloading to true; until the first one arrives, back
            // presses are not intercepted.
            case 111:
                Log.i("download", "DOWNLOADED_DOWNLOADING----" + System.currentTimeMillis());
                IdNamePair pair = (IdNamePair) msg.obj;
                updateProgress(pair.getFirstId(), pair.getSecondId(), pair.getFirstName(), pair.getSecondName());
                downloading = true;
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.d_7);
        setSwipeBackEnable(false);
        handleIntent();
    }

    private void handleIntent() {
        // 是否强制更新
        if (getIntent().hasExtra("update_url")) {
            forceUpdate = true;
            updateHomeButton();
            updateMessage = getIntent().getStringExtra("message");
            updateUrl = getIntent().getStringExtra("update_url");
            updateDesc = getIntent().getStringExtra("update_desc");

            if (update_version_content_tv != null && !TextUtils.isEmpty(updateMessage)) {
                update_version_content_tv.setText(updateMessage);
            }
            // A forced update hides the Wi-Fi link, because that link only closes the screen.
            update_version_wifi_lv.setVisibility(View.GONE);
            requestUpdateInfo(false);
        } else {
            // Without an update URL the caller must supply a VersionInfo; showUpdateInfo reads it
            // without a null check.
            updateInfo = getIntent().getParcelableExtra("updateInfo");
            showUpdateInfo(updateInfo);
        }

    }

    private void showUpdateInfo(VersionInfo updateInfo) {
        if (this.updateInfo == null || this.updateInfo != updateInfo) {
            this.updateInfo = updateInfo;
        }
        update_version_code_tv.setText(getString(R.string.d_7) + ":" + updateInfo.getVersionName());
        update_version_content_tv.setText(updateInfo.getVersionDetails());
        // The forced flag from the version info overrides the value set from the intent.
        forceUpdate = updateInfo.isUpdateMust();
        updateHomeButton();
        if (forceUpdate) {
            update_version_wifi_lv.setVisibility(View.GONE);
        } else if (!NetworkUtils.isWifiConnected(YYWCloudOfficeApplication.getInstance())) {
            update_version_wifi_lv.setVisibility(View.VISIBLE);
        } else {
            update_version_wifi_lv.setVisibility(View.GONE);
        }
    }

    private void updateHomeButton() {
        if (forceUpdate) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void dismissLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void showLoading() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
            loadDialog.setCanceledOnTouchOutside(false);
            loadDialog.setCancelable(true);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * Fetches version info on an IO thread and shows it on the main thread; the loading dialog
     * stays open until a result arrives.
     */
    private void requestUpdateInfo(final boolean autoCheck) {
        showLoading();
        final UpdateVersionActivity activity = this;
        Observable.create(new Observable.OnSubscribe<VersionInfo>() {
            @Override
            public void call(Subscriber<? super VersionInfo> subscriber) {
                try {
                    subscriber.onNext(VersionApi.fetchVersion(autoCheck));
                    subscriber.onCompleted();
                } catch (JSONException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(versionInfo -> {
            activity.onUpdateInfoLoaded(versionInfo);
        }, throwable -> {
            activity.dismissLoading();
            logError(throwable);
        });

    }

    private void onUpdateInfoLoaded(VersionInfo versionInfo) {
        dismissLoading();
        showUpdateInfo(versionInfo);
    }

    private static void logError(Throwable throwable) {
        Log.e("download", "request version info error", throwable);
    }

    /**
     * Shows the starting text at once; real sizes replace it once progress messages arrive.
     */
    @OnClick(R.id.update_version_download_btn)
    public void onDownLoadClick() {
        startDownload(handler);
        updateProgress(0, 0, null, null);
    }

    @OnClick(R.id.update_version_wifi_lv)
    public void onWifiClick() {
        finish();
    }

    /**
     * A forced update can never be left with back; during an optional download, back asks for
     * confirmation first.
     */
    @Override
    protected boolean shouldInterceptBack() {
        if (forceUpdate) {
            return true;
        }
        if (!isDownloading()) {
            return false;
        }
        showExitDialog();
        return true;
    }

    @Override
    public void onBackPressed() {
        // 是否强制更新
        if (forceUpdate) {
            return;
        }
        if (!isDownloading()) {
            super.onBackPressed();
        } else {
            showExitDialog();
        }

    }

    private void showExitDialog() {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.sx));
        // Confirming cancels the running download before closing the screen.
        builder.setPositiveButton(R.string.cwz, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (downloader != null) {
                    downloader.cancel();
                }
                finish();
            }

        });
        builder.setNegativeButton(R.string.bac, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        builder.create().show();
    }

    private void startDownload(Handler dHandler) {
        String apkUrl = null;
        if (updateInfo != null) {
            apkUrl = updateInfo.getDownloadUrl();
        } else {
            apkUrl = updateUrl;
        }
        // The file name is everything after the last slash of the URL; a URL with no slash yields
        // the whole string.
        String fileName = apkUrl.substring(apkUrl.lastIndexOf("/") + 1);
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/115CloudOffice/download";

        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(dirFile, fileName);
        // A file already in the download folder is installed without downloading again only when
        // it is non-empty and carries this app's package name and signatures; otherwise it is
        // replaced.
        if (file.length() > 0 && file.exists() && !dirFile.getName().contains(UpgradeChecker.tempSuffix)
                && isSignedLikeThisApp(this, file)) {
            // 跳出下载，直接install
            installApk(file);
        } else {
            // Any leftover partial or foreign file is deleted and recreated empty before the
            // download writes to it.
            file.delete();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            downloader = new Downloader();
            // Progress, finish, cancel and error results come back through the handler as messages
            // 111 to 114.
            downloader.startDownload(this, apkUrl, file.getAbsolutePath(), dHandler);

        }
    }

    /**
     * Swaps the bottom buttons for the progress text; zero current and total means the download
     * has started but no sizes are known yet.
     */
    public void updateProgress(long current, long total, String currSize, String finalSize) {
        if (layout_bottom == null || update_version_progress_tv == null) {
            return;
        }
        if (layout_bottom.getVisibility() != View.GONE) {
            layout_bottom.setVisibility(View.GONE);
        }
        if (update_version_progress_tv.getVisibility() != View.VISIBLE) {
            update_version_progress_tv.setVisibility(View.VISIBLE);
        }
        // Example: 0 and 0 shows the starting text, while 512 of 2048 shows the two size strings
        // the downloader supplied.
        if (current == 0 && total == 0) {
            update_version_progress_tv.setText(getString(R.string.sv));
        } else {
            update_version_progress_tv.setText(getString(R.string.sw, currSize, finalSize));
        }

    }

    public void hideProgress() {
        if (layout_bottom == null || update_version_progress_tv == null) {
            return;
        }
        layout_bottom.setVisibility(View.VISIBLE);
        update_version_progress_tv.setVisibility(View.GONE);
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * 安装程序
     *
     * @param file
     */
    private void installApk(File file) {
        if (!isSignedLikeThisApp(this, file)) {
            Log.i("download", "install apk error ! signature mismatch");
            ToastUtils.showResString(this, R.string.ay9);
            file.delete();
            return;
        }
        try {
            FileUtils.openFile(this, file);
        } catch (Exception e) {
            Log.i("download", "install apk error !" + e.toString());
        }
    }

    /**
     * True only when the archive declares this app's package and its signature set equals the
     * installed one, ignoring order; any failure to read either counts as a mismatch.
     */
    static boolean isSignedLikeThisApp(Context context, File file) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the application's upgrade state whenever this screen goes away, however it ended.
        YYWCloudOfficeApplication.getInstance().setUpgradeState(0);
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ag8;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    public static void launch(Context context, String updateMessage, String updateUrl, String updateDesc) {
        Intent intent = new Intent(context, UpdateVersionActivity.class);
        intent.putExtra("message", updateMessage);
        intent.putExtra("update_url", updateUrl);
        intent.putExtra("update_desc", updateDesc);
        // Starting an activity from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launchWithInfo(Context context, VersionInfo versionInfo, boolean isAutoCheck) {
        Intent intent = new Intent(context, UpdateVersionActivity.class);
        intent.putExtra("updateInfo", versionInfo);
        intent.putExtra("isAutoCheck", isAutoCheck);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
