package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Me.entity.model.BaseEntity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.greenDao.DaoManager;
import com.melverel.greenDao.DaoSession;
import com.melverel.greenDao.YywFileModelDao;

import java.io.Serializable;
import java.util.List;

public class FileFolderMessage extends BaseEntity implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;
    public static final String KEY_SIZE = "size";
    public static final String KEY_IS_RECEIVE = "is_receive";
    public static final String KEY_NAME = "name";
    public static final String KEY_CID = "cid";
    public static final String KEY_FOLDER_COUNT = "folder_count";
    public static final String KEY_FILE_COUNT = "file_count";
    public static final String KEY_YYW_FILE_MODEL = "yyw_file_model";
    public static final String KEY_TABLE_NAME = "yyw_file_model";

    private transient DaoSession daoSession;
    private transient String message__resolvedKey;
    private transient YywFileModelDao myDao;

    private Long id;
    private List<MsgFileModel> fileModels;
    public String size;
    public boolean receive;
    public String name;
    public String cid;
    public int folderCount;
    public int fileCount;
    /* 唯一属性 仅用于去重 */
    private String fMid;

    public ChatMessage3 message;

    private String quoteParentMsgId; //记录当前消息引用的消息的id
    private long quotedSendTime; //记录当前消息引用的消息的发送时间

    public void setFileModels(List<MsgFileModel> fileModels) {
        this.fileModels = fileModels;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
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
        return folderCount;
    }

    public void setFolderCount(int folderCount) {
        this.folderCount = folderCount;
    }

    /** 附带的文件条目数 */
    public int getFileModelCount() {
        List<MsgFileModel> models = getFileModels();
        return models == null ? 0 : models.size();
    }

    /** 第一个文件条目的文件 id，没有条目时为 null */
    public String getFirstFileId() {
        List<MsgFileModel> models = getFileModels();
        return models == null || models.isEmpty() ? null : models.get(0).getFileId();
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isReceived() {
        return receive;
    }

    public String getQuoteParentMsgId() {
        return quoteParentMsgId;
    }

    public void setQuoteParentMsgId(String quoteParentMsgId) {
        this.quoteParentMsgId = quoteParentMsgId;
    }

    public long getQuotedSendTime() {
        return quotedSendTime;
    }

    public void setQuotedSendTime(long quotedSendTime) {
        this.quotedSendTime = quotedSendTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(56682);
        // Writing the boxed id as a long unboxes it, so an unsaved message with a null id throws
        // here rather than writing a default.
        dest.writeLong(this.id);
        // The fields go out in this order, and the Parcel constructor must read them back in
        // exactly the same order. The two quote fields are not written, so they come back as null
        // and 0.
        dest.writeTypedList(this.fileModels);
        dest.writeString(this.size);
        dest.writeByte(this.receive ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.cid);
        dest.writeInt(this.folderCount);
        dest.writeInt(this.fileCount);
        dest.writeSerializable(this.message);
        dest.writeString(this.fMid);
        MethodBeat.o(56682);
    }

    public String getFMid() {
        return this.fMid;
    }

    public void setFMid(String fMid) {
        this.fMid = fMid;
    }


    /**
     * Loads the file models lazily from the session's MsgFileModel DAO by this message's id. A
     * message with no session attached throws. The synchronized re-check keeps the first loaded
     * list if two threads race, and the losing thread's query result is dropped.
     */
    public List<MsgFileModel> getFileModels() {
        MethodBeat.i(56683);
        if (fileModels == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                MethodBeat.o(56683);
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            List<MsgFileModel> fileModelsNew = daoSession.getMsgFileModelDao().queryBuilder()
                    .where(com.melverel.greenDao.MsgFileModelDao.Properties.FFid.eq(id)).list();
            synchronized (this) {
                if (fileModels == null) {
                    fileModels = fileModelsNew;
                }
            }
        }
        MethodBeat.o(56683);
        return fileModels;
    }


    public void setDaoSession(DaoSession daoSession) {
        MethodBeat.i(56684);
        this.daoSession = daoSession;
        // The DAO is cleared together with the session, so the two are never left out of step.
        myDao = daoSession != null ? daoSession.getYywFileModelDao() : null;
        MethodBeat.o(56684);
    }

    public FileFolderMessage() {
    }

    protected FileFolderMessage(Parcel in) {
        MethodBeat.i(56685);
        // Reads in the same order that writeToParcel writes.
        this.id = in.readLong();
        this.fileModels = in.createTypedArrayList(MsgFileModel.CREATOR);
        this.size = in.readString();
        this.receive = in.readByte() != 0;
        this.name = in.readString();
        this.cid = in.readString();
        this.folderCount = in.readInt();
        this.fileCount = in.readInt();
        this.message = (ChatMessage3) in.readSerializable();
        this.fMid = in.readString();
        MethodBeat.o(56685);
    }

    public FileFolderMessage(Long id, String size, boolean receive, String name,
                             String cid, int folderCount, int fileCount, String fMid) {
        this.id = id;
        this.size = size;
        this.receive = receive;
        this.name = name;
        this.cid = cid;
        this.folderCount = folderCount;
        this.fileCount = fileCount;
        this.fMid = fMid;
    }

    public static final Parcelable.Creator<FileFolderMessage> CREATOR;

    static {
        MethodBeat.i(56689);
        CREATOR = new Parcelable.Creator<FileFolderMessage>() {
            @Override
            public FileFolderMessage createFromParcel(Parcel source) {
                MethodBeat.i(56835);
                FileFolderMessage fileFolderMessage = new FileFolderMessage(source);
                MethodBeat.o(56835);
                return fileFolderMessage;
            }

            @Override
            public FileFolderMessage[] newArray(int size) {
                FileFolderMessage[] fileFolderMessageArr = new FileFolderMessage[size];
                return fileFolderMessageArr;
            }
        };
        MethodBeat.o(56689);
    }

    /**
     * Counts stored rows that have this fMid. fMid is the uniqueness key used for deduplication,
     * so it must be set before calling, or an IllegalStateException is thrown.
     */
    public boolean existsInDb() {
        MethodBeat.i(56686);
        if (this.fMid == null) {
            MethodBeat.o(56686);
            throw new IllegalStateException("fMid can not be null!");
        }
        DaoSession session = DaoManager.getInstance().getDaoSession();
        org.greenrobot.greendao.query.QueryBuilder queryBuilder = session.queryBuilder(FileFolderMessage.class);
        queryBuilder.where(YywFileModelDao.Properties.FMid.eq(this.fMid));
        long count = queryBuilder.buildCount().forCurrentThread().count();
        MethodBeat.o(56686);
        return count > 0;
    }

    /**
     * When a row with this fMid already exists, points the first file model at that stored row's
     * id and refreshes it. Only index 0 is relinked. The query is run again afterwards without its
     * result being used.
     */
    public void relinkFileModels() {
        MethodBeat.i(56687);
        if (existsInDb()) {
            DaoSession session = DaoManager.getInstance().getDaoSession();
            org.greenrobot.greendao.query.QueryBuilder queryBuilder = session.queryBuilder(FileFolderMessage.class);
            queryBuilder.where(YywFileModelDao.Properties.FMid.eq(this.fMid));
            List<FileFolderMessage> otherMsgs = queryBuilder.build().forCurrentThread().list();
            if (fileModels != null
                    && fileModels.size() > 0
                    && otherMsgs != null
                    && otherMsgs.size() > 0) {
                FileFolderMessage ffm = otherMsgs.get(0);
                MsgFileModel msgFileModel = fileModels.get(0);
                msgFileModel.setFFid(ffm.getId());
                msgFileModel.refreshSchInfo();
            }
            queryBuilder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        }
        MethodBeat.o(56687);
    }

    /**
     * Clears id first so the DAO assigns a new key. The returned key is then set as the parent id
     * on every file model before each one is saved, so the children need the parent's insert to
     * have finished. A null fMid throws before anything is written.
     */
    public long insert() {
        MethodBeat.i(56688);
        if (this.fMid == null) {
            MethodBeat.o(56688);
            throw new IllegalStateException("fMid can not be null!");
        }
        this.setId(null);
        YywFileModelDao fileFolderMessageDao = DaoManager.getInstance().getDaoSession().getYywFileModelDao();
        long id = fileFolderMessageDao.insertOrReplace(this);
        // 插入文件记录
        if (this.fileModels != null) {
            for (MsgFileModel msgFileModel : fileModels) {
                msgFileModel.setFFid(id);
                msgFileModel.saveToDb();
            }
        }
        MethodBeat.o(56688);
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private String fileId;
    private String fileName;
    private long fileSize;
    private String fileUrl;
    private List<MsgFileModel> files;
    private boolean forwardable;
    private String names;
    private String parentId;
    private int progress;
    private boolean received;
    private String sizeText;

    public String getFileId() {
        return fileId;
    }

    public List<MsgFileModel> getFiles() {
        return files != null ? files : fileModels;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFiles(List<MsgFileModel> files) {
        this.files = files;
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

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setReceived(boolean received) {
        this.received = received;
        this.receive = received;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }
}
