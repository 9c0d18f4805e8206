package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Me.entity.model.BaseEntity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.greenDao.GreenDaoManager;
import com.melverel.greenDao.MsgFileModelDao;

import java.io.Serializable;
import java.util.List;

/**
 * File or folder attachment in a chat message, carried between components by Parcel, stored by
 * greenDao, and sorted by name.
 */
public class MsgFileModel extends BaseEntity implements Parcelable, Serializable, Comparable{
    /**
     * 序列化版本控制号
     */
    private static final long serialVersionUID = 1L;
    public String fid;
    /**
     * sha1 key.
     */
    public String sha1;
    /**
     * org gid key.
     */
    public String orgGid;
    public boolean video;
    /**
     * 文件pick code.
     */
    public String pickCode;
    public String pid;
    private Long fFid;

    public String pickFileId;
    public String gid;
    public String ico;
    /**
     * 文件名.
     */
    public String name;
    public String recCid;

    /**
     * 文件大小.
     */
    public long s;

    /**
     * 是否是文件夹.
     */
    public boolean folder;
    /**
     * 清晰度.
     */
    public int definition;
    /**
     * 日程信息.
     */
    public ScheduleInfo schInfo;
    public String grid;
    public int from;
    public String recPickCode;
    public String recName;
    public String recFid;
    private Long id;

    public MsgFileModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field here needs the same change there. id, fFid and pickFileId are not
     * parcelled and come back null.
     */
    protected MsgFileModel(Parcel in) {
        from = in.readInt();
        grid = in.readString();
        folder = in.readByte() != 0;
        ico = in.readString();
        fid = in.readString();
        sha1 = in.readString();
        s = in.readLong();
        pickCode = in.readString();
        name = in.readString();
        gid = in.readString();
        recPickCode = in.readString();
        pid = in.readString();
        recName = in.readString();
        recCid = in.readString();
        recFid = in.readString();
        video = in.readByte() != 0;
        schInfo = in.readParcelable(ScheduleInfo.class.getClassLoader());
        orgGid = in.readString();
        definition = in.readInt();
    }

    /**
     * greenDao style constructor for rows loaded from the database. from, grid, pickFileId and
     * schInfo are not among its arguments and stay at their defaults.
     */
    public MsgFileModel(Long id, boolean folder, String ico, String fid, String sha1,
                        long s, String pickCode, String name, String gid, String recPickCode,
                        String pid, String recName, String recCid, String recFid, boolean video,
                        String orgGid, int definition, Long fFid) {

        this.id = id;
        this.folder = folder;
        this.ico = ico;
        this.fid = fid;
        this.sha1 = sha1;
        this.s = s;
        this.pickCode = pickCode;
        this.name = name;
        this.gid = gid;
        this.recPickCode = recPickCode;
        this.pid = pid;
        this.recName = recName;
        this.recCid = recCid;
        this.recFid = recFid;
        this.video = video;
        this.orgGid = orgGid;
        this.definition = definition;
        this.fFid = fFid;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setSchInfo(ScheduleInfo schInfo) {
        this.schInfo = schInfo;
    }

    /**
     * Throws ClassCastException if o is not a MsgFileModel.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        return compareByName((MsgFileModel) o);
    }

    public ScheduleInfo getSchInfo() {
        return schInfo;
    }

    public void setOrgGid(String orgGid) {
        this.orgGid = orgGid;
    }

    public String getOrgGid() {
        return orgGid;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public int getDefinition() {
        return this.definition;
    }

    public String getRecPickCode() {
        return recPickCode;
    }

    public void setRecPickCode(String recPickCode) {
        this.recPickCode = recPickCode;
    }

    public String getRecName() {
        return recName;
    }

    public void setRecName(String recName) {
        this.recName = recName;
    }

    public String getRecCid() {
        return recCid;
    }

    public void setRecCid(String recCid) {
        this.recCid = recCid;
    }

    public String getRecFid() {
        return recFid;
    }

    public void setRecFid(String recFid) {
        this.recFid = recFid;
    }

    public void setFolder(boolean folder) {
        this.folder = folder;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getSha1() {
        return sha1;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public long getSize() {
        return s;
    }

    public void setSize(long s) {
        this.s = s;
    }

    public String getPickCode() {
        return pickCode;
    }

    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
    }

    public String getPickFileId() {
        return pickFileId;
    }

    public void setPickFileId(String pickFileId) {
        this.pickFileId = pickFileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(from);
        dest.writeString(grid);
        dest.writeByte((byte) (folder ? 1 : 0));
        dest.writeString(ico);
        dest.writeString(fid);
        dest.writeString(sha1);
        dest.writeLong(s);
        dest.writeString(pickCode);
        dest.writeString(name);
        dest.writeString(gid);
        dest.writeString(recPickCode);
        dest.writeString(pid);
        dest.writeString(recName);
        dest.writeString(recCid);
        dest.writeString(recFid);
        dest.writeByte((byte) (video ? 1 : 0));
        dest.writeParcelable(schInfo, flags);
        dest.writeString(orgGid);
        dest.writeInt(definition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFormattedSize() {
        return FileUtils.formatFileSize(s);
    }

    /**
     * Throws NullPointerException when this name is null. A null name on o is passed to
     * String.compareTo and throws as well.
     */
    public int compareByName(@NonNull MsgFileModel o) {
        return name.compareTo(o.getName());
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isFolder() {
        return folder;
    }

    public boolean isVideo() {
        return video;
    }

    public Long getFFid() {
        return this.fFid;
    }

    public void setFFid(Long fFid) {
        this.fFid = fFid;
    }

    /**
     * Reports whether any stored row has the same fFid, using a count greater than zero. Throws
     * IllegalStateException when fFid is null, so the caller must set it first.
     */
    public boolean isSavedInDb() {
        if (fFid == null) {
            throw new IllegalStateException("fFid can not be null!");
        }

        org.greenrobot.greendao.query.QueryBuilder<MsgFileModel> queryBuilder = GreenDaoManager.getInstance().getDaoSession().queryBuilder(MsgFileModel.class);
        queryBuilder.where(MsgFileModelDao.Properties.FFid.eq(fFid));

        return queryBuilder.buildCount().forCurrentThread().count() > 0;
    }

    /**
     * Does nothing unless rows with this fFid exist. It points schInfo at the id of the first
     * matching row, deletes that schedule record, then runs the delete query on all rows with this
     * fFid.
     */
    public void refreshSchInfo() {
        if (isSavedInDb()) {
            // 刷新schInfo中的folderId.
            org.greenrobot.greendao.query.QueryBuilder<MsgFileModel> queryBuilder = GreenDaoManager.getInstance().getDaoSession().queryBuilder(MsgFileModel.class);
            queryBuilder.where(MsgFileModelDao.Properties.FFid.eq(fFid));
            List<MsgFileModel> list = queryBuilder.build().forCurrentThread().list();

            // Both checks are needed: schInfo may be null, and the list may be empty if rows are
            // removed between the count and this load.
            if ((schInfo != null) && (list != null && list.size() > 0)) {
                MsgFileModel source = list.get(0);
                schInfo.setFolderId(source.getId());
                schInfo.deleteFromDb();
            }

            // Runs after schInfo has read the old row id, because that id cannot be fetched once
            // the rows are gone.
            queryBuilder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Clearing id before the insert makes every call add a new row instead of writing over the one
     * this object came from. Returns the new row id.
     */
    public long saveToDb() {
        this.setId(null);
        long id = GreenDaoManager.getInstance().getDaoSession().getMsgFileModelDao().insertOrReplace(this);

        // The schedule record is linked to the file row through folderId, so it must be saved
        // after the insert that produces that id.
        if (schInfo != null) {
            // 每一次存储到数据库的时候, 要初始化folderId.
            schInfo.setFolderId(id);
            schInfo.insertIntoDb();
        }

        return id;
    }

    /**
     * 文件夹判断字段.
     */
    public static final String KEY_IS_FOLDER = "is_folder";
    /**
     * sha1 key.
     */
    public static final String KEY_SHA1 = "sha1";
    /**
     * 标识是否是视频.
     */
    public static final String KEY_IS_VIDEO = "video";
    /**
     * 清晰度.
     */
    public static final String KEY_DEFINITION = "definition";
    public static final String KEY_FID = "fid";
    public static final String KEY_ICO = "ico";
    /**
     * 文件pick code.
     */
    public static final String KEY_PICK_CODE = "pick_code";

    public static final String KEY_REC_CID = "rec_cid";
    public static final String KEY_REC_FID = "rec_fid";
    public static final String KEY_REC_NAME = "rec_name";
    /**
     * 文件名.
     */
    public static final String KEY_NAME = "name";
    public static final String KEY_GID = "gid";
    /**
     * org gid key.
     */
    public static final String KEY_ORG_GID = "org_gid";
    public static final String KEY_PID = "pid";
    /**
     * 文件大小.
     */
    public static final String KEY_S = "s";
    public static final String KEY_SCH_INFO = "sch_info";
    /**
     * 数据库表名
     */
    public static final String KEY_TABLE_NAME = "msg_file_model";
    public static final String KEY_REC_PICK_CODE = "rec_pick_code";

    /**
     * Parcelable factory. It rebuilds objects through the Parcel constructor.
     */
    public static final Creator<MsgFileModel> CREATOR = new Creator<MsgFileModel>() {
        @Override
        public MsgFileModel createFromParcel(Parcel in) {
            return new MsgFileModel(in);
        }

        @Override
        public MsgFileModel[] newArray(int size) {
            return new MsgFileModel[size];
        }
    };

    /**
     * Converts between FileModel2 and MsgFileModel. Each build also attaches a new ScheduleInfo
     * copied from the schedule fields of the source.
     */
    public static class FileModelFactory {
        /**
         * recCid comes from the reCid argument, not from fileModel. orgGid is left unset.
         */
        public MsgFileModel buildFromFileEntity(FileModel2 fileModel, String reCid) {
            com.melverel.cloudoffice.Util.Logger.debug("MsgFileModel pid=" + fileModel.getPid());
            MsgFileModel msgFileModel = new MsgFileModel();
            msgFileModel.from = fileModel.getFrom();
            msgFileModel.setFid(fileModel.getFid());
            msgFileModel.setRecFid(fileModel.getRecFid());
            msgFileModel.setName(fileModel.getName());
            msgFileModel.setRecName(fileModel.getRecName());
            msgFileModel.setRecCid(reCid);
            msgFileModel.setPid(fileModel.getPid());
            msgFileModel.setPickCode(fileModel.getPickCode());
            msgFileModel.setRecPickCode(fileModel.getRecPickCode());
            msgFileModel.setPickFileId(fileModel.getPickFileId());
            msgFileModel.setFolder(fileModel.isFolder());
            com.melverel.cloudoffice.Util.Logger.debug("file build gid=" + fileModel.getGid());
            msgFileModel.setGid(fileModel.getGid());
            msgFileModel.setIco(fileModel.getIco());
            msgFileModel.setSize(fileModel.getSize());
            msgFileModel.setSha1(fileModel.getSha1());
            msgFileModel.setVideo(fileModel.isVideo());
            msgFileModel.setDefinition(fileModel.getDefinition());
            ScheduleInfo scheduleInfo = new ScheduleInfo();
            scheduleInfo.setFrom(fileModel.getFrom());
            scheduleInfo.setChatGroupId(fileModel.getChatGroupId());
            scheduleInfo.setSchId(fileModel.getSchId());
            scheduleInfo.setSchType(fileModel.getSchType());
            scheduleInfo.setCalId(fileModel.getCalId());
            scheduleInfo.setCreateUserId(fileModel.getCreateUserId());
            scheduleInfo.setCalReplyId(fileModel.getCalReplyId());
            msgFileModel.setSchInfo(scheduleInfo);
            return msgFileModel;
        }


        /**
         * Same as buildFromFileEntity except that it also sets orgGid and leaves pickFileId unset.
         */
        public MsgFileModel buildReplyModel(FileModel2 fileModel, String reCid, String orgGid) {
            com.melverel.cloudoffice.Util.Logger.debug("MsgFileModel pid=" + fileModel.getPid());
            MsgFileModel msgFileModel = new MsgFileModel();
            msgFileModel.from = fileModel.getFrom();
            msgFileModel.setFid(fileModel.getFid());
            msgFileModel.setRecFid(fileModel.getRecFid());
            msgFileModel.setName(fileModel.getName());
            msgFileModel.setRecName(fileModel.getRecName());
            msgFileModel.setRecCid(reCid);
            com.melverel.cloudoffice.Util.Logger.debug("buildReplyParams MsgFileModel pid=" + fileModel.getPid());
            msgFileModel.setPid(fileModel.getPid());
            msgFileModel.setPickCode(fileModel.getPickCode());
            msgFileModel.setRecPickCode(fileModel.getRecPickCode());
            msgFileModel.setFolder(fileModel.isFolder());
            com.melverel.cloudoffice.Util.Logger.debug("file build gid=" + fileModel.getGid());
            msgFileModel.setGid(fileModel.getGid());
            msgFileModel.setIco(fileModel.getIco());
            msgFileModel.setSize(fileModel.getSize());
            msgFileModel.setSha1(fileModel.getSha1());
            msgFileModel.setVideo(fileModel.isVideo());
            msgFileModel.setDefinition(fileModel.getDefinition());
            msgFileModel.setOrgGid(orgGid);
            ScheduleInfo scheduleInfo = new ScheduleInfo();
            scheduleInfo.setFrom(fileModel.getFrom());
            scheduleInfo.setChatGroupId(fileModel.getChatGroupId());
            scheduleInfo.setSchId(fileModel.getSchId());
            scheduleInfo.setSchType(fileModel.getSchType());
            scheduleInfo.setCalId(fileModel.getCalId());
            scheduleInfo.setCreateUserId(fileModel.getCreateUserId());
            scheduleInfo.setCalReplyId(fileModel.getCalReplyId());
            msgFileModel.setSchInfo(scheduleInfo);
            return msgFileModel;
        }

        /**
         * Builds a FileModel2 for the message side that cID stands for. In t-group chats the gid
         * is replaced: gIDv2 for a single chat, otherwise the current user's member gid. If that
         * member is not found, the message gid is kept.
         */
        public FileModel2 toFileEntity(String gID, String cID, MsgFileModel msgFileModel, boolean fromSingle, String gIDv2) {
            FileModel2 fileModel2 = new FileModel2();
            fileModel2.setFileType(msgFileModel.isFolder() ? 0 : 1);// 文件夹为 0
            // A from value of 0 is treated as unset and left at the FileModel2 default.
            if (msgFileModel.from != 0) {
                fileModel2.setFrom(msgFileModel.from);
            }
            if (!TextUtils.isEmpty(msgFileModel.grid)) {
                fileModel2.setGrid(msgFileModel.grid);
            }
            // A grid on schInfo, when present and not empty, overrides the one on this model.
            if (msgFileModel.getSchInfo() != null && !TextUtils.isEmpty(msgFileModel.getSchInfo().getGrid())) {
                fileModel2.setGrid(msgFileModel.getSchInfo().getGrid());
            }
            fileModel2.setIco(msgFileModel.getIco());
            fileModel2.setSize(msgFileModel.getSize());
            fileModel2.setSha1(msgFileModel.getSha1());
            fileModel2.setDefinition(msgFileModel.getDefinition());
            fileModel2.setVideo(msgFileModel.video);
            fileModel2.setGid(msgFileModel.getGid());
            if (msgFileModel.getSchInfo() != null) {
                fileModel2.setSchId(msgFileModel.getSchInfo().schId);
                fileModel2.setSchType(msgFileModel.getSchInfo().schType);
            }
            if (MessageUtils.isTgroupId(gID)) {
                if (fromSingle) {
                    fileModel2.setGid(gIDv2);
                } else {
                    TgroupMember tgroupMember = TgroupManager.getInstance().getMember(
                            gID, AccountUtil.getUserId());
                    if (null != tgroupMember) {
                        String target = tgroupMember.getGid();
                        fileModel2.setGid(target);
                    }
                }
            }
            // 当前用户即 cID 时取原文件信息, 否则取 rec 字段.
            if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(cID)) {
                fileModel2.setFid(msgFileModel.getFid());
                fileModel2.setName(msgFileModel.getName());
                fileModel2.setPickCode(msgFileModel.getPickCode());
                fileModel2.setPid(msgFileModel.getPid());
            } else {
                fileModel2.setFid(msgFileModel.getRecFid());
                fileModel2.setName(msgFileModel.getRecName());
                fileModel2.setPickCode(msgFileModel.getRecPickCode());
                fileModel2.setPid(msgFileModel.getRecCid());
            }
            return fileModel2;
        }
    }

    private String cid;
    private String extension;
    private String fileType;
    private String icon;
    private String realFid;
    private String realName;
    private String realPath;
    private String sizeText;
    private String videoDuration;

    public String getCid() {
        return cid;
    }

    public String getExtension() {
        return extension;
    }

    public String getFileId() {
        return fid;
    }

    public String getFileKey() {
        return pickCode;
    }

    public String getFileType() {
        return fileType;
    }

    public String getIcon() {
        return icon;
    }

    public String getRealFid() {
        return realFid;
    }

    public String getRealName() {
        return realName;
    }

    public String getRealPath() {
        return realPath;
    }

    public long getS() {
        return s;
    }

    public ScheduleInfo getScheduleInfo() {
        return schInfo;
    }

    public String getSizeText() {
        return sizeText;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setFileKey(String fileKey) {
        this.pickCode = fileKey;
    }

}
