/*
 * Holds one upload bound for a group: the group id, folder id, local path and file name, plus many
 * optional fields for its state, progress and server reply. The object is Serializable, so it can
 * be passed between components as a whole. Its key comes from getUniqueId, which uses the explicit
 * unique id or joins gid, cid and path. getTaskId and getTaskKey fall back to that same key, and
 * saveState and deleteProgressRecord use it to find the record in SharedPreferences. setState
 * keeps the running and uploading flags in step with the state number. resetUpload clears the
 * progress and flags of a finished or failed attempt.
 */
package com.melverel.cloudoffice.UI.Message.builder2;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A file or picture to be uploaded and sent into a group: its group id, category (folder) id, local path
 * and file name, with the state and progress of its upload.
 */
public class MessageItem implements Serializable {

    /**
     * Java serialization only reads a stream written with the same value, so changing it makes
     * stored or passed items fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The enum constant name, lower-cased, is the tag: DISK gives "disk" and CIRCLE gives
     * "circle".
     */
    public enum SourceType {
        DISK, CIRCLE;

        /**
         * The tag of the source used in upload keys.
         */
        public String getTag() {
            return name().toLowerCase();
        }
    }

    /**
     * Leaves every field at its Java default: strings and sourceType null, numbers 0, flags false.
     * The derived key of such an item is "null_null_null".
     */
    public MessageItem() {
    }

    /**
     * Name of the SharedPreferences file that both saveState and deleteProgressRecord open, so a
     * record written by one can be removed by the other.
     */
    private static final String PROGRESS_PREFS = "upload_progress";

    /**
     * Sets exactly the three fields behind the derived key (gid, cid, path) plus fileName. path
     * here is the path field, not filePath or localPath.
     */
    public MessageItem(String gid, String cid, String path, String fileName) {
        this.gid = gid;
        this.cid = cid;
        this.path = path;
        this.fileName = fileName;
    }

    /**
     * Delegates to the four-argument constructor first, so the key fields are set the same way,
     * then adds fileType.
     */
    public MessageItem(String gid, String cid, String path, String fileName, int fileType) {
        this(gid, cid, path, fileName);
        this.fileType = fileType;
    }

    /** The key of the upload task: its unique id, else group, folder and path. */
    public String getUniqueId() {
        // TextUtils.isEmpty treats null and "" alike, so only a non-empty uniqueId overrides the
        // derived key.
        if (!TextUtils.isEmpty(uniqueId)) {
            return uniqueId;
        }
        // String concatenation turns null parts into "null". For example, gid "g1", cid "c2" and
        // path "/sd/a.jpg" give "g1_c2_/sd/a.jpg".
        return gid + "_" + cid + "_" + path;
    }

    /**
     * Null until setSourceType is called, since no constructor sets it.
     */
    public SourceType getSourceType() {
        return sourceType;
    }

    /** The error text of a failed upload. */
    public String getErrorText() {
        // Maps a null errorMessage to "" so callers can show it without a null check.
        // getErrorMessage returns the raw value.
        return errorMessage == null ? "" : errorMessage;
    }

    /**
     * Unlike setState, this writes only the number and leaves running and uploading as they were.
     */
    public void setStateOnly(int state) {
        this.state = state;
    }

    public void setUploadResult(String uploadResult) {
        this.uploadResult = uploadResult;
    }

    /**
     * Returns the raw taskId, which may be null. getTaskId instead falls back to the derived key.
     */
    public String getStoredTaskId() {
        return taskId;
    }

    /** Puts the item back to the state before its upload started. */
    public void resetUpload() {
        // Clears only progress, the finished, uploading and paused flags, and the error message
        // and code. state, running, failed, fileId and any saved progress record stay as they
        // were.
        this.progress = 0;
        this.finished = false;
        this.uploading = false;
        this.paused = false;
        this.errorMessage = null;
        this.errorCode = 0;
    }

    private String aid;
    private boolean canceled;
    private String category;
    private String categoryId;
    private String chatGroupId;
    private boolean checked;
    private String checksum;
    private String cid;
    private String cloudId;
    private String code;
    private String content;
    private String definition;
    private String detail;
    private String diskFlag;
    private String diskFolderId;
    private String displayName;
    private int errorCode;
    private String errorMessage;
    private boolean failed;
    private String fileId;
    private String fileKey;
    private String fileMd5;
    private String fileMid;
    private String fileName;
    private String filePath;
    private int filePlayTime;
    private String fileSize;
    private String fileSource;
    private String fileTag;
    private String fileTaskId;
    private int fileType;
    private String fileUrl;
    private long finishTime;
    private boolean finished;
    private double finishedPercent;
    private long finishedTime;
    private String folderId;
    private String gid;
    private String groupId;
    private String iconResId;
    private String id;
    private boolean inProgress;
    private String info;
    private String localId;
    private String localPath;
    private boolean media;
    private String message;
    private String mime;
    private int networkMode;
    private int networkPolicy;
    private boolean original;
    private String owner;
    private String ownerId;
    private String path;
    private boolean paused;
    /**
     * pickCode and pickcode are two separate fields, each with its own getter and setter, so
     * setting one leaves the other unchanged.
     */
    private String pickCode;
    private String pickcode;
    private String position;
    /**
     * Written by setProgress and cleared to 0 by resetUpload. saveState stores it in Java's double
     * text form, for example 0.5 as "0.5".
     */
    private double progress;
    private boolean queued;
    private String remoteId;
    private int resultCode;
    private boolean running;
    private boolean selected;
    private String sha1;
    private String sizeText;
    private SourceType sourceType;
    private String speed;
    private String speedText;
    /**
     * Set through setState, which also updates running and uploading, or through setStateOnly,
     * which does not. saveState stores it as the first part of the record.
     */
    private int state;
    private int status;
    private String statusText;
    private boolean success;
    private String target;
    private String targetId;
    private String taskId;
    private String taskKey;
    private String tid;
    private long time;
    private String timestamp;
    private String title;
    private String type;
    private String uid;
    /**
     * When it is non-empty, it replaces the gid_cid_path key everywhere getUniqueId is used,
     * including the saved progress record.
     */
    private String uniqueId;
    private String uploadError;
    private boolean uploadFailed;
    private String uploadKey;
    private int uploadOption;
    private String uploadResult;
    private int uploadState;
    private boolean uploaded;
    private boolean uploading;
    private String url;
    private String user;
    private String userId;
    private String value;
    private String videoTime;
    private int waitWifi;
    private boolean waiting;

    public String getAid() {
        // Returns "" in place of null.
        return aid == null ? "" : aid;
    }

    public String getCategory() {
        return category;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getCid() {
        return cid;
    }

    public String getCloudId() {
        return cloudId;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getDefinition() {
        return definition;
    }

    public String getDetail() {
        return detail;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileMid() {
        return fileMid;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFilePlayTime() {
        return filePlayTime;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileSource() {
        return fileSource;
    }

    public String getFileTag() {
        return fileTag;
    }

    public String getFileTaskId() {
        return fileTaskId;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public double getFinishedPercent() {
        return finishedPercent;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getGid() {
        return gid;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getLocalId() {
        return localId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMessage() {
        return message;
    }

    public String getMime() {
        return mime;
    }

    public int getNetworkMode() {
        return networkMode;
    }

    public int getNetworkPolicy() {
        return networkPolicy;
    }

    /**
     * Returns the same field as isOriginal.
     */
    public boolean getOriginal() {
        return original;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPath() {
        return path;
    }

    public String getPickCode() {
        return pickCode;
    }

    public String getPickcode() {
        return pickcode;
    }

    public String getPosition() {
        return position;
    }

    public double getProgress() {
        return progress;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getSha1() {
        return sha1;
    }

    public String getSizeText() {
        return sizeText;
    }

    public String getSpeedText() {
        return speedText;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getTarget() {
        // Returns "" in place of null. parseTarget is a separate helper that does not read this
        // field.
        return target == null ? "" : target;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTaskId() {
        // Falls back to getUniqueId when taskId is null or "", so a new item's task id equals its
        // gid_cid_path key.
        return TextUtils.isEmpty(taskId) ? getUniqueId() : taskId;
    }

    public String getTaskKey() {
        // Uses the same fallback as getTaskId. When neither field is set, both methods return the
        // same derived key.
        return TextUtils.isEmpty(taskKey) ? getUniqueId() : taskKey;
    }

    public String getTid() {
        return tid;
    }

    public long getTime() {
        return time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUploadError() {
        return uploadError;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public int getUploadOption() {
        return uploadOption;
    }

    public String getUploadResult() {
        return uploadResult;
    }

    public int getUploadState() {
        return uploadState;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getValue() {
        return value;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public boolean isMedia() {
        return media;
    }

    public boolean isOriginal() {
        return original;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isUploadFailed() {
        return uploadFailed;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public boolean isUploading() {
        return uploading;
    }

    public boolean isWaiting() {
        return waiting;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDiskFlag(String diskFlag) {
        this.diskFlag = diskFlag;
    }

    public void setDiskFolderId(String diskFolderId) {
        this.diskFolderId = diskFolderId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileMid(String fileMid) {
        this.fileMid = fileMid;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFilePlayTime(int filePlayTime) {
        this.filePlayTime = filePlayTime;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileSource(String fileSource) {
        this.fileSource = fileSource;
    }

    public void setFileTaskId(String fileTaskId) {
        this.fileTaskId = fileTaskId;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Returns this so calls can be chained. Most other setters here return void.
     */
    public MessageItem setFinishedPercent(double finishedPercent) {
        this.finishedPercent = finishedPercent;
        return this;
    }

    public void setFinishedTime(long finishedTime) {
        this.finishedTime = finishedTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
    }

    public void setPickcode(String pickcode) {
        this.pickcode = pickcode;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setQueued(boolean queued) {
        this.queued = queued;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /** State 1 is the upload running (UploadController's UPLOAD_STATE_UPLOAD). */
    public void setState(int state) {
        this.state = state;
        // The chained assignment gives running and uploading the same value. State 1 sets both
        // true, and any other number, for example 2, sets both false.
        this.running = this.uploading = state == 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUploadError(String uploadError) {
        this.uploadError = uploadError;
    }

    public void setUploadOption(int uploadOption) {
        this.uploadOption = uploadOption;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setWaitWifi(int waitWifi) {
        this.waitWifi = waitWifi;
    }


    /**
     * Flips the flag, so two calls in a row restore the original value.
     */
    public void toggleSelected() {
        this.selected = !this.selected;
    }

    public void toggleChecked() {
        this.checked = !this.checked;
    }

    /**
     * The stored target text, "" when none is stored.
     */
    public String parseTarget(String stored) {
        // Works only on its argument and changes no field. For example, "  g1 " gives "g1" and
        // null gives "".
        return stored == null ? "" : stored.trim();
    }

    /**
     * Keeps the progress of this upload (by its key) so that it can resume after a restart.
     */
    public void saveState() {
        // Reads the application instance as the Context. If it is null, nothing is saved and the
        // method returns quietly.
        android.content.Context context = com.melverel.cloudoffice.Application.YYWCloudOfficeApplication.getInstance();
        if (context == null) {
            return;
        }
        // Stores "state;progress;fileId" under getUniqueId(). For example, state 1, progress 0.5
        // and a null fileId give "1;0.5;". apply() commits the write in the background. Changing
        // gid, cid, path or uniqueId after saving leaves the record under the old key.
        context.getSharedPreferences(PROGRESS_PREFS, android.content.Context.MODE_PRIVATE).edit()
                .putString(getUniqueId(), state + ";" + progress + ";" + (fileId == null ? "" : fileId)).apply();
    }

    /**
     * Removes the kept progress of this upload.
     */
    public void deleteProgressRecord() {
        android.content.Context context = com.melverel.cloudoffice.Application.YYWCloudOfficeApplication.getInstance();
        if (context == null) {
            return;
        }
        // Removes the record under the current getUniqueId(). It must be called before any key
        // field changes, or it will miss the record that saveState wrote.
        context.getSharedPreferences(PROGRESS_PREFS, android.content.Context.MODE_PRIVATE).edit().remove(getUniqueId()).apply();
    }

    private String tgroupId;

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTgroupId(String tgroupId) {
        this.tgroupId = tgroupId;
    }

    private String mid;
    private String voiceId;

    public String getMid() {
        return mid;
    }

    public String getVoiceId() {
        return voiceId;
    }

    private String hash;

    /**
     * Returns this so it can be chained, like setFinishedPercent.
     */
    public MessageItem setHash(String hash) {
        this.hash = hash;
        return this;
    }

    private String clientId;

    public String getClientId() {
        return clientId;
    }
}
