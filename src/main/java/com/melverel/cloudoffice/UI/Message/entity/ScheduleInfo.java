package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Me.entity.model.BaseEntity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.greenDao.DaoManager;
import com.melverel.greenDao.DaoSession;
import com.melverel.greenDao.SchInfoDao;

import java.io.Serializable;

/**
 * 日程结构信息
 */
public class ScheduleInfo extends BaseEntity implements android.os.Parcelable,Serializable {
    /**
     * Schedule link stored in the sch_info table. It travels in a Parcel but only partly: from,
     * schId, schType and chatGroupId.
     */
    private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "sch_info";
    public static final String KEY_CAL_ID = "cal_id";
    public static final String KEY_CAL_REPLY_ID = "cal_reply_id";
    public static final String KEY_SCH_ID="sch_id";
    public static final String KEY_CHAT_GROUP_ID="chat_group_id";
    public static final String KEY_CREATE_USER_ID="create_user_id";
    public static final String KEY_FROM = "sch_from";
    public static final String KEY_SCH_TYPE = "sch_type";

    private Long id;

    private Long fFid;

    /**
     * Defaults to 3 when built with the no-arg constructor.
     */
    public int from = 3;

    public String calId;

    public MsgFileModel fileModel;

    private transient Long fileModel__resolvedKey;

    public String schId;
    public int schType;
    public String chatGroupId;
    public String createUserId;

    public void setSchType(int schType) {
        this.schType = schType;
    }

    public int getSchType() {
        return schType;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public String getSchId() {
        return schId;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public String getCalId() {
        return calId;
    }

    public void setCalId(String calId) {
        this.calId = calId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String calReplyId;

    public String getCalReplyId() {
        return calReplyId;
    }

    public void setCalReplyId(String calReplyId) {
        this.calReplyId = calReplyId;
    }

    public ScheduleInfo() {
    }

    /**
     * The read order must exactly match writeToParcel. calId, calReplyId, createUserId, id, fFid
     * and fileModel are not parcelled and come back null.
     */
    protected ScheduleInfo(Parcel in) {
        MethodBeat.i(56851);
        from = in.readInt();
        schId = in.readString();
        schType = in.readInt();
        chatGroupId = in.readString();
        MethodBeat.o(56851);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(56849);
        dest.writeInt(this.from);
        dest.writeString(this.schId);
        dest.writeInt(this.schType);
        dest.writeString(this.chatGroupId);
        MethodBeat.o(56849);
    }

    public static final Creator<ScheduleInfo> CREATOR;

    static {
        MethodBeat.i(56855);
        CREATOR = new Creator<ScheduleInfo>() {
            @Override
            public ScheduleInfo createFromParcel(Parcel source) {
                MethodBeat.i(56790);
                ScheduleInfo scheduleInfo = new ScheduleInfo(source);
                MethodBeat.o(56790);
                return scheduleInfo;
            }

            @Override
            public ScheduleInfo[] newArray(int size) {
                return new ScheduleInfo[size];
            }
        };
        MethodBeat.o(56855);
    }

    public ScheduleInfo(Long id, int from, String schId, int schType,
                        String chatGroupId,Long fFid) {
        this.id = id;
        this.from = from;
        this.schId = schId;
        this.schType = schType;
        this.chatGroupId = chatGroupId;
        this.fFid = fFid;
    }

    public Long getFolderId() {
        return fFid;
    }

    public void setFolderId(Long fFid) {
        this.fFid = fFid;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    private transient SchInfoDao myDao;
    private transient DaoSession daoSession;

    public void setDaoSession(DaoSession daoSession) {
        MethodBeat.i(56850);
        this.daoSession = daoSession;
        // A null session also clears the dao reference.
        myDao = daoSession != null ? daoSession.getSchInfoDao() : null;
        MethodBeat.o(56850);
    }

    /**
     * Checks for rows by folder id fFid, not by id. It throws IllegalStateException when fFid is
     * null, so set the folder first.
     */
    public boolean existsInDb() {
        MethodBeat.i(56852);

        if (null == fFid) {
            IllegalStateException illegalStateException = new IllegalStateException("fFid can not be null!");
            MethodBeat.o(56852);

            throw illegalStateException;
        }

        org.greenrobot.greendao.query.QueryBuilder<ScheduleInfo> queryBuilder = DaoManager.getInstance().getDaoSession().queryBuilder(ScheduleInfo.class);
        queryBuilder.where(SchInfoDao.Properties.FFid.eq(fFid));

        boolean exists = queryBuilder.buildCount().forCurrentThread().count() > 0;
        MethodBeat.o(56852);

        return exists;
    }

    /**
     * Deletes every row sharing this fFid, not just this entity's own row. It also inherits the
     * exception thrown when fFid is null.
     */
    public void deleteFromDb() {
        MethodBeat.i(56853);
        if (existsInDb()) {
            DaoManager.getInstance().getDaoSession()
                    .queryBuilder(ScheduleInfo.class)
                    .where(SchInfoDao.Properties.FFid.eq(fFid))
                    .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        }
        MethodBeat.o(56853);
    }

    public long insertIntoDb() {
        MethodBeat.i(56854);
        // id is cleared so the database assigns a new key. Each call therefore inserts a fresh
        // row, and repeated calls create duplicates.
        setId(null);
        long id = DaoManager.getInstance().getDaoSession().getSchInfoDao().insertOrReplace(this);
        MethodBeat.o(56854);

        return id;
    }
    

    private String calendarId;
    private String calendarReplyId;
    private String grid;
    private String groupId;
    private String scheduleId;
    private String scheduleType;

    public String getCalendarId() {
        return calendarId;
    }

    public String getCalendarReplyId() {
        return calendarReplyId;
    }

    public String getGrid() {
        return grid;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getScheduleType() {
        return scheduleType;
    }
}
