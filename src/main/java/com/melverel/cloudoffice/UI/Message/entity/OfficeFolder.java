package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Me.entity.model.BaseEntity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.greenDao.DaoManager;
import com.melverel.greenDao.DaoSession;
import com.melverel.greenDao.OfficeFileModelDao;

import java.io.Serializable;
import java.util.List;

/**
 * Folder message entity. It is sent through a Parcel and also stored with the greenDao session
 * under the key fMid.
 */
public class OfficeFolder extends BaseEntity implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;
    public static final String KEY_TABLE_NAME = "office_file_model";
    public static final String KEY_FILE_COUNT = "file_count";
    public static final String KEY_OFFICE_FILE_MODEL = "office_file_model";
    public static final String KEY_NAME = "name";
    public static final String KEY_SIZE = "size";
    public static final String KEY_FOLDER_COUNT = "folder_count";
    public static final String KEY_CID = "cid";
    public static final String KEY_IS_RECEIVE = "is_receive";

    private Long id;
    /**
     * Null until it is set or lazily loaded by getFileModels.
     */
    private List<MsgFileModel> fileModels;
    public String size;
    public String name;
    public String cid;
    public int folderCount;
    public int fileCount;
    public boolean receive;
    public ChatMessage3 msg;
    private String fMid;

    public OfficeFolder() {

    }

    public void setFileModels(List<MsgFileModel> fileModels) {
        this.fileModels = fileModels;
    }

    /**
     * Throws on a null fileModels list; it does not load from the database as getFileModels does.
     */
    public int getFileModelCount() {
        MethodBeat.i(56708);
        int count = fileModels.size();
        MethodBeat.o(56708);
        return count;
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

    public String getCid() {
        return cid;
    }

    /**
     * 取第一条
     */
    public String getFirstFileId() {
        MethodBeat.i(56709);
        // Returns null when the list is null or empty, otherwise the gid of the first model.
        if (fileModels != null && fileModels.size() > 0) {
            String fid = fileModels.get(0).getGid();
            MethodBeat.o(56709);
            return fid;
        }
        MethodBeat.o(56709);

        return null;
    }

    public int getFolderCount() {
        return folderCount;
    }

    public void setFolderCount(int folderCount) {
        this.folderCount = folderCount;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFMid() {
        return fMid;
    }

    public void setFMid(String fMid) {
        this.fMid = fMid;
    }

    public boolean isReceive() {
        return receive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly; reordering either side
        // shifts every value that follows.
        MethodBeat.i(56710);
        // writeValue is used so that a null id survives the round trip, which writeLong could not
        // do.
        dest.writeValue(this.id);
        dest.writeTypedList(this.fileModels);
        dest.writeString(this.size);
        dest.writeString(this.name);
        dest.writeString(this.cid);
        dest.writeInt(this.folderCount);
        dest.writeInt(this.fileCount);
        dest.writeByte(this.receive ? (byte) 1 : (byte) 0);
        // msg goes through Java serialization, so ChatMessage3 must stay Serializable.
        dest.writeSerializable(this.msg);
        dest.writeString(this.fMid);
        MethodBeat.o(56710);
    }

    protected OfficeFolder(Parcel in) {
        MethodBeat.i(56713);
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.fileModels = in.createTypedArrayList(MsgFileModel.CREATOR);
        this.size = in.readString();
        this.name = in.readString();
        this.cid = in.readString();
        this.folderCount = in.readInt();
        this.fileCount = in.readInt();
        this.receive = in.readByte() != 0;
        this.msg = (ChatMessage3) in.readSerializable();
        this.fMid = in.readString();
        MethodBeat.o(56713);
    }

    public static final Creator<OfficeFolder> CREATOR = new Creator<OfficeFolder>() {
        @Override
        public OfficeFolder createFromParcel(Parcel source) {
            MethodBeat.i(56601);
            OfficeFolder folder = new OfficeFolder(source);
            MethodBeat.o(56601);
            return folder;
        }

        @Override
        public OfficeFolder[] newArray(int size) {
            MethodBeat.i(56602);
            OfficeFolder[] folders = new OfficeFolder[size];
            MethodBeat.o(56602);
            return folders;
        }
    };

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    private transient String msg__resolvedKey;

    /**
     * Used for active entity operations.
     */
    private transient OfficeFileModelDao myDao;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<MsgFileModel> getFileModels() {
        MethodBeat.i(56711);
        // The query runs outside the lock. The lock only stops a second result from replacing one
        // that is already stored, so concurrent callers may both query, but they all see one list.
        if (fileModels == null) {
            final DaoSession daoSession = this.daoSession;
            // With no session attached and no list set, this throws instead of returning an empty
            // list.
            if (daoSession == null) {
                org.greenrobot.greendao.DaoException daoException = new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
                MethodBeat.o(56711);
                throw daoException;
            }
            List<MsgFileModel> fileModelsNew = daoSession.getMsgFileModelDao().queryByFFid(id);
            synchronized (this) {
                if (fileModels == null) {
                    fileModels = fileModelsNew;
                }
            }
        }
        List<MsgFileModel> msgFileModels = fileModels;
        MethodBeat.o(56711);
        return msgFileModels;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setDaoSession(DaoSession daoSession) {
        MethodBeat.i(56712);
        this.daoSession = daoSession;
        // Clearing the session also clears myDao.
        myDao = daoSession != null ? daoSession.getOfficeFileModelDao() : null;
        MethodBeat.o(56712);
    }

    public OfficeFolder(Long id, String size, String name, String cid, int folderCount,
                        int fileCount, boolean receive, String fMid) {
        this.id = id;
        this.size = size;
        this.name = name;
        this.cid = cid;
        this.folderCount = folderCount;
        this.fileCount = fileCount;
        this.receive = receive;
        this.fMid = fMid;
    }


    public boolean existsInDb() {
        MethodBeat.i(56714);

        // fMid is the lookup key, so a null value cannot be queried and is rejected up front.
        if (fMid == null) {
            IllegalStateException exception = new IllegalStateException("fMid can not be null!");
            MethodBeat.o(56714);
            throw exception;
        }

        org.greenrobot.greendao.query.QueryBuilder<OfficeFolder> folderQueryBuilder = DaoManager.getInstance().getDaoSession().queryBuilder(OfficeFolder.class);

        folderQueryBuilder.where(OfficeFileModelDao.Properties.FMid.eq(fMid));
        // This is a count query on fMid; a value above 0 means at least one stored row.
        long dbCount = folderQueryBuilder.buildCount().forCurrentThread().count();
        boolean exists = dbCount > 0;

        MethodBeat.o(56714);

        return exists;

    }

    public void linkFileModels() {
        MethodBeat.i(56715);
        // This also throws when fMid is null, because existsInDb checks it first.
        if (existsInDb()) {

            org.greenrobot.greendao.query.QueryBuilder<OfficeFolder> folderQueryBuilder = DaoManager.getInstance().getDaoSession().queryBuilder(OfficeFolder.class);

            folderQueryBuilder.where(OfficeFileModelDao.Properties.FMid.eq(fMid));
            List<OfficeFolder> folders = folderQueryBuilder.build().forCurrentThread().list();

            if (folders != null && folders.size() > 0) {
                if (fileModels != null && fileModels.size() > 0) {
                    // Only the first file model is linked, to the id of the first stored folder
                    // with the same fMid.
                    fileModels.get(0).setFFid(folders.get(0).getId());
                    fileModels.get(0).refreshSchInfo();

                }
            }

            folderQueryBuilder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

        }

        MethodBeat.o(56715);
    }

    public long saveToDb() {

        MethodBeat.i(56716);

        if (fMid == null) {
            IllegalStateException exception = new IllegalStateException("fMid can not be null!");
            MethodBeat.o(56716);
            throw exception;
        }


        long rowId;

        // The id is cleared so the insert assigns a new row id; an earlier id is never reused.
        this.setId(null);

        rowId = DaoManager.getInstance().getDaoSession().getOfficeFileModelDao().insertOrReplace(this);

        if (fileModels != null) {
            for (MsgFileModel msgFileModel : fileModels) {
                // Each child takes the new row id as its parent link before it is saved, so the
                // folder has to be inserted first.
                msgFileModel.setFFid(rowId);
                msgFileModel.saveToDb();
            }
        }

        MethodBeat.o(56716);

        return rowId;

    }

    private boolean forwardable;
    private String names;
    private String parentId;
    private String sizeText;

    public void setFiles(List<MsgFileModel> files) {
        this.fileModels = files;
    }

    public void setForwardable(boolean forwardable) {
        this.forwardable = forwardable;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }
}
