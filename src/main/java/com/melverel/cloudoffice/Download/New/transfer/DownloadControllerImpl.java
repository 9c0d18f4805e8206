package com.melverel.cloudoffice.Download.New.transfer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.TransferDownloadActivity;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.New.digest.NotificationChannelHelper;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer2.TransferManager;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileUploadDownActivity;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadControllerImpl implements DownloadManager {
    private Handler mainHandler;
    private Context context;

    private ArrayList<DownloadListener2> observers;
    private DownloadRepository taskManager;
    private Context currentContext;

    public DownloadControllerImpl(Context context) {
        MethodBeat.i(92030);
        // Toasts requested from worker threads are shown on the main thread.
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                MethodBeat.i(92204);
                switch (msg.what) {
                    case 107:
                        showToast((String) msg.obj);
                        break;
                }
                MethodBeat.o(92204);
            }
        };

        this.context = context;
        this.observers = new ArrayList<>();
        this.taskManager = new DownloadRepositoryImpl(context, this);
        MethodBeat.o(92030);
    }

    private void showToast(String text) {
        MethodBeat.i(92031);
        ToastUtils.show(context, text);
        MethodBeat.o(92031);
    }

    public void postToastMessage(String text) {
        MethodBeat.i(92032);
        Message message = mainHandler.obtainMessage();
        message.obj = text;
        message.what = 107;
        message.sendToTarget();
        MethodBeat.o(92032);
    }

    @Override
    public void download(final FileModel2 file, final boolean onlySendBroadcast, final Context context, final boolean isToFileTransfer) {
        MethodBeat.i(92033);
        if (!NetworkChecker.isNetworkAvailable(context)) {
            ToastUtils.showDefaultError(context);
            MethodBeat.o(92033);
            return;
        }

        // The context is stored before the null checks, so the dialogs shown later on the worker
        // path have a context even when this call returns early.
        this.currentContext = context;

        if (file == null) {
            MethodBeat.o(92033);
            return;
        }
        if (file.getFileId() == null || "".equals(file.getFileId())) {
            MethodBeat.o(92033);
            return;
        }

        if (!NetworkChecker.isWifi(context) && SettingManager.getInstance().getFileSettings().isMobileDownloadPromptEnabled()) {
            // A task that already exists with state 1 is not restarted. The user is told it is
            // already present, and the shared notification is cancelled.
            TransferFile transferFile = getRepository().findTask(file.getFileId());
            if (transferFile != null && transferFile.getState() == 1) {
                NotificationChannelHelper.cancelNotification(this.context, 20111109);
                postToastMessage(transferFile.getFileName() + this.context.getString(R.string.ayn));
                MethodBeat.o(92033);
                return;
            }
            // The webm, mkv or f4v prompt comes first. Its confirm button then leads on to the
            // mobile-data choice dialog.
            if (needsSizeConfirm(file.getName())) {
                ChoiceDialog dialog = new ChoiceDialog(context);
                dialog.setup(ChoiceDialog.DialogOption.SINGLE, context, (dialog1, which) -> ignoreDialogCancel(dialog1, which),
                        (dialogInterface, which) -> confirmSingleDownload(file, onlySendBroadcast, context, transferFile, isToFileTransfer, dialogInterface, which));
                dialog.show();
            } else {
                showSingleDownloadDialog(file, onlySendBroadcast, context, transferFile, isToFileTransfer);
            }
        } else {
            // On wifi, or with the prompt disabled, the file is marked as not allowed on mobile
            // data and queued without asking.
            file.setAllowNetwork(0);
            download(file, onlySendBroadcast);
            showFileUploadPage(context, isToFileTransfer);
        }
        MethodBeat.o(92033);
    }

    private void confirmSingleDownload(FileModel2 file, boolean onlySendBroadcast, Context context, TransferFile transferFile, boolean isToFileTransfer, DialogInterface dialogInterface, int which) {
        MethodBeat.i(92069);
        showSingleDownloadDialog(file, onlySendBroadcast, context, transferFile, isToFileTransfer);
        MethodBeat.o(92069);
    }

    private void showSingleDownloadDialog(FileModel2 file, boolean onlySendBroadcast, Context context, TransferFile transferFile, boolean isToFileTransfer) {
        MethodBeat.i(92034);
        ChoiceDialog choiceDialog = new ChoiceDialog(context);
        choiceDialog.setup(ChoiceDialog.DialogType.download, ChoiceDialog.DialogOption.SINGLE,
                (dialogInterface, which) -> onSingleDownloadConfirmed(transferFile, context, file, onlySendBroadcast, isToFileTransfer, dialogInterface, which),
                (dialogInterface, which) -> onSingleDownloadCancelled(transferFile, context, file, onlySendBroadcast, dialogInterface, which));
        choiceDialog.show();
        MethodBeat.o(92034);
    }

    private void onSingleDownloadConfirmed(TransferFile transferFile, Context context, FileModel2 file, boolean onlySendBroadcast, boolean isToFileTransfer, DialogInterface dialogInterface, int which) {
        MethodBeat.i(92068);
        // An existing task with state 0 is resumed in place. Others are paused first so this one
        // runs alone, and no new task is created.
        if (transferFile != null && transferFile.getState() == 0) {
            transferFile.setMobileDataAllowed(1);
            TransferManager.getInstance().pauseOthers(transferFile.getPickcode());
            transferFile.setState(1);
            transferFile.save();
            TransferManager.getInstance().startDownloads(context, transferFile.getPickcode());
            MethodBeat.o(92068);
            return;
        }

        file.setAllowNetwork(1);
        download(file, onlySendBroadcast);
        showFileUploadPage(context, isToFileTransfer);
        MethodBeat.o(92068);
    }

    private void onSingleDownloadCancelled(TransferFile transferFile, Context context, FileModel2 file, boolean onlySendBroadcast, DialogInterface dialogInterface, int which) {
        MethodBeat.i(92067);
        // Declining marks an existing task with state 3 and an error text, but the file is still
        // queued with mobile data disallowed.
        if (transferFile != null) {
            transferFile.setErrorMessage(context.getString(R.string.d7l));
            transferFile.setMobileDataAllowed(0);
            transferFile.setState(3);
            transferFile.save();
        }
        file.setAllowNetwork(0);
        download(file, onlySendBroadcast);
        MethodBeat.o(92067);
    }

    private void showFileUploadPage(Context context, boolean isToFileTransfer) {
        MethodBeat.i(92035);
        if (isToFileTransfer) {
            // The transfer page opens only when the request came from GroupDetailActivity.
            if (context != null && context instanceof GroupDetailActivity) {
                FileUploadDownActivity.startNewTask(context);
            }
        }
        MethodBeat.o(92035);
    }

    @Override
    public void startDownload(final ArrayList<FileModel2> files, final Context context) {
        MethodBeat.i(92036);
        if (files == null || files.size() < 1) {
            MethodBeat.o(92036);
            return;
        }

        if (!NetworkChecker.isNetworkAvailable(context)) {
            ToastUtils.showDefaultError(context);
            MethodBeat.o(92036);
            return;
        }

        // Without wifi or with the prompt disabled, every file is queued with mobile data
        // disallowed and no dialog is shown.
        if (NetworkChecker.isWifi(context) || !SettingManager.getInstance().getFileSettings().isMobileDownloadPromptEnabled()) {
            for (FileModel2 file : files) {
                file.setAllowNetwork(0);
            }
            downloadBatch(context, files);
            MethodBeat.o(92036);
            return;
        }

        // Count files that are not yet queued or whose task is in state 0.
        int downloadCount = 0;
        for (FileModel2 file : files) {
            TransferFile transferFile = getRepository().findTask(file.getFileId());
            if (transferFile == null || transferFile.getState() == 0) {
                downloadCount++;
            }
        }
        if (downloadCount > 0) {
            if (shouldConfirmMobileData(files)) {
                ChoiceDialog dialog = new ChoiceDialog(context);
                dialog.setup(ChoiceDialog.DialogOption.ALL, context, (dialogInterface, i) -> ignoreDialogAction(dialogInterface, i),
                        (dialogInterface, i) -> confirmBatchDownload(files, context, dialogInterface, i));
                dialog.show();
            } else {
                showBatchConfirmDialog(files, context);
            }
        } else {
            postToastMessage(this.context.getString(R.string.ayi, files.size()));
        }
        MethodBeat.o(92036);
    }

    private void confirmBatchDownload(ArrayList files, Context context, DialogInterface dialogInterface, int i) {
        MethodBeat.i(92066);
        showBatchConfirmDialog(files, context);
        MethodBeat.o(92066);
    }

    private void showBatchConfirmDialog(ArrayList<FileModel2> files, Context context) {
        MethodBeat.i(92037);
        ChoiceDialog cd = new ChoiceDialog(context);
        cd.setup(ChoiceDialog.DialogType.download, ChoiceDialog.DialogOption.ALL, (dialogInterface, i) -> downloadAllNow(files, context, dialogInterface, i),
                (dialogInterface, i) -> cancelBatchDownload(files, context, dialogInterface, i));
        cd.show();
        MethodBeat.o(92037);
    }

    private void downloadAllNow(ArrayList files, Context context, DialogInterface dialogInterface, int i) {
        MethodBeat.i(92065);
        for (FileModel2 file : (ArrayList<FileModel2>) files) {
            file.setAllowNetwork(1);
        }
        downloadBatch(context, files);
        // An empty pickcode is passed so that no single task is kept running by pauseOthers.
        TransferManager.getInstance().pauseOthers("");
        // The list is non-empty here because startBatchDownload returns early for null or empty
        // lists before any dialog is shown.
        sendFileIdBroadcast(((FileModel2) files.get(0)).getPickCode());
        MethodBeat.o(92065);
    }

    private void cancelBatchDownload(ArrayList files, Context context, DialogInterface dialogInterface, int i) {
        MethodBeat.i(92064);
        for (FileModel2 file : (ArrayList<FileModel2>) files) {
            file.setAllowNetwork(0);
        }
        downloadBatch(context, files);
        TransferManager.getInstance().pauseOthers("");
        MethodBeat.o(92064);
    }

    @Override
    public void download(FileModel2 file, boolean onlySendBroadcast) {
        MethodBeat.i(92038);
        downloadSingleAsync(file, onlySendBroadcast, true);
        MethodBeat.o(92038);
    }

    @Override
    public void downloadSingleAsync(final FileModel2 file, final boolean onlySendBroadcast, final boolean isToFileTransfer) {
        MethodBeat.i(92039);
        if (file == null) {
            MethodBeat.o(92039);
            return;
        }
        if (file.getFileId() == null || "".equals(file.getFileId())) {
            MethodBeat.o(92039);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                MethodBeat.i(92219);
                int networkType = NetworkChecker.getNetworkType(context);
                // A network type of -1 takes the no-network toast path and nothing is queued.
                if (networkType == -1) {
                    postToastMessage(context.getString(R.string.bt_));
                } else {
                    long size = file.getSize();
                    if (hasEnoughSpace(size)) {
                        // Broadcast-only requests go to the pending queue without the size dialog.
                        // Other requests go through startSingleTask.
                        if (onlySendBroadcast) {
                            queueSingleTask(file, onlySendBroadcast);
                        } else {
                            startSingleTask(file, onlySendBroadcast, isToFileTransfer);
                        }
                    } else {
                        postToastMessage(context.getString(R.string.cq_));
                    }
                }
                MethodBeat.o(92219);
            }
        }
                .start();
        MethodBeat.o(92039);
    }

    private boolean hasEnoughSpace(long filesize) {
        MethodBeat.i(92040);
        boolean enough = true;
        try {
            StatFs stat = new StatFs(ChannelInfo.getExternalStoragePath(context));
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();

            // Free space is available blocks times block size, and it must be strictly greater
            // than the requested size. For example, 1000 blocks of 4096 bytes give 4,096,000
            // bytes, so a file of exactly 4,096,000 bytes is refused.
            enough = availableBlocks * blockSize > filesize;
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(92040);
            return false;
        }

        MethodBeat.o(92040);
        return enough;
    }

    @Override
    public void downloadBatch(final Context context, final ArrayList<FileModel2> list) {
        MethodBeat.i(92041);
        String path = ChannelInfo.getDownloadDirectory();
        final File dir = new File(path);
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            postToastMessage(this.context.getString(R.string.a6j, path));
            MethodBeat.o(92041);
            return;
        }

        NetworkChecker.isWifi(YYWCloudOfficeApplication.getInstance());
        new Thread() {
            @Override
            public void run() {
                MethodBeat.i(92214);
                // This is the sum of all file sizes in the batch, checked against free space at
                // once. An empty list sums to 0 and passes whenever any space is free.
                long total = 0;
                for (FileModel2 file : list) {
                    total += file.getSize();
                }
                Logger.debug("total:" + total);
                boolean space = hasEnoughSpace(total);
                if (space) {
                    if (shouldConfirmMobileData(list)) {
                        // This runs on a plain worker thread, so it hops to the main thread before
                        // building the confirmation dialog.
                        rx.Observable.just(1)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(flag -> showConfirm(context, list, dir, flag), Throwable::printStackTrace);
                    } else {
                        addBatchTasks(list, dir);
                    }
                } else {
                    postToastMessage(DownloadControllerImpl.this.context.getString(R.string.cq_));
                    notifyIfQueueEmpty();
                }
                MethodBeat.o(92214);
            }

            private void showConfirm(Context context, ArrayList<FileModel2> list, File dir, Integer flag) {
                MethodBeat.i(92215);
                ChoiceDialog dialog = new ChoiceDialog(context);
                // One file gets the single-file dialog and anything more gets the multiple-file
                // dialog, matching the per-user confirmation flag checked in
                // shouldConfirmMobileData.
                dialog.setup(list.size() == 1 ? ChoiceDialog.DialogOption.SINGLE : ChoiceDialog.DialogOption.ALL,
                        context, this::ignoreClick, (dialog1, which) -> onConfirm(list, dir, dialog1, which));
                dialog.setDismissListener(this::ignoreDismiss);
                dialog.show();
                MethodBeat.o(92215);
            }

            private void ignoreDismiss(DialogInterface dialog) {
            }

            private void ignoreClick(DialogInterface dialog1, int which) {
            }

            private void onConfirm(ArrayList<FileModel2> list, File dir, DialogInterface dialog1, int which) {
                MethodBeat.i(92216);
                // Confirming from the dialog moves back to an io thread, so task insertion and
                // saving stay off the main thread.
                rx.Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .subscribe(flag -> addTasks(list, dir, flag), Throwable::printStackTrace);
                MethodBeat.o(92216);
            }

            private void addTasks(ArrayList<FileModel2> list, File dir, Integer flag) {
                MethodBeat.i(92217);
                // Returns without adding tasks when the context or the list is null.
                if (DownloadControllerImpl.this.context == null || list == null) {
                    MethodBeat.o(92217);
                    return;
                }
                addBatchTasks(list, dir);
                MethodBeat.o(92217);
            }
        }
                .start();
        MethodBeat.o(92041);
    }

    /**
     * Asks only when the list holds a webm, mkv or f4v file and the current user has not yet
     * confirmed the matching single or multiple prompt. A null or empty list never asks.
     */
    private boolean shouldConfirmMobileData(ArrayList<FileModel2> list) {
        MethodBeat.i(92042);
        if (list == null || list.size() == 0) {
            MethodBeat.o(92042);
            return false;
        }
        boolean hasLargeFile = false;
        String user_id = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        boolean hadConfirm = list.size() == 1 ? SettingManager.getInstance().getFileSettings().hasConfirmedSingle(user_id) : SettingManager.getInstance().getFileSettings().hasConfirmedMultiple(user_id);

        hasLargeFile = FileUtils.hasWebmMkvOrF4v(list);
        if (hasLargeFile && !hadConfirm) {
            MethodBeat.o(92042);
            return true;
        }

        MethodBeat.o(92042);
        return false;
    }

    private void addBatchTasks(ArrayList<FileModel2> list, File dir) {
        MethodBeat.i(92043);
        NotificationChannelHelper.showInitialNotification
                (context, context.getString(R.string.boc, list.size() + context.getString(R.string.bf9)),
                        context.getString(R.string.bpe, list.size()),
                        20111109, TransferDownloadActivity.class, 1101);
        postToastMessage(context.getString(R.string.ayj));

        ArrayList<TransferFile> tasks = YYWCloudOfficeApplication.getInstance().getDownloader().getTasks();
        int insertCount = 0;
        for (FileModel2 item : list) {
            if (item == null || item.getFileId() == null || "".equals(item.getFileId())) {
                // The first null item or item with an empty id stops the loop, so later items in
                // the list are not queued even if they are valid.
                break;
            }
            TransferFile file = new TransferFile
                    (item.getGroupId(), "", item.getName(), item.getFileId(),
                            dir.getAbsolutePath(),
                            item.getSha1(), false, item.getSize(),
                            item.getParentId(), item.isFolder(),
                            item.getCategory(), item.getThumbUrl(), item.getUserId(), item.getCreateTime(), item.getModifiedTime(), item.getSourceType()
                    );
            Logger.debug("TransferFile:" + file);
            // Folder names are made unique against the existing tasks so two folders with the same
            // name do not share a save location; plain files keep their name.
            String name = item.isFolder() ? FileUtils.generateUniqueName(item.getName(), tasks) : item.getName();
            file.setFileName(name);
            file.setPickcode(item.getPickCode());
            file.setState(3);
            file.setMobileDataAllowed(item.getAllowNetwork());
            // When the task already exists, it is not re-added. The existing task instead takes
            // over this request's mobile-data flag.
            boolean inserted = taskManager.addTask(file);
            if (inserted) {
                insertCount++;
                // The new TransferFile is saved only when addTask returned true.
                file.save();
            } else {
                TransferFile tf = taskManager.findTask(item.getFileId());
                if (tf != null) {
                    tf.setMobileDataAllowed(item.getAllowNetwork());
                }
            }
        }
        if (insertCount > 0) {
            // The toast reports how many were skipped. For example, 5 files with 3 inserted report
            // 2.
            if (list.size() > insertCount) {
                postToastMessage(this.context.getString(R.string.ayi, list.size() - insertCount));
            }
            // Only the first item's pick code is broadcast for the whole batch.
            sendFileIdBroadcast(list.get(0).getPickCode());
        } else {
            // Nothing was inserted, so the whole batch counts as already present.
            postToastMessage(this.context.getString(R.string.ayi, list.size()));
        }

        // Cancels the shared download notification when no task is active after the batch.
        notifyIfQueueEmpty();
        MethodBeat.o(92043);
    }

    @Override
    public ArrayList<TransferFile> getTasks() {
        MethodBeat.i(92044);
        ArrayList<TransferFile> allTasks = taskManager.getAllTasks();
        MethodBeat.o(92044);
        return allTasks;
    }

    @Override
    public ArrayList<TransferFile> getPendingTasks() {
        MethodBeat.i(92045);
        ArrayList<TransferFile> waitingTasks = taskManager.getWaitingTasks();
        MethodBeat.o(92045);
        return waitingTasks;
    }

    @Override
    public ArrayList<TransferFile> getActiveTasks() {
        MethodBeat.i(92046);
        ArrayList<TransferFile> activeTasks = taskManager.getActiveTasks();
        MethodBeat.o(92046);
        return activeTasks;
    }

    @Override
    public DownloadRepository getRepository() {
        return taskManager;
    }

    @Override
    public void removeTask(TransferFile t, boolean isDelSDFile) {
        MethodBeat.i(92047);
        taskManager.deleteTask(t);
        if (isDelSDFile) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MethodBeat.i(92203);
                    try {
                        // Waits 3 seconds before touching the disk. If interrupted, the wait ends
                        // early and deletion still goes ahead.
                        TimeUnit.SECONDS.sleep(3);
                    } catch (InterruptedException e) {
                    }
                    removeDownloadFromDisk(t);
                    MethodBeat.o(92203);
                }
            }).start();
        }
        MethodBeat.o(92047);
    }

    @Override
    public void deleteLocalFiles(ArrayList<TransferFile> list) {
        MethodBeat.i(92048);
        new Thread(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(92218);
                try {
                    TimeUnit.SECONDS.sleep(3);
                } catch (InterruptedException e) {
                }
                for (TransferFile t : list) {
                    removeDownloadFromDisk(t);
                }
                MethodBeat.o(92218);
            }
        }).start();
        MethodBeat.o(92048);
    }

    /**
     * Synchronized so that deletions started by removeTask and deleteLocalFiles on separate threads do
     * not run at the same time.
     */
    private synchronized void removeDownloadFromDisk(TransferFile t) {
        MethodBeat.i(92049);
        if (t != null) {
            if (t.isFolder()) {
                String path = t.getFilePath();
                Logger.debug("=======folder====removeDownloadFromDisk====path=" + path);
                // Never delete the download root itself.
                if (!path.endsWith("115CloudOffice/download")) {
                    ChannelInfo.deleteRecursively(new File(path));
                }
            } else {
                String dir = t.getSaveDir();
                Logger.debug("=======ts====removeDownloadFromDisk====dir=" + dir);
                // Tasks with segments or a non-zero download type store their data in a whole save
                // directory, which is removed as one folder. The download root itself is never
                // removed.
                if (t.getTsCount() > 0 || t.getDownloadType() != 0) {
                    if (!dir.endsWith("115CloudOffice/download")) {
                        Logger.debug("=======ts====removeDownloadFromDisk====deleteFolder=" + dir);
                        ChannelInfo.deleteRecursively(new File(dir));
                        MethodBeat.o(92049);
                        return;
                    }
                }
                File f;
                // A completed task lives at its final path; an unfinished one only has its temp
                // file.
                if (t.isCompleted()) {
                    f = new File(t.getFilePath());
                } else {
                    f = new File(t.getTempFilePath());
                }
                if (f.exists()) {
                    f.delete();
                    // The cleanup runs only when a file was actually found and deleted.
                    ChannelInfo.deleteFromMediaStore(f);
                }
            }
        }
        MethodBeat.o(92049);
    }

    @Override
    public void registerObserver(DownloadListener2 observer) {
        MethodBeat.i(92050);
        Logger.debug("=====registerDownloadObserver:" + observer);
        observers.add(observer);
        MethodBeat.o(92050);
    }

    @Override
    public void unregisterObserver(DownloadListener2 observer) {
        MethodBeat.i(92051);
        Logger.debug("=====deregisterDownloadObserver:" + observer);
        observers.remove(observer);
        MethodBeat.o(92051);
    }

    @Override
    public void resumeAll() {
        MethodBeat.i(92052);
        // Each registered observer gets this controller passed in. Registering the same observer
        // twice makes it notified twice.
        for (DownloadListener2 observer : observers) {
            observer.onUpdate(this);
        }
        MethodBeat.o(92052);
    }

    private void startSingleTask(FileModel2 file, boolean onlySendBroadcast, boolean isToFileTransfer) {
        MethodBeat.i(92053);
        String path = ChannelInfo.getDownloadDirectory();
        final File dir = new File(path);
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            postToastMessage(context.getString(R.string.a6j, path));
            MethodBeat.o(92053);
            return;
        }
        TransferFile data = new TransferFile(file.getGroupId(), "1",
                file.getName(), file.getFileId(), dir.getAbsolutePath(),
                file.getSha1(), onlySendBroadcast, file.getSize(),
                file.getParentId(), file.isFolder(), file.getCategory(), file.getThumbUrl(),
                file.getUserId(), file.getCreateTime(),file.getModifiedTime(),file.getSourceType());
        data.setState(3);
        data.setMobileDataAllowed(file.getAllowNetwork());

        Logger.debug("download add:" + data.getState());

        // An existing task is never replaced. The user gets the already-present toast and the
        // notification is dropped.
        boolean active = taskManager.isActive(data);
        if (!active) {
            if (needsSizeConfirm(data.getFileName())) {
                // This runs on the worker thread started by downloadSingleAsync, so the size
                // dialog is posted to the main thread.
                rx.Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> showSizeConfirmDialog(data, file, onlySendBroadcast, isToFileTransfer, integer), Throwable::printStackTrace);
            } else {
                taskManager.addTask(data);
                notifyDownloadStarted(file, onlySendBroadcast, isToFileTransfer, data);
            }
        } else {
            NotificationChannelHelper.cancelNotification(context, 20111109);
            postToastMessage(file.getName() + context.getString(R.string.ayn));
            notifyIfQueueEmpty();
        }
        MethodBeat.o(92053);
    }

    private void showSizeConfirmDialog(TransferFile data, FileModel2 file, boolean onlySendBroadcast, boolean isToFileTransfer, Integer integer) {
        MethodBeat.i(92061);
        // Uses the context stored by the last interactive downloadSingle call, not the application
        // context held in context.
        ChoiceDialog dialog = new ChoiceDialog(currentContext);
        dialog.setup(ChoiceDialog.DialogOption.SINGLE, currentContext, (dialog1, which) -> ignoreDialogClick(dialog1, which),
                (dialog1, which) -> onSizeConfirmed(data, file, onlySendBroadcast, isToFileTransfer, dialog1, which));
        dialog.setDismissListener(dialog1 -> ignoreDialogDismiss(dialog1));
        dialog.show();
        MethodBeat.o(92061);
    }

    private void onSizeConfirmed(TransferFile data, FileModel2 file, boolean onlySendBroadcast, boolean isToFileTransfer, DialogInterface dialog1, int which) {
        MethodBeat.i(92062);
        rx.Observable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe(flag -> startDownloadAfterSize(data, file, onlySendBroadcast, isToFileTransfer, flag), Throwable::printStackTrace);
        MethodBeat.o(92062);
    }

    private void startDownloadAfterSize(TransferFile data, FileModel2 file, boolean onlySendBroadcast, boolean isToFileTransfer, Integer flag) {
        MethodBeat.i(92063);
        // The task is added only after the user confirms, so dismissing the dialog adds nothing.
        taskManager.addTask(data);
        if (context != null && file != null) {
            notifyDownloadStarted(file, onlySendBroadcast, isToFileTransfer, data);
        }
        MethodBeat.o(92063);
    }

    /**
     * True for webm, mkv or f4v names until the current user has confirmed the single-file prompt.
     */
    private boolean needsSizeConfirm(String filename) {
        MethodBeat.i(92054);
        boolean result = FileUtils.isWebmMkvOrF4v(filename) && !SettingManager.getInstance().getFileSettings()
                .hasConfirmedSingle(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        MethodBeat.o(92054);
        return result;
    }

    private void notifyIfQueueEmpty() {
        MethodBeat.i(92055);
        // Cancels the download notification only when the active list exists and is empty; a null
        // list leaves it shown.
        if (taskManager.getActiveTasks() != null && taskManager.getActiveTasks().size() == 0) {
            NotificationChannelHelper.cancelNotification(context, 20111109);
        }
        MethodBeat.o(92055);
    }

    private void notifyDownloadStarted(FileModel2 file, boolean onlySendBroadcast, boolean isToFileTransfer, TransferFile data) {
        MethodBeat.i(92056);
        if (isToFileTransfer) {
            postToastMessage(context.getString(R.string.ayj));
        }
        NotificationChannelHelper.showInitialNotification
                (context, context.getString(R.string.boc, file.getName()),
                        context.getString(R.string.bpe, 1),
                        20111109, TransferDownloadActivity.class, 1101);
        sendFileIdBroadcast(file.getFileId());
        if (onlySendBroadcast) {
            postToastMessage(context.getString(R.string.bpg));
        }
        // The task is saved after the notification and broadcast are sent.
        data.save();

        notifyIfQueueEmpty();
        MethodBeat.o(92056);
    }

    private void queueSingleTask(FileModel2 file, boolean onlySendBroadcast) {
        MethodBeat.i(92057);
        String path = ChannelInfo.getDownloadDirectory();
        final File dir = new File(path);
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            postToastMessage(context.getString(R.string.a6i, path));
            MethodBeat.o(92057);
            return;
        }

        TransferFile data = new TransferFile(file.getGroupId(), "1",
                file.getName(), file.getFileId(), dir.getAbsolutePath(),
                file.getSha1(), onlySendBroadcast, file.getSize(),
                file.getParentId(), file.isFolder(), file.getCategory(), file.getThumbUrl(),
                file.getUserId(), file.getCreateTime(),file.getModifiedTime(),file.getSourceType());
        data.setState(3);
        data.setMobileDataAllowed(file.getAllowNetwork());

        // A pending task is only broadcast and saved when it was newly added. A duplicate only
        // produces the already-present toast.
        boolean inserted = taskManager.addTask(data);
        if (inserted) {
            sendTransferBroadcast(data);
            data.save();
        } else {
            postToastMessage(file.getName() + context.getString(R.string.ayn));
        }
        MethodBeat.o(92057);
    }

    private void sendFileIdBroadcast(String id) {
        MethodBeat.i(92058);
        Intent broadcast = new Intent("com.melverel.cloudoffice.Download.New.download.transfer.TransferReceiver");
        broadcast.putExtra("intent_param_name_fileid_name", id);
        broadcast.putExtra("intent_param_name_transfer_flag", 1101);
        context.sendBroadcast(broadcast);
        MethodBeat.o(92058);
    }

    private void sendTransferBroadcast(TransferFile data) {
        MethodBeat.i(92059);
        Intent broadcast = new Intent("com.melverel.cloudoffice.Download.New.download.transfer.TransferReceiver");
        broadcast.putExtra("TransferFile", data);
        // The flag 3 marks a broadcast that carries a whole TransferFile. The file-id broadcast
        // uses 1101 instead.
        broadcast.putExtra("intent_param_name_transfer_flag", 3);
        context.sendBroadcast(broadcast);
        MethodBeat.o(92059);
    }

    @Override
    public void pauseAll() {
        MethodBeat.i(92060);
        // Observers are notified after the tasks are cleared and before the list is emptied, so
        // each sees the cleared state once. After this no observer is registered.
        taskManager.clearAll();
        resumeAll();
        observers.clear();
        MethodBeat.o(92060);
    }

    private static void ignoreDialogDismiss(DialogInterface dialog1) {
    }

    private static void ignoreDialogClick(DialogInterface dialog1, int which) {
    }

    private static void ignoreDialogAction(DialogInterface dialogInterface, int i) {
    }

    private static void ignoreDialogCancel(DialogInterface dialog, int which) {
    }
}
