package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Me.entity.model.BaseEntity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.greenDao.DaoManager;
import com.melverel.greenDao.DaoSession;
import com.melverel.greenDao.MsgNoticeFileInfoDao;

import java.io.Serializable;
import java.util.List;

/**
 * File attached to a MsgNotice; nid holds the owning notice's row id.
 */
public class MsgNoticeFile extends BaseEntity implements Parcelable, Serializable {

    public final static String KEY_PID = "pid";
    public final static String KEY_PNAME = "p_name";
    public final static String KEY_GROUPID = "groupid";
    public static final String KEY_MSG_NOTICE = "msg_notice_fileinfo";
    public static final Creator<MsgNoticeFile> CREATOR = new Creator<MsgNoticeFile>() {
        @Override
        public MsgNoticeFile createFromParcel(Parcel in) {
            MethodBeat.i(56699);
            MsgNoticeFile msgNoticeFileInfo = new MsgNoticeFile(in);
            MethodBeat.o(56699);
            return msgNoticeFileInfo;
        }

        @Override
        public MsgNoticeFile[] newArray(int size) {
            MethodBeat.i(56700);
            MsgNoticeFile[] msgNoticeFileInfos = new MsgNoticeFile[size];
            MethodBeat.o(56700);
            return msgNoticeFileInfos;
        }
    };
    public final static String KEY_TABLE_NAME = "msg_notice_file";
    public final static String KEY_FILEID = "file_id";
    private static final long serialVersionUID = 1L;
    private transient DaoSession daoSession;
    public MsgNotice msgNotice;
    private transient Long msgNotice__resolvedKey;
    private transient MsgNoticeFileInfoDao myDao;

    private Long id;

    private String fileId;
    private String pid;
    private String pName;
    private String groupId;
    private Long nid;

    public MsgNoticeFile() {
    }

    public MsgNoticeFile(String fid, String p, String n, String gid) {
        this.fileId = fid;
        this.pid = p;
        this.pName = n;
        this.groupId = gid;
    }

    public String getFileId() {
        return fileId;
    }

    public String getPid() {
        return pid;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(56745);
        // Only these four fields travel across a parcel; id, nid and msgNotice are left out, so a
        // received copy needs setNid before existsInDb, deleteFromDb or a linked saveToDb.
        dest.writeString(this.fileId);
        dest.writeString(this.pid);
        dest.writeString(this.pName);
        dest.writeString(this.groupId);
        MethodBeat.o(56745);
    }

    protected MsgNoticeFile(Parcel in) {
        MethodBeat.i(56746);
        this.fileId = in.readString();
        this.pid = in.readString();
        this.pName = in.readString();
        this.groupId = in.readString();
        MethodBeat.o(56746);
    }

    public MsgNoticeFile(Long id, String fileId, String pid, String pName, String groupId, Long nid) {
        this.id = id;
        this.fileId = fileId;
        this.pid = pid;
        this.pName = pName;
        this.groupId = groupId;
        this.nid = nid;
    }

    /**
     * Only the first file model of the folder is used; an empty list throws
     * IndexOutOfBoundsException. pid is left null.
     */
    public static MsgNoticeFile fromFolder(String groupId, String folderName, OfficeFolder folder) {
        MethodBeat.i(56747);
        MsgNoticeFile file = new MsgNoticeFile();
        List<MsgFileModel> fileModels = folder.getFileModels();
        String fileId = fileModels.get(0).getRecFid();
        file.fileId = fileId;
        file.groupId = groupId;
        file.pName = folderName;
        MethodBeat.o(56747);
        return file;
    }

    public String getPName() {
        return pName;
    }

    public Long getNid() {
        return nid;
    }

    public void setNid(Long nid) {
        this.nid = nid;
    }

    public void setDaoSession(DaoSession daoSession) {
        MethodBeat.i(56748);
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMsgNoticeFileInfoDao() : null;
        MethodBeat.o(56748);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean existsInDb() {
        MethodBeat.i(56749);
        boolean b = false;

        // Rows are looked up by owning notice id, so nid must be set first or
        // IllegalStateException is thrown.
        if (nid != null) {
            org.greenrobot.greendao.query.QueryBuilder<MsgNoticeFile> query = DaoManager.getInstance().getDaoSession().queryBuilder(MsgNoticeFile.class);
            query.where(MsgNoticeFileInfoDao.Properties.Nid.eq(nid));
            b = query.buildCount().forCurrentThread().count() > 0;
        } else {
            IllegalStateException exception = new IllegalStateException("nid can not be null!");
            MethodBeat.o(56749);
            throw exception;
        }
        MethodBeat.o(56749);
        return b;
    }

    public void deleteFromDb() {
        MethodBeat.i(56750);
        // Removes every file row linked to this nid, not only this object's own row.
        if (existsInDb()) {
            org.greenrobot.greendao.query.QueryBuilder<MsgNoticeFile> query = DaoManager.getInstance().getDaoSession().queryBuilder(MsgNoticeFile.class);
            query.where(MsgNoticeFileInfoDao.Properties.Nid.eq(nid));
            query.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        }
        MethodBeat.o(56750);
    }

    public long saveToDb() {
        MethodBeat.i(56751);
        // Cleared so every call inserts a new row; calling it twice stores two rows for the same
        // nid.
        this.id = null;
        long result = DaoManager.getInstance().getDaoSession().getMsgNoticeFileInfoDao().insertOrReplace(this);
        MethodBeat.o(56751);
        return result;
    }

    private String cid;
    private String folderName;
    private String parentId;
    private String parentName;

    public String getCid() {
        return cid;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }
}
