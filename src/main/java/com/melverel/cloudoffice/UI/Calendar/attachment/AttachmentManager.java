package com.melverel.cloudoffice.UI.Calendar.attachment;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.AttachmentUploader;
import com.melverel.cloudoffice.UI.Calendar.input.TaskPickView;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse2;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 日历附件管理器
 */
public class AttachmentManager implements TaskPickView {
    /**
     * Single shared manager: getInstance ignores its arguments once an instance exists, so a
     * second caller gets the first calendar's sourceId and sourceKey until release() clears it.
     */
    private static volatile AttachmentManager instance;
    private String sourceId;
    private String sourceKey;
    protected ArrayList<UploadInfo> uploadItems;
    protected boolean uploading = false;
    protected AttachmentUploader adapter;

    private List<AttachmentListener> listeners;
    private List<CalendarFileItem> attachments;
    public List<FileModel2> diskItems;
    public List<FileModel2> cloudItems;

    /**
     * Private so that instances come only from getInstance, which also registers them on the event
     * bus.
     */
    private AttachmentManager(String calendarId, String sourceKey) {
        this.sourceId = calendarId;
        this.sourceKey = sourceKey;
        listeners = new ArrayList<>();
        attachments = new ArrayList<>();
        uploadItems = new ArrayList<>();
        diskItems = new ArrayList<>();
        cloudItems = new ArrayList<>();
        adapter = new AttachmentUploader(this);
    }

    public void clear() {
        attachments.clear();
        uploadItems.clear();
        diskItems.clear();
        cloudItems.clear();
    }

    /**
     * Runs when the last listener leaves. It nulls every list and the instance, so any call on a
     * held reference after this throws NullPointerException; callers must fetch a new one with
     * getInstance.
     */
    private void release() {
        listeners = null;
        attachments.clear();
        attachments = null;
        uploadItems.clear();
        uploadItems = null;
        diskItems.clear();
        diskItems = null;
        cloudItems.clear();
        cloudItems = null;
        adapter.clearView();
        adapter = null;
        // Unregister before instance is nulled, otherwise the call would receive null and the old
        // object would stay registered.
        EventBusUtil.unregister(instance);
        instance = null;
    }

    /**
     * Double-checked locking; the volatile field ensures other threads never see a half-built
     * instance.
     */
    public static AttachmentManager getInstance(String calendarId, String sourceKey) {
        if (instance == null) {
            synchronized (AttachmentManager.class) {
                if (instance == null) {
                    instance = new AttachmentManager(calendarId, sourceKey);
                    EventBusUtil.register(instance);
                }
            }
        }
        return instance;
    }

    public void addListener(AttachmentListener listener) {
        listeners.add(listener);
    }

    /**
     * Removing the last listener tears the whole manager down, so add the new listener before
     * removing the old one when swapping.
     */
    public void removeListener(AttachmentListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            release();
        }
    }

    /**
     * A null list leaves attachments empty rather than failing, and listeners are still notified.
     */
    public void setAttachments(List<CalendarFileItem> data) {
        attachments.clear();
        Optional.ofNullable(data).ifPresent(fileItems -> {
            attachments.addAll(fileItems);
        });
        notifyListeners();
    }

    /**
     * Copies the upload result into both spellings of each field, because readers may use either
     * name. Returns null for a null task, and addUploadedItem adds that null as is.
     */
    private CalendarFileItem fromUploadTask(UploadInfo task) {
        if (task == null) {
            return null;
        }
        CalendarFileItem calendarFileItem = new CalendarFileItem();
        calendarFileItem.fileid = task.getFileId();
        calendarFileItem.fileId = task.getFileId();
        calendarFileItem.filename = task.getFileName();
        calendarFileItem.fileName = task.getFileName();
        calendarFileItem.fileSizeStr = FileUtils.formatFileSize(task.getFileSize());
        calendarFileItem.fileSize = task.getFileSize();
        // String concatenation, so a size of 0 becomes "0" rather than empty.
        calendarFileItem.filesize = "" + task.getFileSize();
        calendarFileItem.pickcode = task.getPickCode();
        calendarFileItem.pickCode = task.getPickCode();
        calendarFileItem.sha1 = task.getSha1();
        calendarFileItem.thisTime = new Date().getTime();
        calendarFileItem.addTime = new Date().getTime();
        calendarFileItem.atime = task.getFilePtime();
        calendarFileItem.timeStr = "" + DateFormatUtil.getInstance().formatTimeAgoShort(calendarFileItem.thisTime);
        calendarFileItem.thumb = task.getThumbUrl();
        calendarFileItem.thumb_s = task.getThumbUrl();
        calendarFileItem.setPlaySeconds(task.getSourceType());
        calendarFileItem.setVideo(task.isVideo());
        calendarFileItem.setDefinition(task.getDefinition());
        return calendarFileItem;
    }

    private CalendarFileItem fromDiskFile(FileModel2 model) {
        if (model == null) {
            return null;
        }
        CalendarFileItem calendarFileItem = new CalendarFileItem();
        calendarFileItem.fileid = model.getFileId();
        calendarFileItem.fileId = model.getFileId();
        calendarFileItem.filename = model.getName();
        calendarFileItem.fileName = model.getName();
        calendarFileItem.fileSizeStr = FileUtils.formatFileSize(model.getSize());
        calendarFileItem.fileSize = model.getSize();
        calendarFileItem.filesize = "" + model.getSize();
        calendarFileItem.pickcode = model.getPickCode();
        calendarFileItem.pickCode = model.getPickCode();
        calendarFileItem.sha1 = model.getSha1();
        calendarFileItem.thisTime = new Date().getTime();
        calendarFileItem.addTime = new Date().getTime();
        calendarFileItem.atime = model.getModifiedTime();
        calendarFileItem.timeStr = "" + DateFormatUtil.getInstance().formatTimeAgoShort(calendarFileItem.thisTime);
        calendarFileItem.thumb = model.getThumb();
        calendarFileItem.thumb_s = model.getThumbS();
        calendarFileItem.setPlaySeconds(model.getPlaySeconds());
        calendarFileItem.setDefinition(model.getDefinition());
        calendarFileItem.setVideo(model.isVideo());
        return calendarFileItem;
    }

    private void notifyListeners() {
        // The count passed to listeners is attachments plus uploads still active under
        // UploadTaskCache.taskKey. For example, 3 attachments and 2 running uploads gives 5, so it
        // can exceed attachments.size().
        Stream.of(listeners).forEach(listener -> listener.onAttachmentsChanged(attachments, attachments.size() + UploadTaskCache.countActive(UploadTaskCache.taskKey)));
    }

    public List<String> getFilePaths() {
        List<String> paths = new ArrayList<>();
        Stream.of(attachments).forEach(attachment -> {
            paths.add(attachment.getPath());
        });
        // Paths are returned newest first, the reverse of the insertion order of attachments.
        Collections.reverse(paths);
        return paths;
    }

    public List<CalendarFileItem> getAttachments() {
        return attachments;
    }

    public boolean hasAttachments() {
        // True while any upload under the shared task key is unfinished, even with no attachments
        // yet.
        return attachments != null && !attachments.isEmpty() || !UploadTaskCache.isAllFinished(UploadTaskCache.taskKey);
    }

    public ArrayList<UploadInfo> getUploadItems() {
        return uploadItems;
    }

    public ArrayList<FileModel2> getAllFileItems() {
        ArrayList<FileModel2> allItems = new ArrayList<>();
        if (diskItems.isEmpty() && cloudItems.isEmpty()) {
            attachments.isEmpty();
        }
        allItems.addAll(diskItems);
        allItems.addAll(cloudItems);
        return allItems;
    }

    public boolean isUploading() {
        return uploading;
    }

    /**
     * Drops the attachment and any picked items matching its file id. Disk and cloud items are
     * matched by their own file id.
     */
    public void removeAttachment(int position) {
        final CalendarFileItem attachment = attachments.get(position);
        uploadItems.removeAll(Stream.of(uploadItems)
                .filter((com.annimon.stream.function.Predicate<UploadInfo>) loadItem -> loadItem.getTaskId().equals(attachment.getFileId()))
                .collect(com.annimon.stream.Collectors.toList()));
        diskItems.removeAll(Stream.of(diskItems)
                .filter((com.annimon.stream.function.Predicate<FileModel2>) item -> attachment.getFileId() != null && attachment.getFileId().equals(item.getFileId()))
                .collect(com.annimon.stream.Collectors.toList()));
        cloudItems.removeAll(Stream.of(cloudItems)
                .filter((com.annimon.stream.function.Predicate<FileModel2>) imageItem -> attachment.getFileId() != null && attachment.getFileId().equals(imageItem.getFileId()))
                .collect(com.annimon.stream.Collectors.toList()));
        attachments.remove(position);
        notifyListeners();
    }

    /**
     * Rebuilds all selections from the picker event. Existing attachments are kept only if they
     * match an upload in the event and have a path; disk and cloud picks are added only when no
     * attachment already carries their name as id, which avoids duplicates.
     */
    public void onEventMainThread(FileEvent event) {
        uploadItems.clear();
        diskItems.clear();
        cloudItems.clear();
        List<CalendarFileItem> checkedFiles = Stream.of(attachments)
                .filter((com.annimon.stream.function.Predicate<CalendarFileItem>) attachment -> event.fileDirs != null && Stream.of(event.fileDirs)
                        .filter((com.annimon.stream.function.Predicate<UploadInfo>) loadItem -> attachment.getFileId().equals(loadItem.getTaskId())).count() > 0
                        && !TextUtils.isEmpty(attachment.getPath())).collect(com.annimon.stream.Collectors.toList());
        attachments.clear();
        if (checkedFiles != null && !checkedFiles.isEmpty()) {
            attachments.addAll(checkedFiles);
        }
        Optional.ofNullable(event.fileDirs).ifPresent(fileDirs -> {
            uploadItems.addAll(fileDirs);
        });
        Optional.ofNullable(event.filterItems()).ifPresent(items -> {
            diskItems.addAll(items);
        });
        Optional.ofNullable(event.filterSelected()).ifPresent(items -> {
            cloudItems.addAll(items);
        });
        Stream.of(diskItems)
                .filter((com.annimon.stream.function.Predicate<FileModel2>) model -> Stream.of(attachments)
                        .filter((com.annimon.stream.function.Predicate<CalendarFileItem>) attachment -> model.getName().equals(attachment.getFileId())).count() == 0)
                .forEach(model -> {
                    attachments.add(fromDiskFile(model));
                });
        Stream.of(cloudItems)
                .filter((com.annimon.stream.function.Predicate<FileModel2>) model -> Stream.of(attachments)
                        .filter((com.annimon.stream.function.Predicate<CalendarFileItem>) attachment -> model.getName().equals(attachment.getFileId())).count() == 0)
                .forEach(model -> {
                    attachments.add(fromDiskFile(model));
                });
        notifyListeners();
        // Disk picks must be copied server-side before they count as uploaded, so the sync is
        // started only after listeners have seen the new list.
        if (!diskItems.isEmpty()) {
            syncDiskFiles();
        }
    }

    /**
     * Only disk items with a non-empty file id are sent; if none qualify, uploading stays false
     * and no request goes out.
     */
    private void syncDiskFiles() {
        List<String> data = new ArrayList<>();
        Stream.of(diskItems).forEach(fileModel -> {
            if (!TextUtils.isEmpty(fileModel.getFileId())) {
                data.add(fileModel.getFileId());
            }
        });
        if (!data.isEmpty()) {
            uploading = true;
            adapter.uploadFiles(sourceId, data);
        }
    }

    public void addUploadedItem(final MessageItem messageItem, final UploadInfo uploadModel, String calendarId) {
        // The aid is taken from the message item only when it is non-null; otherwise the upload
        // model keeps its own.
        Optional.ofNullable(messageItem).ifPresent(task -> uploadModel.setAid(task.getCid()));
        attachments.add(fromUploadTask(uploadModel));
        notifyListeners();
    }

    public void removeUploadedItem(final MessageItem messageItem, String calendarId) {
        attachments.removeAll(Stream.of(attachments)
                .filter((com.annimon.stream.function.Predicate<CalendarFileItem>) attachment -> attachment.pickcode != null && attachment.pickcode.equals(messageItem.getPickCode()))
                .collect(com.annimon.stream.Collectors.toList()));
        notifyListeners();
    }

    @Override
    public void onTaskResult(FileListResponse2 response) {
        // On success, pick codes are filled in on attachments by matching sha1, so a file uploaded
        // twice gets the same code on both entries.
        if (response != null && response.getFiles() != null && response.getFiles().size() > 0) {
            Optional.ofNullable(attachments).ifPresent(fileItems -> Stream.of(response.getFiles()).forEach(loadItem -> Stream.of(fileItems)
                    .filter((com.annimon.stream.function.Predicate<CalendarFileItem>) fileItem -> fileItem.getSha1().equals(loadItem.getSha1()))
                    .forEach(fileItem -> fileItem.setPickCode(loadItem.getPickCode()))));
        } else {
            // The failure message is shown only when a response arrived.
            if (response != null) {
                ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), response.getMessage(), 2);
            }
            try {
                // On failure, attachments that came from the disk picks (matched by sha1) are
                // withdrawn, then disk picks are cleared so a retry starts empty.
                attachments.removeAll(Stream.of(attachments)
                        .filter((com.annimon.stream.function.Predicate<CalendarFileItem>) attachment -> Stream.of(diskItems)
                                .filter((com.annimon.stream.function.Predicate<FileModel2>) viewItem -> viewItem.getSha1().equals(attachment.getSha1())).count() > 0)
                        .collect(com.annimon.stream.Collectors.toList()));
                notifyListeners();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            diskItems.clear();
        }
        // Reset on both paths so isUploading() reports false once the server has answered.
        uploading = false;
    }

}
