package com.melverel.cloudoffice.UI.Message.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.util.List;

@Table(name = "office_file_model")
public class OfficeFileModel extends Model implements Serializable {
    @Column(name = "size")
    public String size;
    @Column(name = "name")
    public String name;
    @Column(name = "is_receive")
    public boolean isReceive;
    @Column(name = "cid")
    public String cid;
    /**
     * Deleting the owning BaseMessage row cascades to this row; transient keeps the message out of
     * Java serialization.
     */
    @Column(name = "msg_office_file", onDelete = Column.ForeignKeyAction.CASCADE)
    public transient BaseMessage msg;
    @Column(name = "file_count")
    public int mFileCount;
    @Column(name = "folder_count")
    public int mFolderCount;
    private List<MsgFileModel> files;

    public List<MsgFileModel> getFiles() {
        return files;
    }

    public void setFiles(List<MsgFileModel> files) {
        this.files = files;
    }

    /**
     * Counts the attached files list, not the stored counters; throws if setFiles was never
     * called, since files is not persisted and starts null.
     */
    public int getItemCount() {
        MethodBeat.i(50376);
        int folderCount = files.size();
        MethodBeat.o(50376);
        return folderCount;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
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

    /**
     * Despite the name, returns the gid of the first file, or null when the list is null or empty.
     */
    public String getFirstFileName() {
        MethodBeat.i(50377);
        if (files != null && files.size() > 0) {
            String gid = files.get(0).getGid();
            MethodBeat.o(50377);
            return gid;
        }
        MethodBeat.o(50377);
        return null;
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

    public void setReceive(boolean receive) {
        isReceive = receive;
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
