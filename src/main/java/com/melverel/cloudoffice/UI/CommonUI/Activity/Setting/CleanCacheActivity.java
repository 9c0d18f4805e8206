package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.activeandroid.util.Log;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Download.New.db.HardDiskDbHelper;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Download.New.transfer.TransferNotifier;
import com.melverel.cloudoffice.Download.New.transfer2.TransferManager;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache.CacheCleanEvent;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache.CacheSettingsBase;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.view.RateTextCircularProgressBar;
import com.melverel.cloudoffice.UI.File.utils.StorageUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Shows device storage as a ring and clears the download cache and its database records.
 */
public class CleanCacheActivity extends BaseActivity {
    @BindView(R.id.show_space_usage)
    TextView mShowSpaceUsageTip;

    @BindView(R.id.space_usage_115_occu)
    TextView mSpaceUsage115Occu;
    @BindView(R.id.space_usage_others_occu)
    TextView mSpaceUsageOthersOccu;
    @BindView(R.id.space_usage_left)
    TextView mSpaceUsageLeft;

    @BindView(R.id.progress_show_space)
    RateTextCircularProgressBar mProgressbar;

    @BindView(R.id.space_cache_clean)
    RoundedButton mSpaceCacheClean;

    private long totalSpace, downloadSize, freeSpace, othersSpace, cacheSize;
    /**
     * Storage is loaded once, on the first window focus gain, and not in onCreate.
     */
    private boolean pendingLoad = true;

    @Override
    public int getLayoutResId() {
        return R.layout.jp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //监听文件删除事件
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. These two calls must stay paired.
        EventBusUtil.register(this);
        initViews();
    }

    private void initViews() {
        // The three colours are for the background, middle and foreground layers, which show free
        // space, download size and used space.
        mProgressbar.getCircularProgressBar().setBackgroundProgressColor(ContextCompat.getColor(this, R.color.ql));
        mProgressbar.getCircularProgressBar().setMiddleProgessColor(ContextCompat.getColor(this, R.color.qm));
        mProgressbar.getCircularProgressBar().setForegroundProgessColor(ContextCompat.getColor(this, R.color.qn));
        RxView.clicks(mSpaceCacheClean)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCleanClick);
    }

    private void onCleanClick(Void v) {
        new AlertDialog.Builder(CleanCacheActivity.this)
                .setMessage(getString(R.string.ct6))
                .setPositiveButton(R.string.c0_, (dialog, which) -> {
                    doClean(dialog, which);
                })
                .setNegativeButton(R.string.a6l, null)
                .show();
    }

    private void doClean(DialogInterface dialog, int which) {
        // Transfers are paused before their files and rows are removed.
        TransferManager.getInstance().pauseAll();

        // The deletion runs asynchronously. The tables below are cleared on this thread while
        // files may still be deleting.
        deleteCacheFiles();

        clearDownloadTables();

        // The downloader is paused, the transfer count is reset to 0, and other screens are
        // notified through CacheSettingsBase.
        YYWCloudOfficeApplication.getInstance().getDownloader().pauseAll();
        TransferNotifier.notifyCountChanged(0);
        EventBusUtil.post(new CacheSettingsBase());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (pendingLoad) {
                //加载磁盘空间
                loadStorageInfo();
                pendingLoad = false;
            }
        }
        MethodBeat.at(this, hasFocus);
    }

    /**
     * 文件删除失败，关闭页面
     */
    public void onEventMainThread(CacheCleanEvent cacheCleanEvent) {
        // The screen closes only when deletion did not succeed and isMemoryFailed is also true.
        if(!cacheCleanEvent.isDeleteSuccess()&&cacheCleanEvent.isMemoryFailed()){
            ToastUtils.show(this, getString(R.string.adk));
            finish();
        }
    }

    private void loadStorageInfo() {
        Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                // This body runs on the io scheduler. freeSpace and totalSpace are set here and
                // then read on the main thread in showStorageInfo, after onNext.
                File cache = new File(ChannelInfo.getDownloadDirectory());
                long val = FileUtils.getFileSize(cache);
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                freeSpace = StorageUtils.getAvailableSpace(path);
                totalSpace = StorageUtils.getTotalSpace(path);
                subscriber.onNext(val);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showStorageInfo, this::onLoadError);
    }

    private void showStorageInfo(Long cacheSizeInfo) {
        if (isFinishing() && mShowSpaceUsageTip == null) {
            return;
        }
        downloadSize = cacheSizeInfo;
        cacheSize = downloadSize;
        // If free or total space reads as 0, it is treated as a load failure: a toast is shown and
        // the screen closes.
        if (freeSpace != 0 && totalSpace != 0) {
            // All layers are reset to 0 first, so the animations below start from zero.
            mProgressbar.getCircularProgressBar().setMax(0);
            mProgressbar.getCircularProgressBar().setProgressBackground(0);
            mProgressbar.getCircularProgressBar().setSecondProgress(0);
            mProgressbar.getCircularProgressBar().setProgress(0);

            othersSpace = totalSpace - freeSpace;
            // Values are in MB. For example, a total of 68719476736 bytes gives max 65536. With
            // 10737418240 bytes free, usage is 65536 - 10240 = 55296.
            int max = (int) ((totalSpace / 1024) / 1024);
            float freeSpaceMB = (float) ((totalSpace / 1024) / 1024);
            float usageSpaceMB = (float) (totalSpace / 1024 / 1024 - freeSpace / 1024 / 1024);
            // The long division finishes before the float conversion, so partial MBs are dropped.
            // For example, 1572864 bytes gives 1.0, not 1.5.
            float downloadSizeMB =  downloadSize /1024/1024;
            Log.e("VendorCloud", "max:" + max + " freeSpace" + freeSpaceMB + " usageSpace" + usageSpaceMB+" downloadSize"+downloadSizeMB);
            mProgressbar.getCircularProgressBar().setMax(max);
            mProgressbar.getCircularProgressBar().setProgressBackgroundWithAnimation(freeSpaceMB);
            mProgressbar.getCircularProgressBar().setSecondProgressWithAnimation(downloadSizeMB);
            mProgressbar.getCircularProgressBar().setProgressWithAnimation(usageSpaceMB);

            mShowSpaceUsageTip.setText(getString(R.string.cw5, FileUtils.formatSize(downloadSize)));
            mSpaceCacheClean.setText(getString(R.string.cvz, FileUtils.formatSize(downloadSize)));
            // An empty cache disables the button, changes its text and switches it to the l3
            // colour.
            if ((int) downloadSize == 0) {
                mSpaceCacheClean.setEnabled(false);
                mSpaceCacheClean.setText(getString(R.string.cw0));
                mSpaceCacheClean.setBackgroundAndTextColorAndStrokeColor(ContextCompat.getColor(CleanCacheActivity.this, R.color.l3));
            }
            mSpaceUsage115Occu.setText(FileUtils.formatSize(downloadSize));
            mSpaceUsageOthersOccu.setText(FileUtils.formatSize(othersSpace));
            mSpaceUsageLeft.setText(FileUtils.formatSize(freeSpace));
        } else {
            ToastUtils.show(this, getString(R.string.adk));
            finish();
        }

    }

    private void onLoadError(Throwable throwable) {
        ToastUtils.show(this, getString(R.string.adk));
        finish();
    }

    private void deleteCacheFiles() {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                File cache = new File(ChannelInfo.getDownloadDirectory());
                boolean val = FileUtils.deleteRecursively(cache);
                // After a successful delete, storage is reloaded from this io thread so the ring
                // reflects the freed space.
                if (val) {
                    loadStorageInfo();
                }
                subscriber.onNext(val);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        onDeleteResult(result);
                    }

                    private void onDeleteResult(Boolean result) {
                        if (result) {
                            // cacheSize still holds the size measured before deletion, so the
                            // toast reports how much was freed.
                            ToastUtils.show(mProgressbar.getContext(), getString(R.string.ado, FileUtils.formatSize(cacheSize)));
                        }

                        Logger.debug("jdoe","删除"+result);
                    }
                });
    }

    private void clearDownloadTables() {
        SQLiteDatabase db = HardDiskDbHelper.getInstance(this).getWritableDatabase();
        // Both tables are cleared in one transaction. An exception skips setTransactionSuccessful,
        // so endTransaction rolls everything back.
        db.beginTransaction();
        try {
            db.delete("download_list_info", null, null);
            db.delete("download_info", null, null);
            // Each table is recreated with the same schema if it is missing, so later download
            // code still finds it.
            db.execSQL("CREATE TABLE IF NOT EXISTS download_info(_id integer PRIMARY KEY AUTOINCREMENT, pickcode char, tid integer, down_size char, tem_path char)");
            db.execSQL("CREATE TABLE IF NOT EXISTS download_list_info(_id integer PRIMARY KEY AUTOINCREMENT, aid char, pc char, type integer, state integer, downloaded integer, save_path char, down_size char, size char, play_time integer, name char, percent char, finish_date char, folder integer, byfrom integer, chatGroupId char, gid char, fid char, sch_id char, sch_type integer, uid char)");
            // Resetting sqlite_sequence makes new AUTOINCREMENT ids start again at 1.
            db.execSQL("update sqlite_sequence set seq=0 where name='download_info'");
            db.execSQL("update sqlite_sequence set seq=0 where name='download_list_info'");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }


    @Override
    protected int getTitleResId() {
        return R.string.adj;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBusUtil.unregister(this);
        super.onDestroy();

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CleanCacheActivity.class));
    }
}
