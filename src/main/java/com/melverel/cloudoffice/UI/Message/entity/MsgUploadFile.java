package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Me.entity.model.BaseEntity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.greenDao.DaoManager;
import com.melverel.greenDao.DaoSession;
import com.melverel.greenDao.MsgUploadFileDao;

import java.io.Serializable;

/**
 * Upload record stored through greenDAO and looked up by fMid.
 */
public class MsgUploadFile extends BaseEntity implements Serializable {


    private Long id;

    public String fileName;

    public String filePath;
    public String fileType;
    public String fileMd5;
    public String fileSource;

    public String fileMid;
    public String fileTaskId;
    public boolean uploaded;
    private String fMid;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileSource(String fileSource) {
        this.fileSource = fileSource;
    }

    public String getFileSource() {
        return fileSource;
    }

    public void setFileMid(String fileMid) {
        this.fileMid = fileMid;
    }

    public String getFileMid() {
        return fileMid;
    }

    public void setFileTaskId(String fileTaskId) {
        this.fileTaskId = fileTaskId;
    }

    public String getFileTaskId() {
        return fileTaskId;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public boolean isUploadedFlag() {
        return this.uploaded;
    }

    public void setFMid(String fMid) {
        this.fMid = fMid;
    }

    public String getFMid() {
        return fMid;
    }

    private transient DaoSession daoSession;

    private transient MsgUploadFileDao myDao;

    /**
     * A null session clears the DAO as well.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMsgUploadFileDao() : null;
    }

    public MsgUploadFile(Long id, String fileName, String filePath, String fileType, String fileMd5, String fileSource, String fileMid, String fileTaskId, boolean uploaded, String fMid) {
        this.id = id;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileType = fileType;
        this.fileMd5 = fileMd5;
        this.fileSource = fileSource;
        this.fileMid = fileMid;
        this.fileTaskId = fileTaskId;
        this.uploaded = uploaded;
        this.fMid = fMid;
    }

    public MsgUploadFile() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }


    /**
     * fMid is required here and throws IllegalStateException when null. The query counts rows with
     * a matching fMid and returns true for one or more.
     */
    public boolean existsInDb() {
        if (fMid == null) {
            throw new IllegalStateException("fMid can not be null!");
        }

        DaoManager mgr = DaoManager.getInstance();
        org.greenrobot.greendao.query.QueryBuilder queryBuilder = mgr.getDaoSession().queryBuilder(MsgUploadFile.class);

        queryBuilder.where(MsgUploadFileDao.Properties.FMid.eq(fMid));
        return queryBuilder.buildCount().forCurrentThread().count() > 0;
    }

    /**
     * The delete runs only after existsInDb succeeds, so a null fMid throws here too.
     */
    public void deleteFromDb() {
        if (existsInDb()) {
            DaoManager mgr = DaoManager.getInstance();
            mgr.getDaoSession().queryBuilder(MsgUploadFile.class).where(MsgUploadFileDao.Properties.FMid.eq(fMid)).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * The id is cleared before insert so the DAO assigns a new key. The return value is the row id
     * the DAO reports.
     */
    public long insertIntoDb() {
        if (fMid == null) {
            throw new IllegalStateException("fMid can not be null!");
        }

        setId(null);
        return DaoManager.getInstance().getDaoSession().getMsgUploadFileDao().insertOrReplace(this);
    }


    /**
     * Maps between stored upload records and MessageItem. It holds no state, so its parcel form
     * writes and reads nothing.
     */
    public static class UploadFileConverter implements Parcelable {
        public MessageItem toUI(MsgUploadFile uploadFile) {
            // The id and fMid are not carried to the UI item, and fromUI leaves both of them null.
            MessageItem item = new MessageItem(null, null, uploadFile.getFilePath(), uploadFile.getFileName());
            item.setFileSource(uploadFile.getFileSource());

            item.setFileMid(uploadFile.getFileMid());
            item.setTaskId(uploadFile.getFileTaskId());
            item.setUploaded(uploadFile.isUploaded());

            return item;
        }

        public MsgUploadFile fromUI(MessageItem item) {
            MsgUploadFile uploadFile = new MsgUploadFile();
            uploadFile.setFileName(item.getFileName());
            uploadFile.setFilePath(item.getPath());
            uploadFile.setFileSource(item.getFileSource());
            uploadFile.setFileMd5(item.getFileMd5());
            uploadFile.setFileType(String.valueOf(item.getFileType()));

            uploadFile.setFileMid(item.getFileMid());
            uploadFile.setFileTaskId(item.getTaskId());
            uploadFile.setUploaded(item.isUploaded());

            return uploadFile;
        }

        public UploadFileConverter() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        protected UploadFileConverter(Parcel in) {
        }

        public static final Parcelable.Creator<UploadFileConverter> CREATOR = new Parcelable.Creator<UploadFileConverter>() {
            @Override
            public UploadFileConverter createFromParcel(Parcel source) {
                return new UploadFileConverter(source);
            }

            @Override
            public UploadFileConverter[] newArray(int size) {
                return new UploadFileConverter[size];
            }
        };
    }

    public String getTaskId() {
        return fileTaskId;
    }
}
