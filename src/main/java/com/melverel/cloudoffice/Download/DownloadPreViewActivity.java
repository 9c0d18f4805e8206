package com.melverel.cloudoffice.Download;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.Download.New.fetch.DownloadInfoLoader;
import com.melverel.cloudoffice.Download.New.task.DownloadStatus;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer.DownloadListener2;
import com.melverel.cloudoffice.Download.New.transfer.DownloadManager;
import com.melverel.cloudoffice.Download.New.transfer.EventCallback;
import com.melverel.cloudoffice.Download.New.transfer.TransferListener;
import com.melverel.cloudoffice.Download.New.transfer.TransferNotifier;
import com.melverel.cloudoffice.Download.New.transfer2.TransferManager;
import com.melverel.cloudoffice.Download.event.DownloadEvent;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.WebViewFragment;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Shows a file before or instead of downloading it: with a url extra it opens a web preview at
 * once, otherwise it polls the download info and either previews or hands off to DownloadActivity.
 */
public class DownloadPreViewActivity extends DownloadBaseActivity implements DownloadListener2, EventCallback,
        TransferListener {

    /**
     * Holds the activity weakly so delayed messages (the retry poll and state refreshes) do not
     * keep a finished activity alive.
     */
    private static class PreViewHandler extends WeakHandler {

        public PreViewHandler(DownloadPreViewActivity activity) {
            super(activity);
        }

        @Override
        public void handleRef(Message msg, Object o) {
            MethodBeat.i(92307);
            handleActivityMessage(msg, (DownloadPreViewActivity) o);
            MethodBeat.o(92307);
        }

        /**
         * Message what 1001 re-runs the status query; what 1 and 2 refresh the menu from the task
         * state.
         */
        public void handleActivityMessage(Message msg, DownloadPreViewActivity activity) {
            MethodBeat.i(92306);
            activity.handleStateMessage(msg);
            MethodBeat.o(92306);
        }
    }

    private final String logTag = "downloadpreview";

    private String localPath;

    private ListPopupMenu moreMenu;

    private Handler handler = new PreViewHandler(this);

    @BindView(R.id.fl_preview)
    FrameLayout flPreview;

    @BindView(R.id.icon)
    ImageView fileIcon;

    @BindView(R.id.tv_size)
    TextView size;

    @BindView(R.id.tv_name)
    TextView name;

    private String fileUrl = "";

    public DownloadPreViewActivity() {
        MethodBeat.i(91814);
        MethodBeat.o(91814);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(91815);
        super.onCreate(savedInstanceState);
        // Set before any listener is registered so the base class treats this screen as
        // preview-only from the first callback.
        isPreviewMode = true;
        EventBus.getDefault().register(this);
        downloadManager = YYWCloudOfficeApplication.getInstance().getDownloader();
        downloadManager.registerObserver(this);
        // The cast picks the EventCallback overload; the same cast is needed in onDestroy or the
        // listener is never removed.
        TransferManager.getInstance().addListener((EventCallback) this);
        TransferNotifier.addListener(this);

        // fileParams is dereferenced without a null check from the pick code lookup onwards, so a
        // launch without "key_file_params" crashes here.
        fileParams = (DownloadParams) getIntent().getSerializableExtra("key_file_params");
        fileUrl = getIntent().getStringExtra("url");
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.gz, typedValue, true);
        if (fileParams != null && !TextUtils.isEmpty(fileParams.getFileName())) {
            setTitle(fileParams.getFileName());
            fileIcon.setImageResource(FileUtils.getIconByExtension(fileParams.getFileName()));
        }
        Logger.debug("downloadParams:" + fileParams);
        initContactParams(fileParams);
        updateFileInfoViews();

        // The second argument "0" must match the one used in every other isFileExist and
        // getLocalPath call, or the menu and the open action disagree about the local copy.
        final boolean isExit = downloadManager.getRepository().hasRecord(fileParams.getPickCode(), "0");
        Logger.debug("isExit:" + isExit);
        if (isExit) {
            localPath = downloadManager.getRepository().getRecord(fileParams.getPickCode(), "0");
        }
        // An empty url means the preview url is not ready yet, so the server is asked first; a
        // given url skips the query entirely.
        if (TextUtils.isEmpty(fileUrl)) {
            saveDownloadState();
        } else {
            showWebPreview(fileUrl);
        }
        MethodBeat.o(91815);
    }

    /**
     * Queries download info on the io scheduler and acts on it on the main thread; on failure it
     * only logs, so no retry or hand-off happens after an error.
     */
    private void saveDownloadState() {
        MethodBeat.i(91816);
        // Retries arrive through the handler after a delay, so the activity may already be
        // closing; starting another query or activity then would be wasted or leak.
        if (isFinishing()) {
            MethodBeat.o(91816);
            return;
        }
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber subscriber) {
                fetchDownloadInfo(subscriber);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Object o) {
                MethodBeat.i(92313);
                onStatusLoaded((DownloadStatus) o);
                MethodBeat.o(92313);
            }

            @Override
            public void onError(Throwable e) {
                MethodBeat.i(92311);
                if (e != null) {
                    Logger.debug(e.getMessage());
                }
                MethodBeat.o(92311);
            }

            // Runs on the main thread. Success shows the preview; code 60041 means try again in 3
            // seconds, up to 5 retries (queryCount 1 to 5 retry, the 6th result falls through);
            // anything else opens DownloadActivity and closes this screen.
            public void onStatusLoaded(DownloadStatus transferStatus) {
                MethodBeat.i(92312);
                // Counts every result, not only 60041 ones, so the retry limit is over all queries
                // made by this activity.
                queryCount++;
                Logger.debug("queryTime:" + queryCount);
                if (transferStatus.isState()) {
                    // The preview url comes from fileParams, not from the status result, and
                    // replaces the empty fileUrl.
                    fileUrl = fileParams.getPrewUrl();
                    showWebPreview(fileUrl);
                    unsubscribe();
                } else if (60041 == transferStatus.getCode() && queryCount < 6) {
                    // query again after a delay
                    Message msg = handler.obtainMessage(1001);
                    handler.sendMessageDelayed(msg, 3 * 1000);
                } else {
                    // NEW_TASK is added so the hand-off works from this callback; finish() follows
                    // so back does not return to an empty preview.
                    Intent intent = new Intent(DownloadPreViewActivity.this, DownloadActivity.class);
                    intent.putExtra("key_file_params", fileParams);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
                MethodBeat.o(92312);
            }
        });
        MethodBeat.o(91816);
    }

    /**
     * Only grows; never reset, so the retry budget is per activity instance.
     */
    private int queryCount = 0;

    /**
     * Blocking network load, run only on the io scheduler. It emits a single value and never
     * signals completion.
     */
    private void fetchDownloadInfo(Subscriber subscriber) {
        MethodBeat.i(91833);
        try {
            subscriber.onNext(new DownloadInfoLoader(YYWCloudOfficeApplication.getInstance()).fetchPreviewInfo(fileParams));
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
        MethodBeat.o(91833);
    }

    /**
     * Lets the preview rotate and turns off swipe-back so horizontal gestures reach the web page.
     * commitAllowingStateLoss lets a late async result add the fragment even after state was
     * saved.
     */
    private void showWebPreview(String url) {
        MethodBeat.i(91817);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        flPreview.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().add(R.id.content, WebViewFragment.newInstance(url)).commitAllowingStateLoss();
        if (getSwipeBackLayout() != null) {
            getSwipeBackLayout().setEnableGesture(false);
        }
        MethodBeat.o(91817);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(91818);
        super.onPostCreate(savedInstanceState);
        setStatusBarAlpha(getResources().getColor(android.R.color.black), 1.0f);

        MethodBeat.o(91818);
    }

    /**
     * Menu positions follow the order of addItem in onCreateOptionsMenu: 0 share, 1 open local, 2
     * download, 3 more. With a local file, open shows and download hides; items 1 and 3 are hidden
     * together. Share is shown only when getFrom() is Integer.MIN_VALUE.
     */
    private void updateMenuItems(boolean hasLocalFile) {
        MethodBeat.i(91819);
        // Download callbacks can arrive before the options menu is created; until then there is
        // nothing to update.
        if (moreMenu != null) {
            moreMenu.setItemHidden(0, fileParams.getFrom() != Integer.MIN_VALUE);
            moreMenu.setItemHidden(1, hasLocalFile);
            moreMenu.setItemHidden(3, hasLocalFile);
            moreMenu.setItemHidden(2, !hasLocalFile);
        }
        MethodBeat.o(91819);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(91820);
        getMenuInflater().inflate(R.menu.ap, menu);
        MenuItem moreMenuItem = menu.findItem(R.id.action_more);
        moreMenu = new ListPopupMenu.Builder(this)
                .setMenuItemIcon(moreMenuItem, moreMenuItem.getIcon())
                .addItem(getString(R.string.cul), R.drawable.aaq, new Action0() {
                    @Override
                    public void call() {
                        shareFile();
                    }
                })
                .addItem(getString(R.string.c13), R.mipmap.pd,
                        new Action0() {
                            @Override
                            public void call() {
                                openLocalFile();
                            }
                        })

                .addItem(getString(R.string.ay5), R.mipmap.pg,
                        new Action0() {
                            @Override
                            public void call() {
                                MethodBeat.i(91849);
                                Intent intent = new Intent(DownloadPreViewActivity.this, DownloadActivity.class);
                                intent.putExtra("key_file_params", fileParams);
                                intent.putExtra("key_tip_params", "");
                                intent.putExtra("key_start_params", true);
                                startActivity(intent);
                                MethodBeat.o(91849);
                            }
                        })
                .addItem(getString(R.string.au7), R.mipmap.pe, new Action0() {
                    @Override
                    public void call() {
                        showDeleteConfirmDialog();
                    }
                }).build();

        // A short delay posts the state refresh after the menu is built, since updateMenuItems
        // needs moreMenu.
        downloadTask = downloadManager.getRepository().findTask(fileParams.getPickCode());
        if (downloadTask != null) {
            Message msg = handler.obtainMessage(2);
            handler.sendMessageDelayed(msg, 5);
        }
        updateMenuItems(downloadManager.getRepository().hasRecord(fileParams.getPickCode(), "0"));
        boolean ret = super.onCreateOptionsMenu(menu);
        MethodBeat.o(91820);
        return ret;
    }

    private void shareFile() {
        MethodBeat.i(91832);
        chooseContacts(contactParams, fileParams.getGid());
        MethodBeat.o(91832);
    }

    /**
     * Does nothing until a local path is known, either from the repository at creation or from a
     * finished download.
     */
    private void openLocalFile() {
        MethodBeat.i(91831);
        if (!TextUtils.isEmpty(localPath)) {
            showOptionsDialog(localPath);
        }
        MethodBeat.o(91831);
    }

    /**
     * Any DownloadEvent starts the download for this file; the event content is not looked at.
     */
    public void onEventMainThread(DownloadEvent event) {
        MethodBeat.i(91821);
        startDownload();
        MethodBeat.o(91821);
    }

    @Override
    protected void onStop() {
        MethodBeat.i(91822);
        super.onStop();
        MethodBeat.o(91822);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(91823);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        downloadManager.unregisterObserver(this);
        TransferManager.getInstance().removeListener((EventCallback) this);
        TransferNotifier.removeListener(this);
        // Drops the pending 1001 retry and state messages so none run after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        MethodBeat.o(91823);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ou;
    }

    private void updateFileInfoViews() {
        MethodBeat.i(91824);
        if (name != null) {
            name.setText(fileParams.getFileName());
        }
        if (size != null) {
            size.setText(FileUtils.formatFileSize(fileParams.getFileSize()));
        }
        MethodBeat.o(91824);
    }

    /**
     * Coalesces manager updates onto the handler as a what-2 refresh on the main thread.
     */
    @Override
    public void onUpdate(DownloadManager manager) {
        MethodBeat.i(91825);
        Message msg = handler.obtainMessage(2);
        handler.sendMessageDelayed(msg, 5);
        MethodBeat.o(91825);

    }

    @Override
    public void onTaskAdded(TransferFile transferFile) {

    }

    @Override
    public void onTasksChanged(ArrayList<TransferFile> list) {

    }

    /**
     * Only the first argument is passed on as msg.obj; a call with no arguments throws.
     */
    @Override
    public void dispatch(Object... paramArgs) {
        MethodBeat.i(91826);
        Message msg = handler.obtainMessage(1, paramArgs[0]);
        handler.sendMessageDelayed(msg, 10);
        MethodBeat.o(91826);
    }

    @Override
    public void onCompleted(TransferFile transferFile) {
        MethodBeat.i(91827);
        // Reacts only when the finished file has the same pick code as this screen's task.
        if (downloadTask != null && downloadTask.getPickcode().equals(transferFile.getPickcode())) {
            Logger.debug("success");
            localPath = downloadTask.getSavePath();
            updateMenuItems(true);
            updateFileInfoViews();
        }
        MethodBeat.o(91827);
    }

    @Override
    public void onActiveTransferCountChanged(int count) {}

    /**
     * The 1001 retry is handled first; the state refresh below still runs for it, though only the
     * menu for what 1 and 2.
     */
    public void handleStateMessage(Message msg) {
        MethodBeat.i(91828);
        Logger.debug("msg:" + msg.what);
        if (msg.what == 1001) {
            saveDownloadState();
        }
        // The task may not exist yet at creation, so it is looked up again on every message until
        // found.
        if (downloadTask == null) {
            downloadTask = downloadManager.getRepository().findTask(fileParams.getPickCode());
        }
        if (downloadTask == null) {
            MethodBeat.o(91828);
            return;
        }
        Logger.debug("file:" + downloadTask);
        boolean isExit = false;
        if (downloadManager != null && downloadManager.getRepository() != null && fileParams != null) {
            isExit = downloadManager.getRepository().hasRecord(fileParams.getPickCode(), "0");
        }
        if (msg.what == 2 || msg.what == 1) {
            if (downloadTask != null) {
                Logger.debug("state:" + downloadTask.getState());
                // State 5 shows the menu from the real file existence; state 1 forces the
                // download-side items. Other states leave the menu as it is.
                switch (downloadTask.getState()) {
                    case 5:
                        updateMenuItems(isExit);
                        if (isExit) {
                            updateFileInfoViews();
                        }
                        break;
                    case 1:
                        updateMenuItems(false);
                        break;
                }
            } else {
                updateMenuItems(true);
                updateFileInfoViews();
            }
        }
        MethodBeat.o(91828);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public boolean shouldOpenFingerPrint() {
        return false;
    }

    @Override
    protected void onResume() {
        MethodBeat.i(91829);
        super.onResume();
        MethodBeat.o(91829);
    }

    @Override
    public void onPause() {
        MethodBeat.i(91830);
        super.onPause();
        Logger.debug("=====onPause...");
        MethodBeat.o(91830);
    }
}
