package com.melverel.cloudoffice.Download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.New.task.DownloadStatus;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer.DownloadManager;
import com.melverel.cloudoffice.Download.New.transfer2.TransferManager;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.Download.New.fetch.DownloadInfoLoader;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.PictureBrowserActivity;
import com.melverel.cloudoffice.UI.CommonUI.Model.ItemGroup;
import com.melverel.cloudoffice.UI.File.activity.FileBaseActivity;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.File.event.CellEvent;
import com.melverel.cloudoffice.UI.File.event.ResultEvent;
import com.melverel.cloudoffice.UI.File.listener.FileStarCallback;
import com.melverel.cloudoffice.UI.File.listener.ItemSelectCallback;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.File.request.FileDownloadClient;
import com.melverel.cloudoffice.UI.File.request.FilePreviewApi;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.event.PlaceholderEvent;
import com.melverel.cloudoffice.UI.Message.builder2.ForwardSender;
import com.melverel.cloudoffice.UI.Message.builder2.MessageGroupProcessor;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.event.EnabledEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.ActivityHelper;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadBaseActivity extends FileBaseActivity implements ItemSelectCallback, FileStarCallback {

    protected DownloadParams fileParams;

    protected FileModel2 contactParams;

    protected DownloadManager downloadManager = null;

    protected TransferFile downloadTask;

    /** Set by the preview screen, which shows the file instead of the download progress. */
    protected boolean isPreviewMode;

    private ActionDialog optionsDialog;

    ActivityHelper downloadHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(92316);
        super.onCreate(savedInstanceState);
        downloadHelper = new ActivityHelper(this);
        downloadManager = YYWCloudOfficeApplication.getInstance().getDownloader();
        MethodBeat.o(92316);
    }

    /**
     * True only when the package is installed with a versionCode above 998; a missing package
     * makes getPackageInfo throw, which is treated as not installed.
     */
    public boolean isNewClientInstalled(Context context) {
        MethodBeat.i(92317);
        PackageInfo pinfo;
        try {
            pinfo = context.getPackageManager().getPackageInfo("com.ylmf.androidclient", 0);
        } catch (Exception e) {
            MethodBeat.o(92317);
            return false;
        }
        int versionCode = pinfo.versionCode;
        if (versionCode > 998) {
            MethodBeat.o(92317);
            return true;
        }
        MethodBeat.o(92317);
        return false;
    }

    protected void showOptionsDialog(final String path) {
        MethodBeat.i(92318);
        ActionDialog.Builder mBuilder = new ActionDialog.Builder(this);
        mBuilder.setTitle(getString(R.string.b4f));
        // The send item (2) is offered only when the helper status is "OK". The item count stays 4
        // in both branches.
        if ("OK".equals(downloadHelper.getShareErrorMessage())) {
            mBuilder.setItemCount(4);
            mBuilder.addItem(1, R.drawable.aah, R.string.b5m);
            mBuilder.addItem(2, R.drawable.aaj, R.string.b63);
            mBuilder.addItem(3, R.drawable.aai, R.string.b5s);
        } else {
            mBuilder.setItemCount(4);
            mBuilder.addItem(1, R.drawable.aah, R.string.b5m);
            mBuilder.addItem(3, R.drawable.aai, R.string.b5s);
        }
        mBuilder.setItemClickListener((bar, position, menuItem) -> {
            MethodBeat.i(92344);
            switch (position) {
                case 1:
                    // The file is handed to the other client by an encoded path URI; when that
                    // client is missing or the intent fails, the browser page opens instead.
                    boolean isInstalled = isNewClientInstalled(DownloadBaseActivity.this);
                    if (isInstalled) {
                        try {
                            Uri url = Uri.parse("oof.disk://upload/" + Uri.encode(path));
                            Logger.debug("filePath:" + Uri.encode(path));
                            Logger.debug("url:" + url.toString());
                            startActivity(new Intent(Intent.ACTION_VIEW, url));
                        } catch (Exception e) {
                            e.printStackTrace();
                            WebUtils.openUrl(DownloadBaseActivity.this, "http://m.clouddisk.example/?d=1");
                        }
                    } else {
                        WebUtils.openUrl(DownloadBaseActivity.this, "http://m.clouddisk.example/?d=1");
                    }
                    break;
                case 2:
                    File docfile = new File(path);
                    long totalcount = docfile.length();
                    // The limit is 10 MiB (10 × 1024 × 1024 = 10,485,760 bytes). A missing file
                    // has length 0 and passes this check.
                    if (totalcount > 1024 * 1024 * 10L) {
                        ToastUtils.show(DownloadBaseActivity.this, getString(R.string.dfg));
                    } else {
                        downloadHelper.shareFile(path, 0);
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(path)) {
                        FileUtils.openLocalFile(DownloadBaseActivity.this, path, fileParams.getPickCode());
                    }
                    break;
                default:
                    break;
            }
            MethodBeat.o(92344);
            return false;
        });
        optionsDialog = mBuilder.build();
        optionsDialog.show();
        MethodBeat.o(92318);
    }

    protected void showDeleteConfirmDialog() {
        MethodBeat.i(92319);
        // The task is looked up lazily, since it is only set here or when a download is queued.
        if (downloadTask == null) {
            downloadTask = downloadManager.getRepository().findTask(fileParams.getPickCode());
        }
        String msg = getString(R.string.d6h);
        String ok = getString(R.string.au7);
        View checkView = getLayoutInflater().inflate(R.layout.l7, null);
        TextView msgTv = (TextView) checkView.findViewById(R.id.msg);
        ThemeCheckView checkBox = (ThemeCheckView) checkView.findViewById(R.id.delete_loc_box);
        msgTv.setText(msg);
        // Removing the local copy is checked by default. The view toggles itself on click, and the
        // state is read when OK is pressed.
        checkBox.setChecked(true);
        checkBox.setOnClickListener(v -> {
            MethodBeat.i(92343);
            checkBox.setChecked(!checkBox.isChecked());
            MethodBeat.o(92343);
        });
        new AlertDialog.Builder(this)
                .setView(checkView)
                .setPositiveButton(ok, (dialog, which) -> {
                    MethodBeat.i(92342);
                    ArrayList<TransferFile> tasks = new ArrayList<>();
                    tasks.add(downloadTask);
                    TransferManager.getInstance().deleteTasks(tasks, checkBox.isChecked());
                    EventBus.getDefault().post(new PlaceholderEvent());
                    // PlaceholderEvent is posted before finishing, so listeners refresh after the
                    // task is deleted.
                    finish();
                    MethodBeat.o(92342);
                }).setNegativeButton(getString(R.string.a6l), null)
                .show();
        MethodBeat.o(92319);
    }


    /**
     * With no network, only an error toast is shown. On a mobile network with the reminder
     * enabled, the user is asked first, unless the stored task already allows mobile download
     * (allowNetwork == 1).
     */
    protected void startDownload() {
        MethodBeat.i(92320);
        if (!NetworkChecker.isConnected(this)) {
            ToastUtils.showDefaultError(this);
            MethodBeat.o(92320);
            return;
        }
        // Wi-Fi, or a disabled reminder, skips the dialog and queues with allowNetwork 0.
        if (!NetworkChecker.isWifi(this) && SettingManager.getInstance().getFileSettings().isMobileReminderEnabled()) {
            TransferFile file = YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().findTask(contactParams.getPickCode());
            if (file != null && file.getAllowNetwork() == 1) {
                fileParams.setAllowNetwork(1);
                saveDownloadState();
                MethodBeat.o(92320);
                return;
            }
            ChoiceDialog.DialogType type = ChoiceDialog.DialogType.download;

            ChoiceDialog dialog = new ChoiceDialog(this);
            dialog.configure(type,
                    ChoiceDialog.DialogOption.SINGLE,
                    (dlg, __) -> {
                        MethodBeat.i(92341);
                        // Choosing to allow sets 1 on both fileParams and contactParams, so the
                        // stored task is not asked about again.
                        fileParams.setAllowNetwork(1);//设置为1后就不再提醒
                        contactParams.setAllowNetwork(1);
                        saveDownloadState();
                        MethodBeat.o(92341);
                    },
                    (dlg, which) -> {
                        MethodBeat.i(92340);
                        // Declining still prepares the task, passing false, but does not mark it
                        // or start it.
                        fileParams.setAllowNetwork(0);
                        DownloadManager downloadManager = YYWCloudOfficeApplication.getInstance().getDownloader();
                        downloadManager.downloadSingleAsync(contactParams, false, false);
                        MethodBeat.o(92340);
                    }
            );
            dialog.show();

        } else {
            fileParams.setAllowNetwork(0);
            saveDownloadState();
        }

        MethodBeat.o(92320);
    }

    //开始加入下载队列
    private void saveDownloadState() {
        MethodBeat.i(92321);
        // The task is queued only when no entry exists under this pick code with state "0";
        // repeated calls with an existing entry do nothing, and onDownloadReady is not called.
        boolean exit = downloadManager.getRepository().hasRecord(fileParams.getPickCode(), "0");
        Logger.debug("isExit:" + exit);
        if (!exit) {
            // The entry is marked first, so later calls with the same pick code fail the exists
            // check above and return early.
            downloadManager.getRepository().markTask(fileParams.getPickCode(), "0", true);
            downloadTask = downloadManager.getRepository().findTask(fileParams.getPickCode());
            // With no stored task, all other transfers are paused and a new task is added from
            // contactParams; a stored task is instead reset to state 1, saved, and restarted by
            // its task id.
            if (downloadTask == null) {
                TransferManager.getInstance().pauseOthers("");
                downloadManager.downloadSingleAsync(contactParams, false, true);
            } else {
                downloadTask = downloadManager.getRepository().findTask(fileParams.getPickCode());
                downloadTask.setAllowNetwork(fileParams.getAllowNetwork());
                // Other transfers are paused before this one starts, so one download at a time has
                // priority.
                TransferManager.getInstance().pauseOthers(downloadTask.getTaskId());
                downloadTask.setState(1);
                downloadTask.saveToDatabase();
                TransferManager.getInstance().startDownloads(this, downloadTask.getTaskId());
            }
            onDownloadReady();
        }
        MethodBeat.o(92321);
    }

    protected void onDownloadReady() {
    }

    /**
     * This copies the download parameters into the model used for downloads, sharing and tags. The
     * icon is taken from the file extension when a name is present, replacing the schType value.
     */
    protected void initContactParams(DownloadParams action) {
        MethodBeat.i(92322);
        contactParams = new FileModel2();
        contactParams.setPickCode(action.getPickCode());
        contactParams.setSize(action.getFileSize());
        contactParams.setName(action.getFileName());
        contactParams.setGroupId(action.getGid());
        contactParams.setDownloadFrom(action.getFrom());
        contactParams.setGridId(action.getChatGroupId());
        contactParams.setSearchId(action.getSchId());
        contactParams.setFileId(action.getFid());
        contactParams.setSearchType(action.getSchType());
        contactParams.setAllowNetwork(action.getAllowNetwork());
        contactParams.setSha1(action.getSha1());
        contactParams.setParentId(action.getPid());
        // For source 7 the search id becomes "thumb|extra|token", with "NULL" in place of an empty
        // thumb or token. For example, an empty thumb, extra "x" and token "t" give "NULL|x|t".
        if (action.getFrom() == 7) {
            String extra1 = TextUtils.isEmpty(action.getThumbUrl()) ? "NULL" : action.getThumbUrl();
            String extra3 = TextUtils.isEmpty(action.getToken()) ? "NULL" : action.getToken();
            String searchId = extra1 + "|" + action.getExtra() + "|" + extra3;
            contactParams.setSearchId(searchId);
        }
        if (!TextUtils.isEmpty(action.getFileName())) {
            String extension = FileUtils.getFileExtension(action.getFileName());
            contactParams.setIcon(extension);
        }
        MethodBeat.o(92322);
    }

    protected void chooseContacts(FileModel2 contactParams, String cid) {
        MethodBeat.i(92323);
        // Source 8 uses the single-choice picker; all other sources allow up to 15 contacts.
        if (fileParams.getFrom() == 8) {
            chooseSingleContact(contactParams, cid);
        } else {
            chooseMultiContacts(contactParams, cid);
        }
        MethodBeat.o(92323);
    }

    private void chooseMultiContacts(FileModel2 params, String cid) {
        MethodBeat.i(92324);
        MultiContactChoiceMainActivity.Builder mainBuilder = new MultiContactChoiceMainActivity.Builder(this);
        mainBuilder.setGid(cid);
        mainBuilder.setChoiceMode(0).setToolBarTitleRes(R.string.crs)
                .setChoiceConfig(buildContactSelection(params.getPreviewUserIds(), params.getPreviewGroupIds()))
                .setEventBusFlag(IdentityUtils.identityString(this))
                .setShowCloudGroup(false)
                .setShowChatGroup(true).setShowCrossGroup(true)
                .setMaxSelectCount(15)
                .setContactFrom(2)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        mainBuilder.start();
        MethodBeat.o(92324);
    }

    private void chooseSingleContact(FileModel2 params, String cid) {
        MethodBeat.i(92325);
        SingleContactChoiceMainActivity.Builder singleBuilder = new SingleContactChoiceMainActivity.Builder(this);
        singleBuilder.setGid(cid);
        singleBuilder.setChoiceMode(0).setToolBarTitleRes(R.string.crs)
                .setShowChatGroup(false).setShowCrossGroup(false).setEventBusFlag(IdentityUtils.identityString(this))
                .setShowCloudGroup(false).setActivityClass(SingleContactChoiceMainActivity.class);
        singleBuilder.start();
        MethodBeat.o(92325);
    }

    private ContactSelection buildContactSelection(ArrayList<String> uids, ArrayList<String> pgids) {
        MethodBeat.i(92326);
        ContactSelection selection = new ContactSelection();
        MethodBeat.o(92326);
        return selection;
    }

    /**
     * The three lists are cleared before filling, so callers may reuse them. Only contacts of type
     * 1 are kept, and group ids lose every "T" before they are sorted into cross or regular
     * groups.
     */
    private void splitContactIds(ContactSelection cs, List<String> uids, List<String> gids, List<String> cross) {
        MethodBeat.i(92327);
        uids.clear();
        gids.clear();
        cross.clear();
        for (ContactChoice2 choice : cs.getChoices()) {
            if (choice.type == 1) {
                uids.add(choice.id);
            }
        }
        String tid;
        for (Tgroup tgroup : cs.getTgroups()) {
            tid = tgroup.getTid();
            // Each group's tid is read without a null check, so a group without a tid would fail
            // here.
            if (!tid.isEmpty()) {
                tid = tgroup.getTid().replace("T", "");
            }
            if (tgroup.isCross()) {
                cross.add(tid);
            } else {
                gids.add(tid);
            }
        }
        MethodBeat.o(92327);
    }

    public void onEventMainThread(ContactSelection cs) {
        MethodBeat.i(92328);
        //EventBus 收到的消息，所有的监听类都会收到，所以需要检测是否为本类发送的
        if (ContactSelection.matchesSign(IdentityUtils.identityString(this), cs)) {
            cs.markHandled();
            ArrayList<String> uids = new ArrayList<>(), gids = new ArrayList<>(), cross = new ArrayList<>();
            splitContactIds(cs, uids, gids, cross);
            if (uids.isEmpty() && gids.isEmpty() && cross.isEmpty()) {//啥都没选
                MethodBeat.o(92328);
                return;
            }
            showLoadDialog();
            ArrayList<FileModel2> mList = new ArrayList<>();
            FileModel2 clone = null;
            try {
                // If cloning fails, clone stays null and the next line throws.
                clone = (FileModel2) contactParams.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            clone.applyDownloadParams(fileParams);
            mList.add(clone);
            // For source 8 only the first target is used, in the order user, then group, then
            // cross group. A user target gets a chat message; a group gets a folder upload.
            if (fileParams.getFrom() == 8) {
                if (uids.size() > 0) {
                    sendToMessage(mList, uids.get(0));
                } else if (gids.size() > 0) {
                    sendToFileFolder(mList, gids.get(0));
                } else if (cross.size() > 0) {
                    sendToFileFolder(mList, cross.get(0));
                } else {
                    MethodBeat.o(92328);
                    return;
                }
            } else {
                if (presenter != null) {
                    ((FilePresenter) presenter).saveFileTags(fileParams.getGid(), mList, uids, gids, cross);
                }
            }
        }
        MethodBeat.o(92328);
    }

    private void sendToMessage(ArrayList<FileModel2> mList, String uid) {
        MethodBeat.i(92329);
        MessageGroupProcessor processor = new MessageGroupProcessor(fileParams.getGid(), uid);
        ChatMessage3 message = processor.build(mList);
        ForwardSender sender = new ForwardSender(this);
        sender.send(message);
        MethodBeat.o(92329);
    }

    private void sendToFileFolder(ArrayList<FileModel2> mList, String folderId) {
        MethodBeat.i(92330);
        ((FilePresenter) presenter).loadUploadedFiles(fileParams.getGid(), mList,
                "0",
                "", folderId.replace("T", ""));
        MethodBeat.o(92330);
    }

    public void onEventMainThread(EnabledEvent event) {
        MethodBeat.i(92331);
        // The event already arrives on the main thread; runOnUiThread then runs the toast
        // immediately.
        runOnUiThread(() -> showMessageError(event));
        MethodBeat.o(92331);
    }

    private void showMessageError(EnabledEvent event) {
        MethodBeat.i(92339);
        if (event.getPayload() instanceof ChatMessage3) {
            ChatMessage3 message = (ChatMessage3) event.getPayload();
            // Only a non-zero error code shows a toast, using the server message when present and
            // a generic string otherwise.
            if (message.errorCode != 0) {
                if (message.getErrorMessage() != null && !"".equals(message.getErrorMessage())) {
                    ToastUtils.show(this, message.getErrorMessage());
                } else {
                    ToastUtils.show(this, getResources().getString(R.string.a8m));
                }
            }
        }
        MethodBeat.o(92339);
    }

    @Override
    public void onStar(FileDetailResult result) {
        MethodBeat.i(92332);
        closeLoadDialog();
        // For a restricted result only the message text is replaced and nothing is shown; the
        // result is displayed only when it is not restricted.
        if (result.isRestricted()) {
            result.setMessage(getString(R.string.cuo));
        } else {
            showFileResult(fileParams.getGid(), result);
        }
        MethodBeat.o(92332);
    }

    @Override
    protected int getTitleResId() {
        return R.string.b3_;
    }

    @Override
    public void onItemSelected(FileDetailResult result) {
    }

    public void onEventMainThread(CellEvent event) {
        MethodBeat.i(92333);
        if (event != null) {
            closeLoadDialog();
            // Loading is hidden for any CellEvent, but a toast is shown only when the row is 1.
            if (event.getRow() == 1) {
                ToastUtils.showWithType(this, getString(R.string.cuo), 1);
            }
        }
        MethodBeat.o(92333);
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    public void showFileResult(String groupId, FileDetailResult detailResult) {
        MethodBeat.i(92334);
        if (detailResult.isRestricted()) {
            ToastUtils.showWithType(this, detailResult.getMessage(), 1);
        } else {
            ToastUtils.showErrorWithCode(this, groupId,
                    detailResult.getCode(), detailResult.getMessage());
        }
        MethodBeat.o(92334);
    }

    protected static void openFileDetail(final Context context, final DownloadParams params, final boolean isRefresh) {
        MethodBeat.i(92335);
        openFile(context, params, isRefresh, -1);
        MethodBeat.o(92335);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    protected static void openFile(final Context context, final DownloadParams params, final boolean isRefresh, final int action) {
        MethodBeat.i(92336);
        // With no connection, only a file already recorded in the repository under state "0" can
        // be opened, and it goes to DownloadActivity without any tip text.
        if (!NetworkChecker.isConnected(context)) {
            boolean isExit = YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().hasRecord(params.getPickCode(), "0");
            if (isExit) {
                Intent intent = new Intent(context, DownloadActivity.class);
                intent.putExtra("key_file_params", params);
                intent.putExtra("isRefresh", isRefresh);
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } else {
                ToastUtils.showDefaultError(context);
            }
            MethodBeat.o(92336);
            return;
        }

        // The info request runs on the io scheduler and handleStatus runs on the main thread, so
        // starting activities and showing toasts happen on the UI thread.
        Observable.create((Observable.OnSubscribe<Object>) subscriber ->
                loadFileInfo(action, params, subscriber)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MethodBeat.i(92308);
                if (e != null) {
                    Logger.debug(e.getMessage());
                }
                MethodBeat.o(92308);
            }

            @Override
            public void onNext(Object status) {
                MethodBeat.i(92310);
                handleStatus((DownloadStatus) status);
                MethodBeat.o(92310);
            }

            public void handleStatus(DownloadStatus status) {
                MethodBeat.i(92309);
                // A successful status opens images in the picture browser and every other file in
                // the preview screen with the preview URL.
                if (status.isState()) {
                    onCompleted();
                    if (params != null && FileUtils.isImageFile(params.getFileName())) {
                        ItemGroup itemGroup = buildPictureList(params);
                        PictureBrowserActivity.start(context, itemGroup);
                    } else {
                        Intent intent4 = new Intent(context, DownloadPreViewActivity.class);
                        intent4.putExtra("key_file_params", params);
                        intent4.putExtra("url", params.getPrewUrl());
                        if (!(context instanceof Activity)) {
                            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent4);
                    }
                } else if (60041 == status.getCode()) {
                    Intent intent4 = new Intent(context, DownloadPreViewActivity.class);
                    intent4.putExtra("key_file_params", params);
                    if (!(context instanceof Activity)) {
                        intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent4);
                } else {
                    // Code 60030 is posted as a ResultEvent and opens no screen; every other
                    // failure opens DownloadActivity with the error text as "key_tip_params".
                    if (status != null && status.getCode() == 60030) {
                        ResultEvent.post(status.getCode(), status.getError(), true);
                        MethodBeat.o(92309);
                        return;
                    }
                    Intent intent;
                    intent = new Intent(context, DownloadActivity.class);
                    intent.putExtra("key_file_params", params);
                    intent.putExtra("key_tip_params", status.getError());
                    intent.putExtra("isRefresh", isRefresh);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
                MethodBeat.o(92309);
            }
        });
        MethodBeat.o(92336);
    }

    private static void loadFileInfo(int action, DownloadParams params, Subscriber s) {
        MethodBeat.i(92338);
        DownloadStatus status = null;
        try {
            // Action 3 selects the full file-info request and Integer.MIN_VALUE the simple one;
            // every other value, including the -1 passed by openFileDetail, uses the download info
            // loader.
            if (action == 3) {
                status = new FileDownloadClient(YYWCloudOfficeApplication.getInstance()).fetchFileInfo(params.getGid(), params.getFid(), params);
            } else if (action == Integer.MIN_VALUE) {
                status = new FilePreviewApi(YYWCloudOfficeApplication.getInstance()).fetchPreview(params);
            } else {
                status = new DownloadInfoLoader(YYWCloudOfficeApplication.getInstance()).fetchPreviewInfo(params);
            }
            // Exactly one onNext or onError is emitted per call and onCompleted is never signalled
            // here, so the subscriber must not wait for completion to act.
            s.onNext(status);
        } catch (Exception e) {
            e.printStackTrace();
            s.onError(e);
        }
        MethodBeat.o(92338);
    }

    /**
     * The list holds at most this one item, so the position is 0 when the file is an image with a
     * non-empty preview URL, and null is returned otherwise.
     */
    private static ItemGroup buildPictureList(DownloadParams params) {
        MethodBeat.i(92337);
        List<DownloadParams> paramsList = new ArrayList<>();
        if (FileUtils.isImageFile(params.getFileName()) && !TextUtils.isEmpty(params.getPrewUrl())) {
            paramsList.add(params);
        }
        int position = paramsList.lastIndexOf(params);
        if (position == -1) {
            MethodBeat.o(92337);
            return null;
        }
        ItemGroup itemGroup = new ItemGroup(position, paramsList);
        MethodBeat.o(92337);
        return itemGroup;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
