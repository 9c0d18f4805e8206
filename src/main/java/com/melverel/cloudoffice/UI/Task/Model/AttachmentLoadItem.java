package com.melverel.cloudoffice.UI.Task.Model;

import java.io.Serializable;

/**
 * One attachment as the server lists it after an upload or a copy: sha1, name, size, owner, group,
 * pick code and file type; for a copied file also the source and target file ids.
 */
public class AttachmentLoadItem implements Serializable {
    private String sha1;
    private String fileName;
    private int fileSize;
    private int userId;
    private int gid;
    private String pickCode;
    private int fileType;
    private String sourceId;
    private String targetId;

    public AttachmentLoadItem() {
    }

    public AttachmentLoadItem(String sha1, String fileName, int fileSize, int userId, int gid, String pickCode, int fileType) {
        this.sha1 = sha1;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.userId = userId;
        this.gid = gid;
        this.pickCode = pickCode;
        this.fileType = fileType;
    }

    public String getSha1() {
        return sha1;
    }

    public String getFileName() {
        return fileName;
    }

    public int getGid() {
        return gid;
    }

    public String getPickCode() {
        return pickCode;
    }

    /** An attachment is identified by its pick code. */
    public String getId() {
        return pickCode;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTargetId() {
        return targetId;
    }
}
