package com.melverel.cloudoffice.UI.Task.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback2.FileOperationListener;
import com.melverel.cloudoffice.UI.File.fragment.TaskUploadBarFragment;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.Adapter.AttachmentAdapter;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.event.CountEvent2;
import com.melverel.cloudoffice.UI.Task.event.NamedCount;
import com.melverel.cloudoffice.UI.Task.event.UploadBatch;
import com.melverel.cloudoffice.UI.Task.event.UploadTask;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class TaskAttachmentPublishActivity extends BaseActivity implements FileOperationListener {

    public static final String TAG = TaskAttachmentPublishActivity.class.getSimpleName();

    @BindView(R.id.list_attachment)
    ListView mListView;

    @BindView(R.id.attachment_info)
    TextView mInfoTv;

    @BindView(R.id.upload_bar)
    View uploadBar;

    @BindView(R.id.tv_empty_file)
    View mEmpty;

    List<FileModel2> fileModels;

    FileEvent fileEvent;
    String tag;

    ArrayList<UploadInfo> uploadModels = new ArrayList<UploadInfo>();
    private AttachmentAdapter adapter;

    TaskUploadBarFragment uploadBarFragment;

    private String uploadServiceTag;
    boolean skipReload;

    public static void start(Context context, FileEvent fileEvent, ArrayList<AttachFile> attachments, String tag) {
        start(context, fileEvent, attachments, tag, UploadTaskCache.taskKey);

    }

    /**
     * The event and list go through MemoryCache under fixed keys rather than the intent, so only
     * one instance's data is held at a time; onDestroy removes "fileevent" but leaves "filelist".
     */
    public static void start(Context context, FileEvent fileEvent, ArrayList<AttachFile> attachments, String tag, String uploadServiceTag) {
        MemoryCache.getInstance().put("fileevent", fileEvent);
        MemoryCache.getInstance().put("filelist", attachments);
        Intent intent = new Intent(context, TaskAttachmentPublishActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("taskUploadServiceTag", uploadServiceTag);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        readIntentAndEvents();
        initViews();
        // A non-empty cached list is shown as is; only an empty cached list triggers
        // loadAttachments. With no cached list at all, nothing is loaded until a FileEvent
        // arrives.
        if (MemoryCache.getInstance().get("filelist") != null) {
            attachments = (List<AttachFile>) MemoryCache.getInstance().get("filelist");
            if (attachments.size() > 0) {
                adapter.clearItems();
                adapter.replaceItems(attachments);
                addUploadModels();
                refreshTimes();
                updateTitle(attachments.size());
            } else {
                loadAttachments();
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MemoryCache.getInstance().remove("fileevent");

    }

    @Override
    public void navigateBack() {
        // Saves the list back only when non-empty, so leaving with zero attachments keeps whatever
        // list was cached before.
        if (attachments.size() > 0) {
            MemoryCache.getInstance().put("filelist", attachments);

        }
        super.navigateBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so upload callbacks reach this screen
        // only while it is in the foreground.
        UploadTaskCache.registerObserver((FileOperationListener) this, uploadServiceTag);

        if (UploadTaskCache.getActiveFiles(uploadServiceTag).size() <= 0) {
            uploadBar.setVisibility(View.GONE);
        } else {
            uploadBar.setVisibility(View.VISIBLE);
            uploadBarFragment.updateUploadBar(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UploadTaskCache.unregisterObserver(this, uploadServiceTag);
    }

    private void readIntentAndEvents() {
        if (getIntent() != null) {
            tag = getIntent().getStringExtra("tag");
            uploadServiceTag = getIntent().getStringExtra("taskUploadServiceTag");
        }
        // Fills uploadModels from the event's fileDirs before the views exist; onCreate's
        // cached-list path relies on this state.
        fileEvent = (FileEvent) MemoryCache.getInstance().get("fileevent");
        if (fileEvent != null) {
            fileModels = fileEvent.getItems();
            List<UploadInfo> dirs = new ArrayList<UploadInfo>();
            dirs.addAll(fileEvent.fileDirs);
            this.uploadModels.clear();
            uploadModels.addAll(dirs);

        }

    }

    private void initViews() {
        uploadBarFragment = (TaskUploadBarFragment) getSupportFragmentManager().findFragmentById(R.id.detail);
        adapter = new AttachmentAdapter(this);
        mListView.setAdapter(adapter);

        mListView.setOnItemLongClickListener((parent, view, position, id) -> {
            AttachFile target = attachments.get(position);
            new AlertDialog.Builder(TaskAttachmentPublishActivity.this).setMessage(R.string.avm).setPositiveButton(R.string.c0_, (dialog, which) -> {
                // The item is taken at long click and its index is looked up again when confirmed,
                // since the list may have changed while the dialog was open.
                int index = attachments.indexOf(target);
                if (index < 0) {
                    return;
                }
                AttachFile attachFile = attachments.get(index);
                // from 0 marks an entry built from a FileModel2 and from 2 one built from an
                // upload; the source list removed from must match.
                if (attachFile.from == 0) {
                    removeFileModel(attachFile.fileName);
                } else if (attachFile.from == 2) {
                    cancelUpload(attachFile.fileName);
                    removeUploadModel(attachFile.fileName);

                }

                // Count is taken before removal so the title shows the size after this deletion.
                int ac = attachments.size() - 1;

                // Set before posting so the FileEvent this screen receives back is ignored once
                // instead of rebuilding the list it just changed.
                skipReload = true;
                adapter.removeItemAt(index);
                attachments.remove(index);

                updateTitle(ac);

                // The adapter item and the attachments entry are removed at the same position, so
                // both lists must stay in the same order.
                FileEvent.postWithDirs(tag, fileModels, uploadModels, 3);


            }).setNegativeButton(R.string.a6l, (dialog, which) -> {
            }).show();
            return true;
        });
        mListView.setVerticalScrollBarEnabled(false);
    }


    /**
     * Recomputes the relative time text for every attachment, then refreshes the adapter once at
     * completion; errors are ignored.
     */
    void refreshTimes() {
        Observable.from(attachments).subscribe(TaskAttachmentPublishActivity::formatTime, TaskAttachmentPublishActivity::noOp, this::refreshAdapter);

    }

    private static void formatTime(AttachFile attachFile) {
        attachFile.timeStr = DateFormatUtil.getInstance().formatTimeAgoShort(attachFile.thisTime) + "";
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void updateTitle(int count) {

        // A count of zero shows the bare title; otherwise the count is appended, e.g. 3 gives the
        // title followed by "(3)".
        setTitle(count == 0 ? getString(R.string.ay6) : getString(R.string.ay6) + "(" + count + ")");
        String info = "包含" + (count) + "个文件";
        mInfoTv.setText(info);
        updateEmptyView();

    }


    /**
     * Matches on file name, so with duplicate names the last match is the one removed.
     */
    private void removeFileModel(String key) {
        FileModel2 deleteModel = null;
        for (FileModel2 model : fileModels) {
            if (model.getFileName().equals(key)) {
                deleteModel = model;
            }
        }

        if (deleteModel != null) {
            fileModels.remove(deleteModel);
        }
    }

    private void removeUploadModel(String key) {
        UploadInfo deleteModel = null;
        for (UploadInfo model : uploadModels) {
            if (model.getFileName().equals(key)) {
                deleteModel = model;
            }
        }

        if (deleteModel != null) {
            uploadModels.remove(deleteModel);
        }
    }

    /**
     * Removes the item from the shared upload list for this service tag and posts an UploadTask,
     * so other listeners drop it as well.
     */
    private void cancelUpload(String key) {
        if (UploadTaskCache.fileLists.get(uploadServiceTag) != null) {
            List<MessageItem> uploadList = UploadTaskCache.fileLists.get(uploadServiceTag);

            MessageItem deleteItem = null;
            for (MessageItem item : uploadList) {
                if (item.getFileName().equals(key)) {
                    deleteItem = item;
                }
            }
            if (deleteItem != null) {
                uploadList.remove(deleteItem);
                EventBus.getDefault().post(new UploadTask(deleteItem, UploadTask.defaultType));
            }
        }
    }

    // True when an attachment with the same key is already in the list.
    private boolean containsAttachment(AttachFile attachFile) {
        // The result is passed through a field, so this relies on the scan over attachments
        // finishing before the return.
        duplicateFound = false;
        Observable.from(attachments).subscribe(o -> markDuplicate(attachFile, o));

        return duplicateFound;


    }

    private void markDuplicate(AttachFile attachFile, AttachFile o) {
        // The comparison uses the key string from buildKey stored in hashCode, not
        // Object.hashCode.
        if (o.hashCode.equals(attachFile.hashCode)) {
            duplicateFound = true;

        }
    }

    boolean duplicateFound = false;

    List<AttachFile> attachments = new ArrayList<AttachFile>();
    boolean loaded = false;

    /**
     * Rebuilds the list from the latest FileEvent: file models first, then finished uploads, then
     * removes entries whose key no longer matches any source.
     */
    private void loadAttachments() {

        if (fileEvent == null) {
            return;
        }
        fileModels = fileEvent.getItems();

        List<UploadInfo> dirs = new ArrayList<UploadInfo>();

        dirs.addAll(fileEvent.fileDirs);
        this.uploadModels.clear();

        uploadModels.addAll(dirs);

        if (uploadModels != null && uploadModels.size() > 0) {
            CalendarUtils.reportEvent("aaaa", " fileModels 长度 " + fileModels.size());
        }
        // Each new entry is inserted at index 0, so the newest entries appear at the top.
        if (fileModels != null && fileModels.size() > 0) {
            addFileModels();
        }

        addUploadModels();
        // The adapter is replaced before filtering, because removeIfNotKept resets it again for
        // each entry it drops.
        adapter.replaceItems(attachments);
        filterAttachments();

        refreshTimes();
        setTitle(getString(R.string.ay6) + "(" + attachments.size() + ")");
        updateTitle(attachments.size());
        updateEmptyView();
    }

    // Drops attachments whose key no longer matches any file model or upload model.
    private void filterAttachments() {
        // Each entry's keep flag is cleared, then set if any file or upload model builds the same
        // key; entries left unkept are removed and their uploads cancelled.
        Observable.from(attachments).flatMap(TaskAttachmentPublishActivity::resetKeep).flatMap(this::markKeep).subscribe(this::removeIfNotKept);

    }

    private static Observable<AttachFile> resetKeep(AttachFile attachFile) {
        attachFile.keep = false;
        return Observable.just(attachFile);
    }

    private Observable<AttachFile> markKeep(AttachFile attachFile) {

        // Scans the keys of every file model and upload model; a match sets keep on this
        // attachment.
        Observable.merge(
                Observable.from(fileModels).map(this::buildKey),
                Observable.from(uploadModels).map(this::buildKey)
        ).subscribe(new Subscriber() {
            @Override

            public void onNext(Object o) {
                String s = (String) o;
                CalendarUtils.reportEvent("aaaa", "onNext s1 " + s);
                if (s.equals(attachFile.hashCode)) {
                    attachFile.keep = true;
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }
        });
        // The emission moves to a computation thread and is observed on the Android main thread,
        // so removal and adapter updates run on the UI thread.
        return Observable.just(attachFile)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void removeIfNotKept(AttachFile attachFile) {
        CalendarUtils.reportEvent("aaaa", " s1 " + attachFile.fileName + attachFile.keep);
        if (!attachFile.keep) {
            attachments.remove(attachFile);
            cancelUpload(attachFile.fileName);
            adapter.replaceItems(attachments);
            updateTitle(attachments.size());
        }
    }

    private void addFileModels() {
        Observable.from(fileModels).subscribe(this::addFileModel);

    }

    private void addFileModel(FileModel2 fileModel) {
        AttachFile attachFile = new AttachFile();
        attachFile.fileName = fileModel.getFileName();
        attachFile.fileSizeStr = FileUtils.formatFileSize(fileModel.getFileSize());
        attachFile.fileIcon = fileModel.getIco();
        attachFile.setThumb(fileModel.getIco());
        attachFile.atime = fileModel.getAtime();
        attachFile.thisTime = new Date().getTime();

        attachFile.timeStr = DateFormatUtil.getInstance().formatTimeAgoShort(attachFile.thisTime) + "";
        attachFile.fileId = fileModel.getFileId();

        attachFile.from = 0;
        attachFile.hashCode = buildKey(fileModel);
        attachFile.addTime = new Date().getTime();
        attachFile.fileState = fileModel.getState();


        // New entries whose key is already listed are skipped, which keeps repeated events from
        // adding duplicates.
        if (!containsAttachment(attachFile)) {
            attachments.add(0, attachFile);
        }
    }

    private void addUploadModels() {
        if (UploadTaskCache.fileLists.get(uploadServiceTag) != null) {
            List<MessageItem> uploadList = UploadTaskCache.fileLists.get(uploadServiceTag);
            for (MessageItem fileModel : uploadList) {
                // Only finished uploads become attachments; ones still in progress are left to the
                // upload bar.
                if (fileModel.isFinished()) {
                    CalendarUtils.reportEvent("aaaa", " UploadFile fileModel " + fileModel.toString());
                    addUploadModel(fileModel);

                }
            }

        }
    }


    private void addUploadModel(MessageItem fileModel) {
        AttachFile attachFile = new AttachFile();
        attachFile.fileName = fileModel.getFileName();
        attachFile.fileSizeStr = fileModel.getFileSize();
        attachFile.from = 2;
        attachFile.setThumb("file:///" + fileModel.getFilePath());
        attachFile.thisTime = new Date().getTime();
        attachFile.timeStr = DateFormatUtil.getInstance().formatTimeAgoShort(attachFile.thisTime) + "";
        attachFile.hashCode = buildKey(fileModel);
        attachFile.fileState = fileModel.getStatus();
        Logger.debug("time:" + fileModel.getTime());


        attachFile.addTime = new Date().getTime();
        // Unlike addFileModel, this also inserts into the adapter directly, keeping the adapter
        // and the list in step without a full replace.
        if (!containsAttachment(attachFile)) {
            adapter.insertItem(0, attachFile);
            attachments.add(0, attachFile);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem backItem = menu.add(0, 111, 0, R.string.dj);
        backItem.setIcon(R.drawable.a5n);
        MenuItemCompat.setShowAsAction(backItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 111) {
            // The menu item with id 111 sends the current upload models for this tag as one batch.
            UploadBatch batch = new UploadBatch(tag, uploadModels);
            EventBus.getDefault().post(batch);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the identity key used for deduplication and filtering. An upload becomes "uoload_" +
     * path + "_" + size, e.g. "uoload_/a.txt_12"; a file model becomes "filemodel_" + name + "_" +
     * sha1.
     */
    private String buildKey(Object object) {
        StringBuilder builder = new StringBuilder();

        if (object instanceof MessageItem) {
            MessageItem fileModel = (MessageItem) object;
            // MessageItem and UploadInfo share this prefix and format, so a finished upload
            // matches its UploadInfo when they have the same path and size.
            builder.append("uoload_");
            builder.append(fileModel.getFilePath());
            builder.append("_");
            builder.append(fileModel.getFileSize());

        } else if (object instanceof UploadInfo) {
            UploadInfo dir = (UploadInfo) object;

            builder.append("uoload_");
            builder.append(dir.getFilePath());
            builder.append("_");
            builder.append(dir.getFileSize());
        } else if (object instanceof FileModel2) {
            FileModel2 fileModel = (FileModel2) object;
            builder.append("filemodel_");
            builder.append(fileModel.getFileName());
            builder.append("_");
            builder.append(fileModel.getSha1());
        } else {
            builder.append("other_");
            builder.append(object.hashCode());

        }
        CalendarUtils.reportEvent("aaaa", " key is " + builder.toString());

        return builder.toString();
    }


    /**
     * Skips exactly one reload after a local delete and then clears the flag, so the next event
     * reloads as usual.
     */
    public void onEventMainThread(FileEvent event) {
        this.fileEvent = event;
        if (!skipReload) {
            loadAttachments();

        }
        skipReload = false;

    }


    @Override
    public void onFileRenamed(MessageItem item, String targetPath) {
        Logger.debug("task start:" + item);
        TaskUploadBarFragment.showUploadBar(this, uploadServiceTag, uploadBar, uploadBarFragment, item);

    }

    @Override
    public void onFileDeleted(MessageItem item, String fileLocalPath) {
        Logger.debug("task fail:" + item);
        TaskUploadBarFragment.showUploadBar(this, uploadServiceTag, uploadBar, uploadBarFragment, item);
        EventBus.getDefault().post(new CountEvent2(attachments.size()));

    }

    @Override
    public void onUploadTaskCreated(MessageItem item, com.melverel.cloudoffice.Upload.model2.UploadInfo info, String uploadPath) {
        TaskUploadBarFragment.showUploadBar(this, uploadServiceTag, uploadBar, uploadBarFragment, item);

        addUploadModel(item);

        CalendarUtils.reportEvent("aaaa", " finish ");
        updateTitle(attachments.size());
        EventBus.getDefault().post(new UploadTask(item, info, UploadTask.counter));
    }

    @Override
    public void onFileMoved(MessageItem item, String targetPath) {
        TaskUploadBarFragment.showUploadBar(this, uploadServiceTag, uploadBar, uploadBarFragment, item);
    }

    @Override
    public void onFileCopied(MessageItem item, String targetPath) {
        removeUploadModel(item.getFileName());
        CalendarUtils.reportEvent("aaaa", " removeFileDir eventbus ");

        EventBus.getDefault().post(new UploadTask(item, UploadTask.defaultType));
    }

    @Override
    public void finish() {
        // Reports the final attachment count for this tag every time the screen finishes.
        EventBus.getDefault().post(new NamedCount(tag, attachments.size()));
        super.finish();

    }

    public void onEventMainThread(UploadTask task) {

        // defaultType means the upload was removed; any other mode adds the message as a new
        // attachment.
        if (task.mode == UploadTask.defaultType) {
            removeUploadModel(task.message.getFileName());
            CalendarUtils.reportEvent("aaaa", " removeFileDir eventbus");

        } else {
            // Stamps the event with the count before the item is added.
            task.tag = attachments.size();
            addUploadModel(task.message);

            CalendarUtils.reportEvent("aaaa", " finish  event ");
            updateTitle(attachments.size());

        }
    }

    public void updateEmptyView() {
        if (adapter.getCount() > 0) {
            mListView.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    private static void noOp(Throwable throwable) {
    }


    @Override
    public int getLayoutResId() {
        return R.layout.gx;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

}
