package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Download.DownloadActivity;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.PictureBrowserActivity;
import com.melverel.cloudoffice.UI.CommonUI.Model.ItemGroup;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceBaseActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoicePagerActivity;
import com.melverel.cloudoffice.UI.File.fragment.TaskUploadBarFragment;
import com.melverel.cloudoffice.UI.File.callback2.FileOperationListener;
import com.melverel.cloudoffice.UI.File.music.activity.MusicPlayDetailActivity;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.UI.File.video.playback.PlaybackLauncher;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.event.BoolFlag;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.Note.Model.PickCodeResponse;
import com.melverel.cloudoffice.UI.Note.entity.NoteTaskEvent;
import com.melverel.cloudoffice.UI.Note.request.NoteDetailCallback;
import com.melverel.cloudoffice.UI.Task.Adapter.AttachmentAdapter;
import com.melverel.cloudoffice.UI.Task.Adapter.IndexClickListener;
import com.melverel.cloudoffice.UI.Task.Fragment.MoveItemFragment;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.UI.Task.Model.AttachListResult;
import com.melverel.cloudoffice.UI.Task.Model.AttachmentLoadItem;
import com.melverel.cloudoffice.UI.Task.Model.EmptyResult;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse2;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.event.ScheduleList;
import com.melverel.cloudoffice.UI.Task.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskActionPresenter;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarRefreshEvent;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class TaskAttachmentListActivity extends BaseActivity implements FileOperationListener, TaskFilterView {

    public static final String TAG = TaskAttachmentListActivity.class.getSimpleName();
    private static final String SCHEDULEID = "schId";
    private static final String GID = "gid";
    private static final String SCHEDULETYPE = "schType";
    private static final String PID = "pid";
    private static final String EDITABLE = "isEdit";
    private static final String HASMODSCRIPT = "sort";
    private static final int CHOICE_REQ = 2016;

    @BindView(R.id.attachment_info)
    TextView mInfoTv;

    @BindView(R.id.list_attachment)
    ListView mListView;
    private AttachmentAdapter adapter;
    PlaybackLauncher videoHelper;
    TaskUploadBarFragment uploadBarFragment;
    @BindView(R.id.upload_bar)
    View uploadBar;

    @BindView(R.id.tv_empty_file)
    View mEmpty;

    private String groupId;
    private String scheduleId;
    private boolean editable;
    private boolean sortable;
    private boolean showAddFile;
    private boolean showAddFileMenu = true;
    private int scheduleType;

    MenuItem addMenuItem;
    private String parentPid;

    public AttachListResult attachmentData;
    private TaskActionPresenter presenter;
    private LoadDialog loadDialog;
    private String calId;
    private String createUserId;
    private String replyUserId;
    private String scheduleCalId;
    List<AttachFile> fileList;
    FileEvent lastResult;
    private ArrayList<UploadInfo> uploadList = new ArrayList<>();

    private boolean hasChanges;

    private int fromType = 1;//1来自任务(工作表)  2来自日程 3笔记


    /**
     * Starts without a parent, passing "" as the pid.
     */
    public static void startWithoutPid(Activity from, String id, String groupId, String createId, String replyId, int type, boolean editable, boolean hasSort, boolean showAddFile, boolean showAddFileMenu) {
        TaskAttachmentListActivity.startWithPid(from, id, groupId, createId, replyId, "", type, editable, hasSort, showAddFile, showAddFileMenu);
    }

    public static void startWithPid(Activity from, String id, String groupId, String createId, String replyId, String pid, int type, boolean editable, boolean hasSort, boolean showAddFile, boolean showAddFileMenu) {
        TaskAttachmentListActivity.startWithSource(from, id, groupId, createId, replyId, pid, type, editable, hasSort, showAddFile, showAddFileMenu, 2);
    }

    /**
     * The same id is stored under both "cal_id" and the schedule key. The "from" extra selects the
     * source: 1 task, 2 schedule, 3 note. The pid variants always pass 2.
     */
    public static void startWithSource(Activity from, String id, String groupId, String createId, String replyId, String pid, int type, boolean editable, boolean hasSort, boolean showAddFile, boolean showAddFileMenu, int from_schedule) {

        if (!NetworkUtil.isNetworkAvailable(from)) {
            ToastUtils.showNoNetwork(from);
            return;
        }

        Intent intent = new Intent(from, TaskAttachmentListActivity.class);
        intent.putExtra("cal_id", id);
        intent.putExtra(SCHEDULEID, id);
        intent.putExtra(GID, groupId);
        intent.putExtra("create_user_id", createId);
        intent.putExtra("reply_user_id", replyId);
        intent.putExtra(PID, pid);
        intent.putExtra(SCHEDULETYPE, type);
        intent.putExtra(EDITABLE, editable);
        intent.putExtra(HASMODSCRIPT, hasSort);
        intent.putExtra("showAddFile", showAddFile);
        intent.putExtra("showAddFileMenu", showAddFileMenu);
        intent.putExtra("from", from_schedule);
        from.startActivity(intent);
    }

    public static void startWithSchedule(Activity from, TaskDetail task) {
        TaskAttachmentListActivity.startWithScheduleAddFile(from, task, false);
    }

    public static void startWithScheduleAddFile(Activity from, TaskDetail task, boolean showAddFile) {

        if (!NetworkUtil.isNetworkAvailable(from)) {
            ToastUtils.showNoNetwork(from);
            return;
        }

        Intent intent = new Intent(from, TaskAttachmentListActivity.class);
        intent.putExtra(GID, task.gid);
        intent.putExtra(PID, task.pid);
        intent.putExtra(SCHEDULEID, task.schId);
        intent.putExtra(SCHEDULETYPE, task.scheduleType);
        intent.putExtra(EDITABLE, task.getPurviews().edit);
        intent.putExtra(HASMODSCRIPT, task.getPurviews().sort);
        intent.putExtra("showAddFile", showAddFile);
        // For a deleted task, the add-file menu and long-press menu are turned off.
        intent.putExtra("showAddFileMenu", !task.isDelete);
        from.startActivity(intent);
    }

    public static void startWithScheduleAndPid(Activity from, TaskDetail task, boolean selfFile, String pid, boolean hasSort) {
        if (!NetworkUtil.isNetworkAvailable(from)) {
            ToastUtils.showNoNetwork(from);
            return;
        }

        Intent intent = new Intent(from, TaskAttachmentListActivity.class);
        intent.putExtra(GID, task.gid);
        intent.putExtra(PID, pid);
        intent.putExtra(SCHEDULEID, task.schId);
        intent.putExtra(SCHEDULETYPE, task.scheduleType);
        // A user's own file opens read-only with no add prompt.
        intent.putExtra(EDITABLE, !selfFile);
        intent.putExtra(HASMODSCRIPT, hasSort);
        intent.putExtra("showAddFile", !selfFile);
        intent.putExtra("showAddFileMenu", !task.isDelete);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        videoHelper = new PlaybackLauncher(this);

        initFromIntent();
        initListView();

        // When the screen was opened just to add files, the chooser opens at once.
        if (showAddFile) {
            openFileChooser();
        }

        uploadBarFragment = (TaskUploadBarFragment) getSupportFragmentManager().findFragmentById(R.id.detail);
    }

    private void initFromIntent() {
        presenter = new TaskActionPresenter(this);
        // A missing "from" extra means a task source.
        fromType = getIntent().getIntExtra("from", 1);
        groupId = getIntent().getStringExtra(GID);
        parentPid = getIntent().getStringExtra(PID);
        scheduleId = getIntent().getStringExtra(SCHEDULEID);
        scheduleType = getIntent().getIntExtra(SCHEDULETYPE, 1);
        editable = getIntent().getBooleanExtra(EDITABLE, true);
        sortable = getIntent().getBooleanExtra(HASMODSCRIPT, false);
        showAddFile = getIntent().getBooleanExtra("showAddFile", false);
        showAddFileMenu = getIntent().getBooleanExtra("showAddFileMenu", true);
        if (fromType == 1) {
            presenter.loadTaskDetail(groupId, true);
        } else if (fromType == 2) {
            calId = getIntent().getStringExtra("cal_id");
            // For schedules, the calendar id replaces the schedule id.
            scheduleId = calId;
            createUserId = getIntent().getStringExtra("create_user_id");
            replyUserId = getIntent().getStringExtra("reply_user_id");
            presenter.saveTaskDetail(calId, createUserId, replyUserId, groupId, parentPid, "", "", true);
        } else if (fromType == 3) {
            scheduleCalId = getIntent().getStringExtra("cal_id");
            // For notes, the schedule id becomes the shared note key, and the note id is kept
            // separately.
            scheduleId = UploadTaskCache.tagNoteKey;
            presenter.loadTaskStatus(scheduleCalId, true);
        }
        loadDialog = new LoadDialog(this);
        loadDialog.show();
    }

    private void initListView() {
        adapter = new AttachmentAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> openItem(adapter, position));
        adapter.setItemClickListener(onDownloadClickListener);
        mListView.setOnItemLongClickListener((parent, view, position, id) -> {

            // Returning true consumes the long press even when the menu is hidden, so no click
            // follows it.
            if (!showAddFileMenu) {
                return true;
            }

            // Lists with more than one item give editors download, move and delete. A single item
            // cannot be moved, so editors get only download and delete.
            if (adapter.getCount() > 1) {
                if (editable) {
                    String[] mItems = new String[] {
                            getString(R.string.ay5),
                            getString(R.string.bqu),
                            getString(R.string.au7)};

                    final MessageDialogs.ListDialogBuilder builder = new MessageDialogs.ListDialogBuilder(this);
                    builder.setItems(mItems, (dialog, which) -> {
                        switch (which) {
                            case 0: {
                                downloadItem(adapter, position);
                                break;
                            }
                            case 1: {
                                showMoveDialog(position);
                                break;
                            }
                            case 2: {
                                presenter.showDeleteConfirm(groupId, adapter, position);
                                break;
                            }
                        }
                    });
                    builder.buildListDialog().show();
                } else {
                    if (sortable) {
                        showOpenMoveDialog(adapter, position);
                    } else {
                        showOpenOnlyDialog(adapter, position);
                    }
                }
            } else {
                if (editable) {
                    showOpenShareDialog(adapter, position);
                } else {
                    showOpenOnlyDialog(adapter, position);
                }
            }
            return true;
        });
    }

    private void showOpenMoveDialog(final AttachmentAdapter adapter, final int position) {
        String[] mItems = new String[] {
                getString(R.string.ay5),
                getString(R.string.bqu)};

        final MessageDialogs.ListDialogBuilder builder = new MessageDialogs.ListDialogBuilder(this);
        builder.setItems(mItems, (dialog, which) -> {
            switch (which) {
                case 0: {
                    downloadItem(adapter, position);
                    break;
                }
                case 1: {
                    showMoveDialog(position);
                    break;
                }
                case 2: {
                    presenter.showDeleteConfirm(groupId, adapter, position);
                    break;
                }
            }
        });
        builder.buildListDialog().show();
    }

    private void showOpenShareDialog(final AttachmentAdapter adapter, final int position) {
        String[] items = new String[] {getString(R.string.ay5),
                getString(R.string.au7)};

        final MessageDialogs.ListDialogBuilder builder = new MessageDialogs.ListDialogBuilder(this);
        builder.setItems(items, (dialog, which) -> {
            if (which == 0) {
                downloadItem(adapter, position);
            } else {
                presenter.showDeleteConfirm(groupId, adapter, position);
            }
        });
        builder.buildListDialog().show();
    }

    private void showOpenOnlyDialog(final AttachmentAdapter adapter, final int position) {
        String[] items = {getString(R.string.ay5)};

        final MessageDialogs.ListDialogBuilder builder = new MessageDialogs.ListDialogBuilder(this);
        builder.setItems(items, (dialog, which) -> {
            if (which == 0) {
                downloadItem(adapter, position);
            } else if (which == 1) {
                showMoveDialog(position);
            }
        });
        builder.buildListDialog().show();
    }

    private void openItem(final AttachmentAdapter adapter, final int position) {
        if (isFinishing()) {
            return;
        }

        AttachFile item = adapter.getItem(position);
        if (item == null) {
            return;
        }

        if (FileUtils.isImageFile(item.fileName)) {
            // Images open in the picture browser with every thumbnailed image from the full
            // attachment list, not just the adapter's current page.
            PictureBrowserActivity.start(this, buildPictureList(attachmentData.attachList, item));
        } else if (FileUtils.isPlayableVideo(item.isVideo(), item.fileName)) {
            FileModel2 fileModel = new FileModel2();
            fileModel.setName(item.fileName);
            fileModel.setPickCode(item.pickCode);
            fileModel.setSize(item.fileSize);
            fileModel.setSearchId(scheduleId);
            fileModel.applyDownloadParams(DownloadParams.ofFileEntity(fileModel,
                    groupId,
                    1,
                    getFilterName(),
                    getFilterType(),
                    item.sha1,
                    item.pid,
                    item.fileId));

            // The filter name and type are copied onto the item only when present, so values the
            // item already has survive an empty filter.
            if (!TextUtils.isEmpty(getFilterName())) {
                item.schId = getFilterName();
            }

            if (getFilterType() != 0) {
                item.schType = getFilterType();
            }

            // A file already downloaded under pick code key "0" opens locally without any network
            // check.
            if (YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().isDownloaded(item.getPickCode(), "0")) {
                FileUtils.openLocalFile(this, YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().getLocalPath(fileModel.getFileName(), "0"), fileModel.getFileName());
            } else if (!NetworkChecker.isConnected(this)) {
                ToastUtils.showDefaultError(this);
            } else if (NetworkChecker.isWifi(this) || SettingManager.getInstance().getFileSettings().isMobileDownloadAllowed()) {
                videoHelper.playAdapterItem(fileModel, adapter, position);
            } else {
                ChoiceDialog.DialogType type = ChoiceDialog.DialogType.video;
                final ChoiceDialog dialog = new ChoiceDialog(this);
                dialog.setup(type, (d, which) -> {
                    videoHelper.playAdapterList(fileModel, adapter);
                }, null);
                dialog.show();
            }
        } else {
            onAttachmentSelected(position, item);
        }
    }

    private void showMoveDialog(int position) {
        MoveItemFragment fragment = MoveItemFragment.newInstance(this.adapter.getItems(), position);
        fragment.setFinishListener((chooseCid, items) -> {
            // The reordered items are kept so showTask can show them once the server confirms the
            // move.
            fileList = items;
            if (fromType == 1) {
                presenter.updateTaskProgress(parentPid, groupId, scheduleId, scheduleType, chooseCid);
            } else if (fromType == 2) {
                // For schedules, a reply with a parent pid is copied. Otherwise the attachment is
                // moved into the chosen folder.
                if (!TextUtils.isEmpty(replyUserId) && !TextUtils.isEmpty(parentPid)) {
                    presenter.copyTask(groupId, calId, chooseCid, createUserId, parentPid);
                } else {
                    presenter.moveTaskToFolder(groupId, calId, chooseCid, createUserId, true);
                }
            } else if (fromType == 3) {
                presenter.shareToNote(groupId, scheduleCalId, chooseCid, "save");
            }
        });
        // Committing with state loss lets the move dialog open even after state has been saved. In
        // that case the fragment is not restored when the activity is recreated.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "dialog_move").commitAllowingStateLoss();
    }

    private IndexClickListener onDownloadClickListener = new IndexClickListener() {

        @Override
        public void onItemClick(int position) {
            openItem(adapter, position);
        }

    };

    private void downloadItem(AttachmentAdapter adapter, int position) {
        AttachFile file = adapter.getItem(position);
        FileModel2 fileModel;
        // A non-empty calId marks a schedule attachment, which uses the calendar download entity
        // with source 7. Everything else uses source 1.
        if (!TextUtils.isEmpty(calId)) {
            fileModel = toCalendarDownloadEntity(file);
        } else {
            fileModel = toDownloadEntity(file);
        }

        YYWCloudOfficeApplication.getInstance().getDownloader().download(fileModel, false, this, false);
    }

    private void downloadEntry(AttachFile file) {
        FileModel2 fileModel;
        if (!TextUtils.isEmpty(calId)) {
            fileModel = toCalendarDownloadEntity(file);
        } else {
            fileModel = toDownloadEntity(file);
        }

        YYWCloudOfficeApplication.getInstance().getDownloader().download(fileModel, false, this, false);
    }

    private FileModel2 toDownloadEntity(AttachFile file) {
        FileModel2 fileModel = new FileModel2();

        fileModel.setPickCode(file.pickCode);
        fileModel.setSize(file.fileSize);
        fileModel.setName(file.fileName);
        fileModel.setGroupId(groupId);
        fileModel.setDownloadFrom(1);
        fileModel.setSearchId(file.schId);
        fileModel.setFileId(file.fileId);
        fileModel.setSearchType(file.schType);
        fileModel.setSha1(file.sha1);
        fileModel.setParentId(file.pid);

        return fileModel;
    }

    private FileModel2 toCalendarDownloadEntity(AttachFile file) {
        FileModel2 fileModel = new FileModel2();

        fileModel.setPickCode(file.pickCode);
        fileModel.setSize(file.fileSize);
        fileModel.setName(file.fileName);
        fileModel.setGroupId(groupId);
        fileModel.setDownloadFrom(7);
        // The search id packs three fields separated by "|", and an empty creator or reply id
        // becomes the literal "NULL", so all three slots are always present. For example, cal_id
        // "c1", no creator and reply id "u2" give "c1|NULL|u2".
        fileModel.setSearchId(file.cal_id + "|" + (TextUtils.isEmpty(createUserId) ? "NULL" : createUserId) + "|" + (TextUtils.isEmpty(replyUserId) ? "NULL" : replyUserId));
        fileModel.setFileId(file.fileId);
        fileModel.setSha1(file.sha1);
        fileModel.setParentId(file.pid);

        return fileModel;
    }

    private ItemGroup buildPictureList(List<AttachFile> list, AttachFile item) {
        List<AttachFile> pictureList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AttachFile file = list.get(i);
            if (FileUtils.isImageFile(file.fileName) && !TextUtils.isEmpty(file.getThumb())) {
                pictureList.add(file);
            }
        }

        // The list only holds images that have a thumbnail. If the tapped image has none, this
        // returns null.
        final int index = pictureList.lastIndexOf(item);
        if (index == -1) {
            return null;
        }

        return new ItemGroup(index, pictureList);
    }

    public void onAttachmentSelected(int position, final AttachFile file) {
        openAttachment(file);
    }

    protected void openAttachment(final AttachFile file) {
        file.setAllowNetwork(0);
        // The source context is written onto the file before it is opened, so the download screen
        // can resolve it.
        if (fromType == 2) {
            file.cal_id = calId;
            file.create_user_id = createUserId;
            file.cal_reply_id = parentPid;
        } else if (fromType == 3) {
            file.schId = scheduleCalId;
        } else if (fromType == 1) {
            file.schId = scheduleId;
        }

        final String extName = MimeTypes.getExtension(file.getFileName());
        if (FileUtils.isCommonAudio(extName)) {
            playMusic(file);
            return;
        }

        if (FileUtils.isDocumentFile(file.getFileName())) {

            // A document already in the cloud opens directly. Otherwise the user picks between
            // opening it and downloading it.
            if (FileUtils.isCloudFileExists(file.getPickCode())) {
                DownloadActivity.startDownloadWithMode(this, false, groupId, file, fromType);
                return;
            }

            FileUtils.FileMenuCallback callback = new FileUtils.FileMenuCallback() {
                @Override
                public void onPrimaryAction() {
                    DownloadActivity.startDownloadWithMode(TaskAttachmentListActivity.this,
                            false,
                            groupId,
                            file,
                            fromType);
                }

                @Override
                public void onSecondaryAction() {
                    downloadEntry(file);
                }
            };
            FileUtils.showFileActionMenu(mListView, this, callback);
        } else
            DownloadActivity.startDownloadWithMode(this, false, groupId, file, fromType);
    }

    private void playMusic(AttachFile file) {
        MusicRequest musicRequest = new MusicRequest();
        musicRequest.setPickCode(file.getPickCode());
        musicRequest.setMusicName(file.getFileName());
        // The activity's group id wins, and the file's own gid is used only when the activity has
        // none.
        musicRequest.setGid(TextUtils.isEmpty(groupId) ? file.getGid() : groupId);

        // Music source 7 is for calendar files, 1 for task files with a schedule type, and 3 for
        // personal files.
        if (!TextUtils.isEmpty(file.getCalId())) {
            musicRequest.setFrom(7);
            musicRequest.setCalId(file.getCalId());
            musicRequest.setCalReplyId(file.getCalReplyId());
            musicRequest.setCreateUserId(file.getCreateUserId());
        } else {
            if (file.getSchType() != 0) {
                musicRequest.setFrom(1);
                musicRequest.setSchType(file.getSchType());
                musicRequest.setSchId(file.getSchId());
            } else {
                musicRequest.setFrom(3);
                musicRequest.setIsPersonal(1);
            }
        }

        MusicPlayDetailActivity.start(this, musicRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The observer added here is removed in onPause under the same filter name, so the two
        // calls must keep using the same key.
        UploadTaskCache.registerObserver(this, getFilterName());
        // The upload bar shows only while this filter still has active uploads.
        if (UploadTaskCache.getActiveFiles(getFilterName()).size() <= 0) {
            uploadBar.setVisibility(View.GONE);
        } else {
            uploadBar.setVisibility(View.VISIBLE);
            uploadBarFragment.updateUploadBar(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UploadTaskCache.unregisterObserver(this, getFilterName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (attachmentData != null) {
            attachmentData = null;
        }
        // Detaches the presenter so late results no longer reach this activity.
        presenter.detach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (showAddFileMenu) {
            getMenuInflater().inflate(R.menu.l, menu);
            addMenuItem = menu.findItem(R.id.action_add);
            // menu clicks are throttled to one per second
            com.jakewharton.rxbinding.view.RxMenuItem.clicks(addMenuItem).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> {
                // The chooser stays closed while this schedule still has unfinished uploads.
                if (!UploadTaskCache.isAllFinished(scheduleId)) {
                    ToastUtils.showWithType(this, getString(R.string.u5), 3);
                    return;
                }
                openFileChooser();
            });
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // addMenuItem is assigned only when the menu was inflated, so it is touched only under the
        // same flag.
        if (showAddFileMenu && menu != null) {
            addMenuItem.setVisible(editable);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 111) {
            openFileChooser();
        }
        return super.onOptionsItemSelected(item);
    }

    private void openFileChooser() {
        FileListChoiceBaseActivity.Builder builder =
                new FileListChoiceBaseActivity.Builder(this)
                        .setChoiceLimit(3)
                        .setChoiceCategory(TAG)
                        .setGid(groupId)
                        .setSchId(getFilterName())
                        .setSchType(getFilterType())
                        .setChoiceSelected(adapter.getAttachmentItems())
                        .setChoiceMaxSize(1024L * 1024L * 1024L * 1024L)
                        .setChoiceMode(115)
                        .setFileParamsMode(true)
                        .setTargetActivity(FileListChoicePagerActivity.class);

        if (fromType == 2) {
            builder.setCalId(calId).setCreateUserId(createUserId);
        } else if (fromType == 3) {
            // Notes reuse the note id as the calendar id and switch the schedule key to the shared
            // note key.
            builder.setNid(scheduleCalId).setCalId(scheduleCalId).setShowPlusOption(false).setSchId(UploadTaskCache.tagNoteKey);
        }

        builder.startForResult(CHOICE_REQ);
    }

    private StringBuilder buildSelectionText(FileEvent event) {
        StringBuilder builder = new StringBuilder();
        // hasChanges is reset on every call, and callers read it right after. Call this before
        // checking hasChanges.
        hasChanges = false;
        if (event == null || event.filterSelected() == null || event.filterSelected().isEmpty()) {
            return builder;
        }

        List<FileModel2> selected = event.filterSelected();
        int count = selected.size();
        if (count > 0) {
            List<String> newFiles = new ArrayList<>();
            // The selection is walked from last to first. Entries without a file id are written
            // straight into the builder, each with a trailing comma. Entries with a file id are
            // collected and appended at the end, joined by commas. For example, [x(no id), y(id),
            // z(no id)] gives "z,x,y".
            for (int i = count - 1; i >= 0; i--) {
                FileModel2 file = selected.get(i);
                if (!TextUtils.isEmpty(file.getFileId())) {
                    // Any selected entry with a file id counts as a change.
                    hasChanges = true;
                    newFiles.add(file.getFileName());
                } else {
                    builder.append(file.getFileName());
                    builder.append(",");
                }
            }
            builder.append(TextUtils.join(",", newFiles));
            // A different count from the loaded list also counts as a change. This reads
            // attachmentData, so it expects setFilterItem to have run at least once before any
            // FileEvent or filter result arrives.
            if (attachmentData.attachList.size() != count && !hasChanges) {
                hasChanges = true;
            }
        }

        return builder;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CHOICE_REQ) {
            // When the screen was opened only to add files, it closes after a successful pick.
            if (showAddFile) {
                finish();
            }
        }
    }

    /**
     * Each source reloads through its own presenter call, passing the flag on. Schedules also ask
     * the calendar to refresh.
     */
    public void onEventMainThread(BoolFlag flag) {
        EventBus.getDefault().post(new ToggleEvent());
        if (fromType == 1) {
            presenter.loadTaskDetail(groupId, flag.enabled);
        } else if (fromType == 2) {
            presenter.saveTaskDetail(calId, createUserId, replyUserId, groupId, parentPid, "", "", flag.enabled);
            CalendarRefreshEvent.post();
        } else if (fromType == 3) {
            presenter.loadTaskStatus(scheduleCalId, flag.enabled);
        }
    }

    public void onEventMainThread(FileEvent event) {
        lastResult = event;
        List<String> timeList = new ArrayList<>();
        List<FileModel2> newFiles = new ArrayList<>();
        // Only items with a file id are sent as new files. Items without one are handled through
        // the pick-code path below.
        for (final FileModel2 file : event.filterItems()) {
            if (!TextUtils.isEmpty(file.getFileId())) {
                timeList.add(file.getFileId());
            }
        }

        if (event.fileDirs != null && event.fileDirs.size() > 0) {
            // The pending upload directories are replaced by the event's directories, or cleared
            // when it has none.
            uploadList.clear();
            uploadList.addAll(0, event.fileDirs);
        } else {
            uploadList.clear();
        }

        StringBuilder builder = buildSelectionText(event);

        if (!timeList.isEmpty()) {
            if (fromType == 3) {
                List<AttachFile> attachFiles = adapter.getItems();
                List<FileModel2> fileModel2List = event.filterItems();
                // For notes, chosen files whose sha1 matches an existing attachment are dropped.
                // The j-- keeps the inner index on the element that slid into the removed slot.
                // This edits the list returned by event.filterItems() in place, and that same list
                // is then saved.
                for (int i = 0; i < attachFiles.size(); i++) {
                    AttachFile mAttachFile = attachFiles.get(i);
                    for (int j = 0; j < fileModel2List.size(); j++) {
                        FileModel2 fileModel2 = fileModel2List.get(j);
                        if (mAttachFile.sha1.equals(fileModel2.getSha1())) {
                            fileModel2List.remove(j);
                            j--;
                        }
                    }
                }
                if (!fileModel2List.isEmpty()) {
                    saveNewAttachments(fileModel2List);
                }
            } else {
                // Tasks and schedules send every chosen file id as one batch. Notes only send the
                // files that are not already attached.
                presenter.batchUpdate(timeList, groupId);
            }
        } else {
            if (builder.length() > 0) {
                String joinName = builder.toString();
                if (joinName.endsWith(",")) {
                    // Removes the single trailing comma. builder.length() equals joinName's length
                    // here because joinName was just taken from the builder.
                    joinName = joinName.substring(0, builder.length() - 1);
                }
                if (hasChanges) {
                    if (fromType == 1) {
                        presenter.moveTask(joinName, groupId);
                    } else if (fromType == 2) {
                        presenter.moveTaskToFolder(groupId, calId, joinName, createUserId, false);
                        CalendarRefreshEvent.post();
                    } else if (fromType == 3) {
                        Set<String> refNames = null;
                        String shareType = "";
                        // For notes, the change direction comes from comparing chosen items plus
                        // directories with the current list size. More means new pick codes are
                        // added, fewer means missing ones are deleted. Equal counts return early,
                        // so this branch neither shares nor finishes.
                        int chosenCount = event.getItems().size() + (event.fileDirs == null ? 0 : event.fileDirs.size());
                        if (chosenCount > adapter.getCount()) {
                            refNames = collectIds(event.getItems(), true);
                            shareType = "add";
                        } else if (chosenCount < adapter.getCount()) {
                            refNames = collectIds(event.getItems(), false);
                            shareType = "del";
                        } else {
                            return;
                        }
                        if (refNames != null && refNames.size() > 0) {
                            presenter.shareToNote(groupId, scheduleCalId, TextUtils.join(",", refNames), shareType);
                        }
                    }
                }
            } else if (event.fileDirs == null || event.fileDirs.size() <= 0) {
                if (hasChanges) {
                    if (this.fromType == 1) {
                        presenter.moveTask("", this.groupId);
                    } else if (this.fromType == 2) {
                        presenter.moveTaskToFolder(this.groupId, this.calId, "", createUserId, false);
                        CalendarRefreshEvent.post();
                    }
                } else if (this.fromType == 3) {
                    Set<String> refNames = collectIds(event.getItems(), false);
                    if (refNames != null && refNames.size() > 0) {
                        presenter.shareToNote(this.groupId, this.scheduleCalId, TextUtils.join(",", refNames), "del");
                    }
                }
                if (showAddFile) {
                    finish();
                }
            }
        }
    }

    /**
     * With ishas set, this returns the pick codes in the given list that are not yet shown.
     * Otherwise it returns the pick codes shown that are absent from the list. When the list is
     * empty, every shown pick code is returned.
     */
    public Set<String> collectIds(List<FileModel2> list, boolean ishas) {
        Set<String> names = new HashSet<>();
        Set<String> compareSet = new HashSet<>();
        if (ishas) {
            for (AttachFile file : adapter.getItems()) {
                names.add(file.getPickCode());
            }
            for (FileModel2 file : list) {
                if (!names.contains(file.getPickCode())) {
                    compareSet.add(file.getPickCode());
                }
            }
        } else {
            for (FileModel2 file : list) {
                names.add(file.getPickCode());
            }
            for (AttachFile file : this.adapter.getItems()) {
                if (!names.contains(file.getPickCode()) || names.size() == 0) {
                    compareSet.add(file.getPickCode());
                }
            }
        }
        return compareSet;
    }

    public void saveNewAttachments(List<FileModel2> list) {
        presenter.shareListToNote(list, new NoteDetailCallback.Listener() {
            @Override
            public void onSuccess(PickCodeResponse pickCodeResponse) {
                if (pickCodeResponse.isSuccess()) {
                    if (pickCodeResponse.getPickCodes() == null || pickCodeResponse.getPickCodes().size() <= 0) {
                        return;
                    }
                    // The presenter call is posted to the main looper so it runs on the UI thread
                    // whichever thread delivered the response. An empty pick code list sends
                    // nothing.
                    new Handler(Looper.getMainLooper()).post(() -> shareResult(pickCodeResponse));
                }
            }

            @Override
            public void onError(int code, String message) {

            }

            private void shareResult(PickCodeResponse pickCodeResponse) {
                presenter.shareToNote(groupId, scheduleCalId, TextUtils.join(",", pickCodeResponse.getPickCodes()), "add");
            }
        });
    }

    public void onEventMainThread(NoteTaskEvent event) {
        setTaskModel(event.getTask());
    }

    @Override
    public void setFilter(FileListResponse2 result) {
        if (!result.isSuccess()) {
            EventBusUtil.post(result);
            ToastUtils.showWithType(TaskAttachmentListActivity.this, result.getMessage(), 2);
            return;
        }
        // Builds the returned pick codes comma-separated with no trailing comma. For example, [p,
        // q] gives "p,q".
        StringBuilder builder = new StringBuilder();
        List<AttachmentLoadItem> fileList = result.getFiles();
        for (int i = 0; i < fileList.size(); i++) {
            builder.append(fileList.get(i).getPickCode());
            if (i < fileList.size() - 1) {
                builder.append(",");
            }
        }
        StringBuilder selection = buildSelectionText(lastResult);
        selection.append(",");
        selection.append(builder);
        // The merged list is sent only when it differs from the cached baseline for this filter
        // name, which avoids re-sending an unchanged list. Notes never take this path.
        if (selection.length() > 0 && !(selection.toString().equals(TaskActionPresenter.cache.get(this.getFilterName())))) {
            if (this.fromType == 1) {
                presenter.moveTask(selection.toString(), this.groupId);
            } else if (this.fromType == 2) {
                presenter.moveTaskToFolder(this.groupId, this.calId, selection.toString(), createUserId, false);
            }
        }
    }

    /**
     * Returns the source type (1 task, 2 schedule, 3 note) rather than an item count.
     */
    @Override
    public int getCount() {
        return this.fromType;
    }

    @Override
    public String getOwner() {
        return this.calId;
    }

    @Override
    public String getStatus() {
        return this.scheduleCalId;
    }

    @Override
    public String getLabel() {
        return this.createUserId;
    }

    @Override
    public int getFilterType() {
        return this.scheduleType;
    }

    @Override
    public String getFilterName() {
        // Notes always file their uploads under the shared note key. Other sources use the
        // schedule id.
        if (this.fromType == 3) {
            return UploadTaskCache.tagNoteKey;
        }
        return scheduleId;
    }

    @Override
    public String getSortKey() {
        return parentPid;
    }

    @Override
    public void setTaskModel(EmptyResult task) {
        loadDialog.dismiss();
        if (task.isSuccess()) {
            if (task != null && task.getMessage() != null && !"".equals(task.getMessage())) {
                ToastUtils.showWithType(this, task.getMessage(), 1);
            }
            EventBus.getDefault().post(new ToggleEvent());
            if (fromType == 1) {
                presenter.loadTaskDetail(groupId, true);
            } else if (fromType == 2) {
                presenter.saveTaskDetail(calId, createUserId, replyUserId, groupId, parentPid, "", "", true);
                CalendarRefreshEvent.post();
            } else if (fromType == 3) {
                presenter.loadTaskStatus(scheduleCalId, true);
            }
        } else if (task.getCode() == 0) {
            ToastUtils.showNoNetwork(this);
        } else if (task.getCode() != 409) {
            ToastUtils.showErrorWithCode(TaskAttachmentListActivity.this, groupId, task.getCode(), task.getMessage());
        }
    }

    @Override
    public void showTask(TaskResult task) {
        // The saved reorder is applied only when the server succeeds. The loading dialog closes
        // either way.
        if (task.state) {
            if (fileList != null) {
                adapter.replaceItems(fileList);
            }
            EventBus.getDefault().post(new ToggleEvent());
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), getString(R.string.bqw), 1);
        } else {
            ToastUtils.showWithType(TaskAttachmentListActivity.this, task.getMessage(), 2);
        }
        applyFilter();
    }

    @Override
    public void setFilterItem(AttachListResult attachment, boolean needUpdate) {
        loadDialog.dismiss();
        attachmentData = attachment;
        int type = this.fromType;

        adapter.replaceItems(attachment.attachList);
        // The title shows the count only when it is positive.
        if (attachment.count <= 0) {
            setTitle(getString(R.string.ay6));
        } else {
            setTitle(getString(R.string.ay6) + "(" + attachment.count + ")");
        }

        mListView.setVerticalScrollBarEnabled(false);
        String size = getString(R.string.u3,
                String.valueOf(attachment.count), attachment.sizeStr);

        mInfoTv.setText(size);

        EventBus.getDefault().post(new ScheduleList(attachment.attachList));
        if (needUpdate && UploadTaskCache.countPending(scheduleId) <= 0) {
            int count = attachment.attachList.size();
            StringBuilder builder = new StringBuilder();

            for (int i = count - 1; i >= 0; i--) {
                builder.append(attachment.attachList.get(i).getPickCode());
                builder.append(",");
            }
            // The cache entry is the list's pick codes in reverse list order, each followed by a
            // comma. For example, items [a, b] are stored as "b,a,". It is written only when the
            // caller asked for an update and no uploads for this schedule are pending, so a
            // half-finished upload batch never becomes the saved baseline.
            TaskActionPresenter.cache.put(getFilterName(), builder.toString());
        }

        if (!attachment.isSuccess()) {
            ToastUtils.show(this, attachment.getMessage());
        }

        updateEmptyView();
    }

    @Override
    public void resetFilter() {
        loadDialog.show();
    }

    @Override
    public void applyFilter() {
        loadDialog.dismiss();
    }

    @Override
    public void onFileRenamed(MessageItem task, String newName) {
        Logger.debug("task start:" + task);
        TaskUploadBarFragment.showUploadBar(this, getFilterName(), uploadBar, uploadBarFragment, task);
    }

    @Override
    public void onFileDeleted(MessageItem item, String nid) {
        Logger.debug("task fail:" + item);
        TaskUploadBarFragment.showUploadBar(this, getFilterName(), uploadBar, uploadBarFragment, item);
    }

    @Override
    public void onUploadTaskCreated(MessageItem messageItem, UploadInfo progress, String nid) {
        TaskUploadBarFragment.showUploadBar(this, getFilterName(), uploadBar, uploadBarFragment, messageItem);
    }

    @Override
    public void onFileMoved(MessageItem task, String nid) {
        TaskUploadBarFragment.showUploadBar(this, getFilterName(), uploadBar, uploadBarFragment, task);
    }

    @Override
    public void onFileCopied(MessageItem task, String nid) {
        TaskUploadBarFragment.showUploadBar(this, getFilterName(), uploadBar, uploadBarFragment, task);
        StringBuffer builder = new StringBuffer();
        String str = TaskActionPresenter.cache.get(getFilterName());
        if (str != null && task.getPickCode() != null) {
            builder.append(str);
            int index = builder.indexOf(task.getPickCode());
            if (index >= 0) {
                Logger.debug("task delete:" + index);
                Logger.debug("task delete:" + (task.getPickCode().length() + 1));
                Logger.debug("task delete old:" + builder);
                // This removes the pick code together with the comma after it, which depends on
                // the cache format written in setFilterItem. For example, removing "b" from "b,a,"
                // leaves "a,". The shortened list is then sent back through the path that matches
                // fromType.
                builder.delete(index, index + task.getPickCode().length() + 1);
                Logger.debug("task delete new:" + builder);
                if (fromType == 1) {
                    presenter.moveTask(builder.toString(), this.groupId);
                } else if (fromType == 2) {
                    presenter.moveTaskToFolder(this.groupId, this.calId, builder.toString(), this.createUserId, false);
                } else if (fromType == 3) {
                    presenter.shareToNote(this.groupId, this.scheduleCalId, builder.toString(), "del");
                }
            }
        }
    }

    /**
     * The list and the empty view are never visible at the same time.
     */
    public void updateEmptyView() {
        if (adapter.getCount() > 0) {
            mEmpty.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gn;
    }

    @Override
    protected int getTitleResId() {
        return R.string.ay6;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

}
