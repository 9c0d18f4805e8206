/*
 * Holds one file or folder entry with many fields. Of these, only the file id, the folder id and
 * the success flag can be read.
 */
package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The file item of the chat part.
 */
public class FileItem {

    public FileItem() {
    }

    private String cid;
    private String createTime;
    private int errorCode;
    private String fileId;
    private String fileName;
    private String fileSize;
    private boolean folder;
    private String folderId;
    private String id;
    private boolean include;
    private String includeText;
    private String modifyTime;
    private String name;
    private String parentName;
    private String pathNodes;
    private String pathText;
    private String sizeText;
    private int source;
    private int star;
    private boolean success;
    private String typeName;

    public String getFileId() {
        return fileId;
    }

    public String getFolderId() {
        return folderId;
    }

    /**
     * Returns false unless the field was filled in elsewhere, since a boolean starts false;
     * errorCode is kept apart and is not consulted here.
     */
    public boolean isSuccess() {
        return success;
    }
}
