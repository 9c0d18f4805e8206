package com.melverel.cloudoffice.UI.File.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.activeandroid.Cache;
import com.android.ResourceHelper;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.DownloadActivity;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.New.task.DownloadStatus;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.ItemGroup;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.music.activity.MusicPlayDetailActivity;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.UI.File.request.DownloadInfoRequest;
import com.melverel.cloudoffice.UI.File.request.FileDownloadClient;
import com.melverel.cloudoffice.UI.File.video.playback.PlaybackLauncher;
import com.melverel.cloudoffice.UI.Me.Activity.file.FilesPictureBrowserActivity;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 1.点击播放.
 * 2.文件关联.
 */

public class FileOpenHelper {

    /**
     * Returns a copy of params aimed at the model's folder; the passed params object is never
     * modified. A folder opens itself, while a file opens its parent folder.
     */
    public static FileListParams fillParams(FileModel2 model, FileListParams params) {
        FileListParams newParams = new FileListParams(params);
        // Paging restarts at 0 because the target folder differs from the one the copied params
        // were listing.
        newParams.setOffset(0);
        if (model.isFolder()) {
            newParams.setCid(model.getFileId());
        } else {
            newParams.setCid(model.getParentId());
        }
        newParams.setFolderName(model.getName());
        newParams.setGroupId(model.getGridId());
        newParams.setFileModel(model);
        return newParams;
    }

    /**
     * Resolves pickCode on an io thread and then opens the file on the main thread, choosing an
     * image browser, video player, music player or download screen by the file's icon extension.
     */
    public static void openDownloadedFile(final Context context, final String fileName, String pickCode,
                                          final boolean showCopy, final DownloadParams params,
                                          final ChatMessage3 message, final boolean fromChat) {
        // An empty pick code cannot be resolved, so a toast is shown and no request is started.
        if (TextUtils.isEmpty(pickCode)) {
            ToastUtils.showWithType(context, YYWCloudOfficeApplication.getInstance().getString(R.string.b5d), 3);
            return;
        }
        // Only onNext is emitted, never onCompleted, so the subscriber sees one result or one
        // error.
        Observable.create((Observable.OnSubscribe<DownloadStatus>) subscriber -> fetchDownload2(fileName, pickCode, params, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownloadStatus>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the user gets no feedback when the lookup
                        // throws.
                        if (e != null) {
                            Logger.debug(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DownloadStatus downloadStatus) {
                        handleResult(downloadStatus);
                    }

                    public void handleResult(DownloadStatus downloadStatus) {
                        if (downloadStatus.isState()) {
                            FileModel2 data = (FileModel2) downloadStatus.getData();
                            // The icon value holds a bare extension, so a dot is prepended before
                            // the extension checks.
                            if (FileUtils.isImageFile("." + data.getIcon())) {
                                FilesPictureBrowserActivity.launch(context, wrapInList(data), 1, data.getGroupId(), false, false, data.getParentId(), null, showCopy);
                            } else if (FileUtils.hasWebmMkvOrF4v(data.isVideo(), "." + data.getIcon())) {
                                DownloadParams downloadParams = buildDownloadTask(data, 1, showCopy);
                                // Files opened from a chat are tagged with source 5 and the chat's
                                // group id; otherwise the source comes from buildDownloadTask,
                                // which is 4 with showCopy and 3 without.
                                if (fromChat && params != null) {
                                    data.setDownloadFrom(5);
                                    data.setGridId(params.getChatGroupId());
                                } else {
                                    data.setDownloadFrom(downloadParams.getFrom());
                                }
                                // Playback needs an Activity for its dialog and launcher, so a
                                // non-Activity context silently skips video.
                                if (context instanceof Activity) {
                                    playVideo((Activity) context, data);
                                }
                            } else if (FileUtils.isCommonAudio(data.getIcon())) {
                                MusicRequest musicRequest = new MusicRequest();
                                musicRequest.setPickCode(data.getFileKey());
                                if (fromChat && params != null) {
                                    musicRequest.setFrom(5);
                                    musicRequest.setGroupId(params.getChatGroupId());
                                } else {
                                    musicRequest.setFrom(3);
                                }
                                musicRequest.setMusicName(data.getName());
                                musicRequest.setGid(data.getGroupId());
                                // The application context is used here, so the music screen starts
                                // even when the caller's context is not an Activity.
                                MusicPlayDetailActivity.start(Cache.getContext(), musicRequest);
                            } else {
                                data.setParams(params);
                                DownloadActivity.startDownloadFromMe(Cache.getContext(), data, showCopy);
                            }
                            // Calls the local empty onCompleted directly; this does not complete
                            // the Rx stream.
                            onCompleted();
                        } else {
                            ToastUtils.showWithType(context, downloadStatus.getError(), 3);
                            // Only a group detail screen, and only for this one specific error
                            // text, falls back to opening a file transfer with the same pick code
                            // and name.
                            if (context instanceof GroupDetailActivity && context.getString(R.string.a80).equals(downloadStatus.getError())) {
                                ((GroupDetailActivity) context).openFileTransfer(pickCode, fileName, message, "file");
                            }
                        }
                    }
                });
    }

    /**
     * Runs on the io thread; a failed lookup is sent to onError instead of being thrown.
     */
    private static void fetchDownload2(String fileName, String pickCode, DownloadParams params,
                                       Subscriber<? super DownloadStatus> subscriber) {
        try {
            DownloadStatus downloadInfo = new FileDownloadClient(YYWCloudOfficeApplication.getInstance())
                    .fetchFileInfo(fileName, pickCode, params);
            subscriber.onNext(downloadInfo);
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * 从文件管理打开资料库文件
     **/
    public static void openInFileActivity(final Context context, final String fileName, String pickCode, boolean showAllOtherShare
            , boolean isCustomMode, DownloadParams params, final ChatMessage3 message) {
        if (TextUtils.isEmpty(pickCode)) {
            ToastUtils.show(context, YYWCloudOfficeApplication.getInstance().getString(R.string.b5d));
            return;
        }
        Observable.create(new Observable.OnSubscribe<DownloadStatus>() {
            @Override
            public void call(Subscriber<? super DownloadStatus> subscriber) {
                try {
                    DownloadStatus downloadInfo = new FileDownloadClient(YYWCloudOfficeApplication.getInstance()).fetchFileInfo(fileName, pickCode, params);
                    subscriber.onNext(downloadInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownloadStatus>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            Logger.debug(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DownloadStatus downloadStatus) {
                        handleResult(downloadStatus);
                    }

                    public void handleResult(DownloadStatus downloadStatus) {
                        if (downloadStatus.isState()) {
                            // The share flag and folder name set before fillParams are carried
                            // into the copy, then overridden right after.
                            FileListParams fileListParams = new FileListParams();
                            fileListParams.setShare(true);
                            fileListParams.setFolderName(context.getString(R.string.bp6));
                            fileListParams.setShowSysdir(1);
                            fileListParams.setShowAllOtherShare(showAllOtherShare);
                            fileListParams.setShareFile(showAllOtherShare);
                            FileModel2 data = (FileModel2) downloadStatus.getData();
                            fileListParams = fillParams(data, fileListParams);
                            fileListParams.setSysdir(data.getSystemDir());
                            fileListParams.setFromOtherShareFolder(true);
                            fileListParams.setShare(false);
                            // The title depends on whether the filled params carry a group, so
                            // this check must follow fillParams.
                            if (fileListParams.hasGroup()) {
                                fileListParams.setFolderName(ResourceHelper.getString(R.string.d2p));
                            } else {
                                fileListParams.setFolderName(ResourceHelper.getString(R.string.b3_));
                            }
                            if (isCustomMode) {
                                fileListParams.setCustomMode(1);
                            }
                            // A file id is set only for files, so that FileActivity can locate the
                            // item inside its parent folder.
                            if (!data.isFolder()) {
                                fileListParams.setFileId(data.getFileId());
                            }
                            FileActivity.start(Cache.getContext(), true, fileName, fileListParams, true);
                            onCompleted();
                        } else {
                            ToastUtils.showWithType(context, downloadStatus.getError(), 2);
                            if (context instanceof GroupDetailActivity && context.getString(R.string.a80).equals(downloadStatus.getError())) {
                                ((GroupDetailActivity) context).openFileTransfer(pickCode, fileName, message, "file");
                            }
                        }
                    }
                });
    }

    /**
     * Resolves pickCode and queues the file for download into app storage instead of opening it.
     */
    public static void downloadAndPlay(final Context context, final String fileName, String pickCode
            , final boolean showCopy, final DownloadParams params, final ChatMessage3 message) {
        if (TextUtils.isEmpty(pickCode)) {
            ToastUtils.showWithType(context, YYWCloudOfficeApplication.getInstance().getString(R.string.b5d), 3);
            return;
        }
        Observable.create((Observable.OnSubscribe<DownloadStatus>) subscriber -> fetchDownload(fileName, pickCode, params, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownloadStatus>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            Logger.debug(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DownloadStatus downloadStatus) {
                        handleResult(downloadStatus);
                    }

                    public void handleResult(DownloadStatus downloadStatus) {
                        if (downloadStatus.isState()) {
                            // A successful status with no data still counts as done; nothing is
                            // queued.
                            if (downloadStatus.getData() != null) {
                                FileModel2 model = (FileModel2) downloadStatus.getData();
                                model.setParams(params);
                                // Without params the source defaults to 3.
                                model.setDownloadFrom(params != null ? params.getFrom() : 3);
                                openEntity(model, context);
                            }
                            onCompleted();
                        } else {
                            ToastUtils.showWithType(context, downloadStatus.getError(), 3);
                            if (context instanceof GroupDetailActivity && context.getString(R.string.a80).equals(downloadStatus.getError())) {
                                ((GroupDetailActivity) context).openFileTransfer(pickCode, fileName, message, "file");
                            }
                        }
                    }
                });
    }

    /**
     * Same as fetchDownload2; both run on the io thread and report failures through onError.
     */
    private static void fetchDownload(String fileName, String pickCode, DownloadParams params,
                                      Subscriber<? super DownloadStatus> subscriber) {
        try {
            DownloadStatus downloadInfo = new FileDownloadClient(YYWCloudOfficeApplication.getInstance())
                    .fetchFileInfo(fileName, pickCode, params);
            subscriber.onNext(downloadInfo);
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * 下载、缓存到应用内，且不作其他处理.
     **/

    private static void openEntity(FileModel2 model, Context context) {
        if (model != null) {
            // A folder whose pick code already has a record with state "0" is refused, so the same
            // folder is not queued twice.
            if (model.isFolder() && isLocked(model.getPickCode())) {
                ToastUtils.show(context, Cache.getContext().getString(R.string.ayj));
                return;
            }
            ArrayList<TransferFile> fileList = YYWCloudOfficeApplication.getInstance().getDownloader().getTasks();
            // Only folders get a unique name checked against the current transfer list; file names
            // are kept as they are.
            model.setName(model.isFolder() ? FileUtils.generateUniqueName(model.getName(), fileList) : model.getName());/*下载文件夹生成一个唯一的名字*/
            // A group detail screen is passed as the context for enqueueing, and every other
            // caller uses the application context.
            if (context != null && context instanceof GroupDetailActivity) {
                YYWCloudOfficeApplication.getInstance().getDownloader().download(model, false, context, true);
            } else {
                YYWCloudOfficeApplication.getInstance().getDownloader().download(model, false, Cache.getContext(), true);
            }
        }
    }

    private static boolean isLocked(String pickCode) {
        return YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().hasRecord(pickCode, "0");
    }

    /**
     * 在网盘中打开文件.
     **/
    public static void openOnDisk(final Context context, final String fileName, final String groupId, String pickCode
            , final boolean mobile, final ChatMessage3 message) {
        if (TextUtils.isEmpty(pickCode)) {
            ToastUtils.show(context, YYWCloudOfficeApplication.getInstance().getString(R.string.b5d));
            return;
        }
        Observable.create(new Observable.OnSubscribe<DownloadStatus>() {
            @Override
            public void call(Subscriber<? super DownloadStatus> subscriber) {
                try {
                    DownloadStatus downloadInfo = new DownloadInfoRequest(context).toTestDomain(pickCode);
                    subscriber.onNext(downloadInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownloadStatus>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            Logger.debug(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DownloadStatus downloadStatus) {
                        handleResult(downloadStatus);
                    }

                    public void handleResult(DownloadStatus downloadStatus) {
                        if (downloadStatus.isState()) {
                            try {
                                // The data is parsed as JSON text; a missing "fid" gives an empty
                                // string, and malformed JSON is only logged.
                                JSONObject jsonObject = new JSONObject(downloadStatus.getData().toString());
                                String fid = jsonObject.optString("fid");
                                WebUtils.openDiskFile(context, YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode(), fid, mobile);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            onCompleted();
                        } else {
                            ToastUtils.show(context, downloadStatus.getError());
                            if (context instanceof GroupDetailActivity && context.getString(R.string.a80).equals(downloadStatus.getError())) {
                                ((GroupDetailActivity) context).openFileTransfer(groupId, fileName, message, "115file");
                            }
                        }
                    }
                });
    }

    /**
     * Looks up pick_code and hands the resulting FileModel2 to action on the main thread; any
     * error is only logged.
     */
    public static void loadEntity(Context context, String pick_code, Action1<FileModel2> action) {
        Observable.just(pick_code)
                .flatMap(code -> queryEntityObservable(context, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(status -> toEntityObservable(status))
                .subscribe(action, e -> {
                    if (e != null) {
                        Logger.debug(e.getMessage());
                    }
                });
    }

    private static Observable<DownloadStatus> queryEntityObservable(Context context, String pick_code) {
        // Observable.just evaluates its argument immediately, so the request runs when flatMap
        // calls this method, on the io thread set by subscribeOn.
        return Observable.just(new DownloadInfoRequest(context).toTestDomain(pick_code));
    }

    private static Observable<FileModel2> toEntityObservable(DownloadStatus status) {
        return Observable.just(new FileModel2(status));
    }

    /**
     * Checks pickCode first and, if the lookup succeeds, opens the disk page that saves the file
     * under the current user.
     */
    public static void saveToDisk(final Context context, final String groupId, final String fileName, String pickCode
            , final boolean mobile, final ChatMessage3 message) {
        if (TextUtils.isEmpty(pickCode)) {
            ToastUtils.show(context, YYWCloudOfficeApplication.getInstance().getString(R.string.b5d));
            return;
        }
        Observable.create(new Observable.OnSubscribe<DownloadStatus>() {
            @Override
            public void call(Subscriber<? super DownloadStatus> subscriber) {
                try {
                    DownloadStatus downloadInfo = new DownloadInfoRequest(context).toTestDomain(pickCode);
                    subscriber.onNext(downloadInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownloadStatus>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            Logger.debug(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DownloadStatus downloadStatus) {
                        handleResult(downloadStatus);
                    }

                    public void handleResult(DownloadStatus downloadStatus) {
                        if (downloadStatus.isState()) {
                            WebUtils.openDiskOpenFile(context, YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode(), pickCode, mobile);
                            onCompleted();
                        } else {
                            ToastUtils.show(context, downloadStatus.getError());
                            if (context instanceof GroupDetailActivity && context.getString(R.string.a80).equals(downloadStatus.getError())) {
                                ((GroupDetailActivity) context).openFileTransfer(groupId, fileName, message, "115file");
                            }
                        }
                    }

                });
    }

    /**
     * 播放视频
     **/
    private static void playVideo(Activity context, FileModel2 model) {
        PlaybackLauncher playbackLauncher = new PlaybackLauncher(context);
        if (model.isDownloaded()) {
            // Files already downloaded open from the local record path and skip every network
            // check.
            FileUtils.openLocalFile(context, YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().getRecord(model.getFileKey(), "0"), model.getFileKey());
            return;
        }
        if (!NetworkChecker.isNetworkAvailable(context.getApplicationContext())) {
            ToastUtils.showDefaultError(context);
        } else if (!NetworkChecker.isWifi(context.getApplicationContext())
                && SettingManager.getInstance().getFileSettings().isConfirmBeforeDownload()) {
            ChoiceDialog.DialogType dialogType = ChoiceDialog.DialogType.video;
            // Shows the dialog on the parent activity when this one is embedded, so it attaches to
            // the visible window.
            ChoiceDialog sureDialog = new ChoiceDialog(context.getParent() != null ? context.getParent() : context);
            sureDialog.configure(dialogType, (di, i) -> playVideoFromDialog(playbackLauncher, model, di, i), null);
            sureDialog.show();
        } else {
            playbackLauncher.playItemWithDefinition(model);
        }

    }

    private static void playVideoFromDialog(PlaybackLauncher playbackLauncher, FileModel2 model, DialogInterface di
            , int i) {
        playbackLauncher.playItemWithDefinition(model);
    }

    /**
     * The source is 4 when showCopy is set and 3 otherwise; the caller reads this through getFrom.
     */
    private static DownloadParams buildDownloadTask(FileModel2 fileInfo, int allowNetwork, boolean showCopy) {
        DownloadParams params = new DownloadParams();
        params.setGid(fileInfo.getGroupId()).setPickCode(fileInfo.getPickCode()).setFileName(fileInfo.getName()).setFileSize(fileInfo.getSize());
        if (showCopy) {
            params.setFrom(4);
        } else {
            params.setFrom(3);
        }
        params.setAllowNetwork(allowNetwork);
        params.setShowCopy(showCopy);
        return params;
    }

    private static ItemGroup wrapInList(FileModel2 fileModel2) {
        List likeList = new ArrayList<>();
        likeList.add(fileModel2);
        // The list is raw-typed so that a FileModel2 can go into the ItemGroup; position 0 is the
        // only item.
        return new ItemGroup(0, likeList);
    }
}
