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

    public String getCid() {
        return cid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getId() {
        return id;
    }

    public String getIncludeText() {
        return includeText;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPathNodes() {
        return pathNodes;
    }

    public String getPathText() {
        return pathText;
    }

    public String getSizeText() {
        return sizeText;
    }

    public int getSource() {
        return source;
    }

    public int getStar() {
        return star;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean hasInclude() {
        return include;
    }

    public boolean isFolder() {
        return folder;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
