package com.melverel.cloudoffice.UI.Message.reply;

import java.io.Serializable;

/**
 * Describes one file to upload. It is Serializable, so its fields, including the Target enum, must
 * stay serializable.
 */
public class UploadFile implements Serializable {
    private String type;
    private String folderId;
    private String mimeType = "";
    /**
     * Priority defaults to 3, and mimeType and remark default to "" rather than null.
     */
    private int priority = 3;
    private String remark = "";
    private String path;
    private String remotePath;
    private String name;
    private String uploadUrl;
    private String hash;
    /**
     * 文件是否已经被检查过
     */
    private boolean checked;
    /**
     * 文件是否已上传完成
     */
    private boolean finished;

    private double progress;
    private boolean cancelled = false;
    private String thumbPath;
    private int retryCount = 0;
    /**
     * The default target is DISK ("U"). The uploadId of -1 stands for no id assigned yet.
     */
    private Target target = Target.DISK;
    private int uploadId = -1;

    public enum Target implements Serializable {
        /**
         * Each target keeps a one-letter code, "U" for DISK and "Q" for CIRCLE.
         */
        DISK("U"), CIRCLE("Q");
        private String code;

        private Target(String code) {
            this.code = code;
        }
    }


    public UploadFile() {
    }

    /**
     * @param type     类型：3-上传图片
     * @param folderId 上传的目标保存文件夹ID
     * @param path     文件路径
     */
    public UploadFile(String type, String folderId, String path, String name) {
        super();
        this.type = type;
        this.folderId = folderId;
        this.path = path;
        this.name = name;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getType() {
        return type;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    /**
     * Identity is the path alone. Two uploads of the same path are equal whatever their hash, name
     * or state, so a set holds only one of them. hashCode and equals must both stay in step with
     * this rule.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null path hashes to 31 * 1 + 0 = 31.
        result = prime * result + ((path == null) ? 0 : path.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        UploadFile other = (UploadFile) obj;
        // Two files with null paths count as equal.
        if (path == null) {
            if (other.path != null)
                return false;
        } else if (!path.equals(other.path))
            return false;
        return true;
    }


    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }
}
