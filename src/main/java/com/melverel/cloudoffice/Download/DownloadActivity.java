package com.melverel.cloudoffice.Download;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer.DownloadListener2;
import com.melverel.cloudoffice.Download.New.transfer.DownloadManager;
import com.melverel.cloudoffice.Download.New.transfer.EventCallback;
import com.melverel.cloudoffice.Download.New.transfer.TransferListener;
import com.melverel.cloudoffice.Download.New.transfer.TransferNotifier;
import com.melverel.cloudoffice.Download.New.transfer2.TransferManager;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.News.model.NewsAttachmentList;
import com.melverel.cloudoffice.UI.Search.Model.SearchFile;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.Util.ActivityHelper;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.View.RoundedRelativeLayout;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * Screen for one file download. It subscribes to the event bus, the shared downloader and the
 * transfer notifiers in onCreate and unsubscribes from all of them in onDestroy, so every added
 * listener needs a matching removal there.
 */
public class DownloadActivity extends DownloadBaseActivity implements DownloadListener2, EventCallback, TransferListener {

    @BindView(R.id.icon)
    ImageView fileIcon;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.progress_tv)
    TextView progressTv;
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_size)
    TextView size;
    @BindView(R.id.tv_tip)
    TextView tip;
    @BindView(R.id.tv_open)
    TextView tvOpen;

    @BindView(R.id.open_btn)
    RoundedRelativeLayout openBtn;
    @BindView(R.id.try_btn)
    RoundedRelativeLayout tryBtn;
    @BindView(R.id.rl_download)
    View rlDownload;
    @BindView(R.id.ll_finish)
    View llFinish;
    @BindView(R.id.progress_value)
    TextView tvValue;

    private final String logTag = "download";
    private String localPath;
    private String tipText;
    ActivityHelper activityHelper;
    private ListPopupMenu moreMenu;

    /**
     * A static handler class holds the activity through WeakHandler instead of capturing it, so
     * delayed state messages do not keep a finished activity alive.
     */
    private Handler handler = new MessageHandler(this);
    private boolean autoStart = false;


    private static class MessageHandler extends WeakHandler<DownloadActivity> {
        public MessageHandler(DownloadActivity ref) {
            super(ref);
        }

        @Override
        public void handleRef(Message msg, DownloadActivity activity) {
            activity.handleStateMessage(msg);
        }
    }


    /**
     * Mode -1 matches none of the special branches, so the params keep from = 1.
     */
    public static void startDownload(Context context, boolean cache, String groupId, AttachFile attach) {
        startDownloadWithMode(context, cache, groupId, attach, -1);
    }

    public static void startDownloadWithMode(Context context, boolean cache, String groupId, AttachFile attach, int mode) {
        DownloadParams file = new DownloadParams();
        file.setGid(groupId).setFrom(1)
                .setPickCode(attach.pickCode).setFileName(attach.fileName).setFileSize(attach.fileSize)
                .setSchId(attach.schId).setFid(attach.fileId).setSha1(attach.sha1).setPid(attach.pid).setSchType(attach.schType)
                .setAllowNetwork(attach.getAllowNetwork());
        // Mode 2 reuses the thumb URL, extra and token slots to carry cal_id, create_user_id and
        // cal_reply_id. Anything reading these params back must treat those fields by this meaning
        // when from is 7.
        if (mode == 2) {
            file.setFrom(7);
            file.setThumbUrl(attach.cal_id);
            file.setExtra(attach.create_user_id);
            file.setToken(attach.cal_reply_id);
        } else if (mode == 3) {
            file.setFrom(8);
            file.setSchId(attach.schId);
        } else if (mode == Integer.MIN_VALUE) {
            file.setFrom(Integer.MIN_VALUE);
            file.setFileName(String.valueOf(attach.resume_id));
            file.setPickCode(String.valueOf(attach.offer_id));
        }

        openFile(context, file, cache, mode);
    }

    public static void startDownloadFromNews(Context context, boolean cache, String groupId, NewsAttachmentList.NewsAttachment attach, String schId) {
        DownloadParams file = new DownloadParams();
        file.setGid(groupId).setFrom(6).setPickCode(attach.getPickCode()).setFileName(attach.getFileName())
                .setFileSize(attach.getFileSize()).setSchId(schId).setFid(attach.getFileId()).setSha1(attach.getSha1())
                .setPid(attach.getPid()).setAllowNetwork(attach.getAllowNetwork());
        startDownloadWithParams(context, file, cache);
    }

    public static void startDownloadFromSearch(Context context, boolean cache, SearchFile attach) {
        DownloadParams file = new DownloadParams();
        // The empty-string concatenations turn numeric ids into strings, so a zero id becomes "0"
        // rather than empty. The parent id is always empty for search results.
        file.setGid(attach.getGid() + "").setPickCode(attach.getPickcode()).setFileName(attach.getFilename())
                .setFileSize(attach.getFileSize()).setSchId(attach.getSchId() + "").setFid(attach.getFileId()+"").setSha1(attach.getSha1())
                .setPid("").setSchType(attach.getSchType()).setFrom(1);
        startDownloadWithParams(context, file, cache);
    }

    public static void startDownloadWithParams(Context context, DownloadParams params, boolean cache) {
        openFileDetail(context, params, cache);
    }

    /**
     * Reuses the params already attached to the model when present and only sets from = 3 for
     * fresh ones. The model's own fields always overwrite gid, pick code, name, size, fid, sha1
     * and pid.
     */
    private static DownloadParams buildParams(FileModel2 model) {
        DownloadParams file = model.getParams();
        if (file == null) {
            file = new DownloadParams();
            file.setFrom(3);
        }
        file.setGid(model.getGroupId()).setPickCode(model.getPickFileId()).setFileName(model.getName())
                .setFileSize(model.getSize()).setFid(model.getFileId()).setSha1(model.getSha1()).setPid(model.getParentId());
        file.setFid(model.getFileId());
        return file;
    }


    /**
     * The cache argument is ignored here and false is always passed on.
     */
    public static void startDownloadFromMe(Context context, FileModel2 file, boolean cache) {
        startDownloadWithParams(context, buildParams(file), false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ot;
    }

    @OnClick(R.id.open_btn)
    public void open() {
        // The "0" second key is used in every exists and getLocalPath call in this class, so all
        // of them must change together.
        if (downloadManager.getRepository().hasRecord(fileParams.getPickCode(), "0")) {
            showOptionsDialog(localPath);
            return;
        }
        showLoadingDialog();
        // Waits one second behind a loading dialog before starting. openAfterDelay checks
        // isFinishing because the activity may close during that delay.
        openBtn.postDelayed(this::openAfterDelay, 1000);
    }

    private void openAfterDelay() {
        if (isFinishing()) return;
        hideLoading11();
        startDownload();
    }

    @OnClick(R.id.try_btn)
    public void tryOpen() {
        startDownload();
    }

    @Override
    protected void onDownloadReady() {
        // Returns when views are unbound, which happens after unbind nulls the fields. The
        // progress bar and the text label both show getPercent() scaled by 100 and truncated, so
        // 0.456 shows as 45.
        if (rlDownload == null) return;
        if (downloadTask != null) {
            int percent = (int) (downloadTask.getPercent() * 100.0D);
            if (progressBar != null) {
                progressBar.setProgress(percent);
            }
        }
        rlDownload.setVisibility(View.VISIBLE);
        llFinish.setVisibility(View.GONE);
        if (null != name) {
            name.setText(fileParams.getFileName());
        }
        if (null != size) {
            size.setText(FileUtils.formatFileSize(fileParams.getFileSize()));
        }
        if (null != tvValue && null != downloadTask) {
            tvValue.setText((int) (downloadTask.getPercent() * 100.0D) + "%");
        }
        if (tryBtn != null) {
            // The retry button is shown only for a task that reports finished.
            if (downloadTask != null && downloadTask.isFinished())
                tryBtn.setVisibility(View.VISIBLE);
            else
                tryBtn.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityHelper = new ActivityHelper(this);
        setMessageEnabled(true);
        EventBus.getDefault().register(this);
        downloadManager = YYWCloudOfficeApplication.getInstance().getDownloader();
        downloadManager.registerObserver(this);
        TransferManager.getInstance().addListener((EventCallback) this);
        TransferNotifier.addListener(this);

        // fileParams is read here without a null check and dereferenced a few lines later. The
        // intent must carry "key_file_params".
        fileParams = (DownloadParams) getIntent().getSerializableExtra("key_file_params");
        tipText = getIntent().getStringExtra("key_tip_params");
        autoStart = getIntent().getBooleanExtra("key_start_params",false);
        if (tipText != null) {
            tip.setText(tipText);
        }

        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.gz, typedValue, true);

        if (fileParams != null && !TextUtils.isEmpty(fileParams.getFileName())) {
            setTitle(fileParams.getFileName());
            fileIcon.setImageResource(FileUtils.getIconByExtension(fileParams.getFileName()));
        }
        Logger.debug("downloadParams:" + fileParams);
        // This must run before the findTask(contactParams.getKey()) call below, which relies on
        // contactParams being set up here.
        initContactParams(fileParams);
        boolean isExit = downloadManager.getRepository().hasRecord(fileParams.getPickCode(), "0");
        Logger.debug("isExit:" + isExit);
        if (isExit) {
            localPath = downloadManager.getRepository().getLocalPath(fileParams.getPickCode(), "0");
            showFinishedState(true);
        } else {
            //如果第一次保存文件时途中退出了，此时再重新进入，应该同步保存的任务状态，如果有任务，则显示保存的进度
            if (YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().findTask(contactParams.getKey()) == null) {
                showFinishedState(false);
            } else {
                onDownloadReady();
            }
            // Auto-start only applies when the file is not already stored locally.
            if(autoStart){
                startDownload();
            }
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setStatusBarAlpha(getResources().getColor(android.R.color.black), 1f);
    }

    private void updateMenuItems(boolean exists) {
        if (moreMenu != null) {
            // Item 0 is visible only when from is Integer.MIN_VALUE or 8. Items 1 and 3 are shown
            // only before the file exists, and item 2 only after it exists.
            moreMenu.setItemHidden(0, fileParams.getFrom() != Integer.MIN_VALUE && fileParams.getFrom() != 8);
            moreMenu.setItemHidden(1, exists);
            moreMenu.setItemHidden(3, exists);
            moreMenu.setItemHidden(2, !exists);
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ap, menu);

        final MenuItem item = menu.findItem(R.id.action_more);

        moreMenu = new ListPopupMenu.Builder(this)
                .setMenuItemIcon(item, item.getIcon())
                .addItem(getString(R.string.cul), R.drawable.aaq, this::retryDownload)
                .addItem(getString(R.string.c13), R.mipmap.pd, this::saveDownloadState)
                .addItem(getString(R.string.ay5), R.mipmap.pg, this::startDownload)
                .addItem(getString(R.string.au7), R.mipmap.pe, this::showDeleteConfirmDialog)
                .build();
        // The condition reduces to "hide unless from is 8 and the user is not an admin".
        // updateMenuItems just below overwrites this visibility for item 0.
        moreMenu.setItemHidden(0, fileParams.getFrom() != 8 || fileParams.getFrom() == 8 && YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup().isAdmin());
        downloadTask = downloadManager.getRepository().findTask(fileParams.getPickCode());
        if (downloadTask != null) {
            // Message 2 is the same state refresh that onUpdate posts. It syncs the view with a
            // task that already exists once the menu has been built.
            Message msg = handler.obtainMessage(2);
            handler.sendMessageDelayed(msg, 5);
        }
        updateMenuItems(downloadManager.getRepository().hasRecord(fileParams.getPickCode(), "0"));

        return super.onCreateOptionsMenu(menu);
    }

    private void retryDownload() {
        chooseContacts(contactParams, fileParams.getGid());
    }

    private void saveDownloadState() {
        if (!TextUtils.isEmpty(localPath)) showOptionsDialog(localPath);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        downloadManager.unregisterObserver(this);
        TransferManager.getInstance().removeListener((EventCallback) this);
        TransferNotifier.removeListener(this);
    }

    private void showFinishedState(boolean exists) {
        if (rlDownload == null) return;
        rlDownload.setVisibility(View.GONE);
        llFinish.setVisibility(View.VISIBLE);
        if (null != name) {
            name.setText(fileParams.getFileName());
        }
        if (null != size) {
            size.setText(FileUtils.formatFileSize(fileParams.getFileSize()));
        }
        if (exists) {
            tvOpen.setText(YYWCloudOfficeApplication.getInstance().getString(R.string.b5l));
        } else {
            tvOpen.setText(YYWCloudOfficeApplication.getInstance().getString(R.string.ay5));
        }
    }


    @Override
    public void onUpdate(DownloadManager manager) {
        Logger.debug("refresh1");
        Message msg = handler.obtainMessage(2);
        handler.sendMessageDelayed(msg, 5);
    }

    @Override
    public void dispatch(Object... payload) {
        Logger.debug("refresh2");
        // Only payload[0] is forwarded as obj, so an empty payload throws here.
        Message msg = handler.obtainMessage(1, payload[0]);
        handler.sendMessageDelayed(msg, 10);
    }

    @Override
    public void onCompleted(TransferFile task) {
        // Ignores success events for other files by comparing pick codes. Before any task is
        // tracked, every success event is dropped.
        if (downloadTask == null || !downloadTask.getPickcode().equals(task.getPickcode())) {
            return;
        }
        Logger.debug("success");
        localPath = downloadTask.getSavePath();
        if (progressTv != null) {
            progressTv.setText(R.string.ayk);
        }
        updateMenuItems(true);
        showFinishedState(true);
    }

    public void handleStateMessage(Message msg) {
        Logger.debug("msg:" + msg.what);
        // The task is looked up lazily because it may be created after the activity opens.
        // Messages are dropped until the task exists.
        if (downloadTask == null) {
            downloadTask = downloadManager.getRepository().findTask(fileParams.getPickCode());
        }
        if (downloadTask == null) {
            return;
        }
        Logger.debug("file:" + downloadTask);
        if (msg.what == 2 || msg.what == 1) {
            if (downloadTask != null) {
                Logger.debug("state:" + downloadTask.getState());
                switch (downloadTask.getState()) {
                    case 1:
                        if (progressTv != null)
                            progressTv.setText(FileUtils.formatFileSize(downloadTask.getDownloadSize()) + " / " + FileUtils.formatFileSize(downloadTask.getFileSize()) + "  " + (TextUtils.isEmpty(downloadTask.getVelocity()) ? "" : "(" + downloadTask.getVelocity() + ")"));
                        updateMenuItems(false);
                        onDownloadReady();
                        break;
                    case 2:
                        if (progressTv != null) {
                            progressTv.setText(getString(R.string.d6r));
                        }
                        onDownloadReady();
                        break;
                    case 3:
                        if (progressTv != null) {
                            if (NetworkChecker.getNetworkType() == -1) {
                                progressTv.setText(getString(R.string.d7i));
                            } else {
                                Logger.debug("state:" + NetworkChecker.getNetworkType());
                                Logger.debug("file state:" + downloadTask.getAllowNetwork());
                                // With allowNetwork equal to 1, the task is not treated as blocked
                                // by the network check.
                                if (!NetworkChecker.isAvailable(this) && downloadTask.getAllowNetwork() != 1) {
                                    progressTv.setText(getString(R.string.d7l));
                                } else {
                                    progressTv.setText(getString(R.string.d7h));
                                }
                            }
                        }
                        onDownloadReady();
                        break;
                    case 4:
                        //网络未连接
                        if (NetworkChecker.getNetworkType() == -1) {
                            if (progressTv != null)
                                progressTv.setText(getString(R.string.d7i));
                            // When there is no network, a state-4 task is moved to state 3 in
                            // place. The next refresh then shows it through the state-3 branch.
                            downloadTask.setState(3);
                        } else {
                            Logger.info(logTag, "onFail:" + msg);
                            if (progressTv != null)
                                progressTv.setText(downloadTask.getMsg());
                        }
                        onDownloadReady();
                        break;
                    // State 5 is the same completion path as onDownloadSuccess: it records the
                    // save path, switches the menu to the exists layout and shows the finished
                    // panel.
                    case 5:
                        localPath = downloadTask.getSavePath();
                        if (progressTv != null)
                            progressTv.setText(R.string.ayk);
                        updateMenuItems(true);
                        showFinishedState(true);
                        break;
                    default:
                        if (progressTv != null)
                            progressTv.setText(downloadTask.getMsg());
                        break;
                }
            } else {
                localPath = downloadTask.getSavePath();
                if (progressBar != null) {
                    progressBar.setProgress(100);
                }
                if (progressTv != null)
                    progressTv.setText(R.string.ayk);
                updateMenuItems(true);
                showFinishedState(true);
            }

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("=====onPause...");
    }

    @Override
    public void onTasksChanged(ArrayList<TransferFile> file) {

    }

    @Override
    public void onTaskAdded(TransferFile file) {

    }

    @Override
    public void onActiveTransferCountChanged(int count) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
