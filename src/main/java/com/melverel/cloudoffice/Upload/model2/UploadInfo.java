package com.melverel.cloudoffice.Upload.model2;

import java.io.Serializable;

/**
 * Result of one upload or query. The defaults describe a failure: state false, resultCode -1 and a
 * failure message. A result nobody fills in therefore reads as failed.
 *
 * The same object also describes a file picked for upload or one upload batch (task id, folder,
 * counts, upload type, completion), the fields the batch copy in Upload.model holds.
 */
public class UploadInfo implements Serializable {
    boolean state = false;
    int resultCode = -1;
    String errMsg = "上传失败";
    int progress;
    String fileName;
    String pickCode;
    String fileId;
    String sha1;
    long fileSize;
    long filePtime;
    int fileStatus;
    int sp;
    String thumbUrl;
    String aid;
    String cid;

    /**
     * This field is public as well as having accessors, so it can be set without setOssCode.
     */
    public int ossCode;

    private int sourceType;

    //是否是视频
    boolean isVideo = false;

    /**
     * Stays 0, and isVideo stays false, until a caller sets them.
     */
    int definition = 0;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Success means resultCode is exactly 1. getState reports the server's state flag, which is
     * set separately.
     */
    public boolean isSuccess() {
        return resultCode == 1;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPickCode() {
        return pickCode;
    }

    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getSha1() {
        return sha1;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getFilePtime() {
        return filePtime;
    }

    public void setFilePtime(long filePtime) {
        this.filePtime = filePtime;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }

    public void setSp(int sp) {
        this.sp = sp;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getResultCode() {
        return resultCode;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public int getOssCode() {
        return ossCode;
    }

    public void setOssCode(int ossCode) {
        this.ossCode = ossCode;
    }

    @Override
    public String toString() {
        // Leaves out progress and sourceType.
        return "UploadInfo{" +
                "state=" + state +
                ", resultCode=" + resultCode +
                ", errMsg='" + errMsg + '\'' +
                ", fileName='" + fileName + '\'' +
                ", pickCode='" + pickCode + '\'' +
                ", fileId='" + fileId + '\'' +
                ", sha1='" + sha1 + '\'' +
                ", fileSize=" + fileSize +
                ", filePtime=" + filePtime +
                ", fileStatus=" + fileStatus +
                ", sp=" + sp +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", aid='" + aid + '\'' +
                ", cid='" + cid + '\'' +
                ", ossCode=" + ossCode +
                ", definition=" + definition +
                ", isVideo=" + isVideo +
                '}';
    }

    // ---- batch / picked-file fields (as in Upload.model.UploadInfo) ----
    private boolean hidden;
    private boolean locked;
    private String taskId;
    private String folderId;
    /**
     * fileCount, uploadedCount and totalCount are independent ints; nothing here keeps
     * uploadedCount within totalCount.
     */
    private int fileCount, uploadedCount, totalCount;
    /**
     * Starts at 1 unless setUploadType replaces it; the meaning of each value is decided by
     * callers.
     */
    private int uploadType = 1;
    /**
     * False until a caller sets it; nothing here derives it from the counts.
     */
    private boolean completed = false;

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public int getUploadedCount() {
        return uploadedCount;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
    // ---- fields of the upload target, read by the upload executors ----
    private String owner;
    private String targetId;
    private String mime;
    private String uid;
    private String localPath;
    private int fileType;

    /** The error text of a failed upload (errMsg). */
    public String getMessage() {
        return errMsg;
    }

    public String getError() {
        return errMsg;
    }

    public String getStatusMessage() {
        return errMsg;
    }

    public String getFname() {
        return fileName;
    }

    public void setSize(long size) {
        this.fileSize = size;
    }

    /** The upload time (filePtime). */
    public long getTime() {
        return filePtime;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerId(String ownerId) {
        this.owner = ownerId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getUid() {
        return uid;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /** The category of a picked file is its file type. */
    public int getCategory() {
        return fileType;
    }

    public String getFilePath() {
        return localPath;
    }

    /** The server returns no other address for an uploaded file than its thumb url. */
    public String getUrl() {
        return thumbUrl;
    }

    public String getChecksum() {
        return sha1;
    }

    public long getTimestamp() {
        return filePtime;
    }

    public String getFileKey() {
        return pickCode;
    }

    /** The part of the file name (or else the local path) after its last dot, without the dot. */
    public String getExtension() {
        String name = fileName != null ? fileName : localPath;
        if (name == null || name.lastIndexOf('.') < 0) {
            return "";
        }
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
