package com.melverel.cloudoffice.Upload.model;

import java.io.Serializable;

/**
 * Serializable plain holder describing one upload batch; every field keeps whatever the setters
 * last received, with no checks or range rules.
 */
public class UploadInfo implements Serializable {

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
    private String fileName;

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

    public String getFolderId() {
        return folderId;
    }

    public int getFileCount() {
        return fileCount;
    }

    public int getUploadType() {
        return uploadType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getUploadedCount() {
        return uploadedCount;
    }

    public void setUploadedCount(int uploadedCount) {
        this.uploadedCount = uploadedCount;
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
}
