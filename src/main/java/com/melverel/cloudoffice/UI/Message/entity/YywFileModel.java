package com.melverel.cloudoffice.UI.Message.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.List;

/**
 * Same shape as OfficeFileModel but its own table; the files list is not persisted, so a reloaded
 * row has null files and only the stored folder and file counts.
 */
@Table(name = "yyw_file_model")
public class YywFileModel extends Model implements Serializable {
    @Column(name = "size")
    public String size;
    @Column(name = "name")
    public String name;
    @Column(name = "is_receive")
    public boolean isReceive;
    @Column(name = "cid")
    public String cid;
    /**
     * Deleting the owning BaseMessage cascades to this row; transient excludes it from Java
     * serialization.
     */
    @Column(name = "msg_yyw_file", onDelete = Column.ForeignKeyAction.CASCADE)
    public transient BaseMessage message;
    private List<MsgFileModel> files;
    @Column(name = "folder_count")
    public int mFolderCount;
    @Column(name = "file_count")
    public int mFileCount;

    public List<MsgFileModel> getFiles() {
        return files;
    }

    public void setFiles(List<MsgFileModel> files) {
        this.files = files;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public int getFolderCount() {
        return mFolderCount;
    }

    public void setFolderCount(int count) {
        mFolderCount = count;
    }

    public int getFileCount() {
        return mFileCount;
    }

    public void setFileCount(int count) {
        mFileCount = count;
    }

    private boolean received;
    private String totalSize;

    public String getTotalSize() {
        return totalSize;
    }

    public boolean isReceived() {
        return received;
    }
}
