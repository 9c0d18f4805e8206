package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Me.entity.model.BaseEntity;
import com.melverel.cloudoffice.UI.user.model.response.BaseResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.greenDao.DaoManager;
import com.melverel.greenDao.DaoSession;
import com.melverel.greenDao.MsgNoticeDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Notice shown in a chat, carried between components as a Parcelable and stored through greenDAO;
 * rows are matched by fMid, and at most one file row is linked to each notice by nid.
 */
public class MsgNotice extends BaseEntity implements Parcelable, Serializable {

    public static final Creator<MsgNotice> CREATOR = new Creator<MsgNotice>() {
        @Override
        public MsgNotice createFromParcel(Parcel in) {
            MethodBeat.i(56823);
            MsgNotice msgNotice = new MsgNotice(in);
            MethodBeat.o(56823);
            return msgNotice;
        }

        @Override
        public MsgNotice[] newArray(int size) {
            MethodBeat.i(56824);
            MsgNotice[] msgNotices = new MsgNotice[size];
            MethodBeat.o(56824);
            return msgNotices;
        }
    };
    public static final String INVITE_QRCODE = "invite_by_qrcode";
    public static final String INVITE_LINK = "invite_by_link";
    public static final String CHAT_FORBID = "chat_forbid";
    public static final String RT_SHARE = "rt_share";
    public static final String KEY_MANAGE = "manage";
    public static final int TYPE_INVITE = 0;
    public static final int TYPE_KICK = 1;
    public static final int TYPE_QUIT = 2;
    public static final int TYPE_RENAME = 3;
    public static final int TYPE_TAKE_BACK = 4;
    public static final int TYPE_RT_SHARE = 5;
    public static final int TYPE_SCREEN_SHOT = 6;
    public final static String KEY_TABLE_NAME = "msg_notice";
    public static final int TYPE_INVITE_QRCODE = 7;
    public static final int TYPE_INVITE_LINK = 8;
    public static final int TYPE_CHAT_FORBID = 9;
    public static final int TYPE_OTHER = 10;
    public static final int TYPE_AT_READ_REMIND = 11;
    public static final String AT_READ_REMIND = "at_read_remind";
    private static final long serialVersionUID = 1L;
    public static final String INVITE = "invite";
    public static final String KICK = "kick";
    public static final String QUIT = "quit";
    public static final String RENAME = "rename";
    public static final String TAKE_BACK = "takeback";
    public static final String SCREEN_SHOT = "screenshot";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_UIDS = "uids";
    public static final String KEY_COUNT = "counts";
    public static final String KEY_NEW_NAME = "new_name";
    public static final String KEY_OPERATOR = "operator";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_TYPE = "type";
    public static final String KEY_MEMBER_INFO = "member_info";
    public static final String KEY_REMARK_MEMBER_INFO = "remark_member_info";
    public static final String KEY_SCREEN_TIME = "screen_time";

    private transient DaoSession daoSession;
    private transient String message__resolvedKey;
    private transient MsgNoticeDao myDao;

    private Long id;

    int type;
    String uids;
    String content;
    String operator;
    String groupId;
    int count;
    public BaseResponse message;
    boolean important;
    String remark;
    MsgNoticeFile fileInfo;
    long timestamp;
    boolean dirty;

    HashMap<String, String> memberInfo;
    HashMap<String, String> remarkMemberInfo;

    private List<MemberInfo> memberInfoList;		// 成员

    private String fMid;


    public int getType() {
        return type;
    }

    public void setTypeByName(String v) {
        MethodBeat.i(56589);
        // Throws on a null name. Any name not listed, including "manage" and "content", maps to
        // TYPE_OTHER.
        switch (v) {
            case INVITE:
                type = TYPE_INVITE;
                break;
            case KICK:
                type = TYPE_KICK;
                break;
            case QUIT:
                type = TYPE_QUIT;
                break;
            case RENAME:
                type = TYPE_RENAME;
                break;
            case TAKE_BACK:
                type = TYPE_TAKE_BACK;
                break;
            case RT_SHARE:
                type = TYPE_RT_SHARE;
                break;
            case SCREEN_SHOT:
                type = TYPE_SCREEN_SHOT;
                break;
            case INVITE_QRCODE:
                type = TYPE_INVITE_QRCODE;
                break;
            case INVITE_LINK:
                type = TYPE_INVITE_LINK;
                break;
            case CHAT_FORBID:
                type = TYPE_CHAT_FORBID;
                break;
            case AT_READ_REMIND:
                type = TYPE_AT_READ_REMIND;
                break;
            default:
                type = TYPE_OTHER;
                break;
        }
        MethodBeat.o(56589);
    }

    public List<String> getUidList() {
        MethodBeat.i(56590);
        // Throws if uids was never set. An empty uids string gives a one-element list holding "",
        // not an empty list, and the list returned has a fixed size.
        List<String> uids = Arrays.asList(this.uids.split(","));
        MethodBeat.o(56590);
        return uids;
    }

    public void setUidList(List<String> uidList) {
        MethodBeat.i(56591);
        // Joins ids with commas and no trailing comma, e.g. ["a","b"] becomes "a,b"; an empty list
        // stores "".
        StringBuilder str = new StringBuilder();
        for (String u : uidList) {
            str.append(u).append(",");
        }
        if (str.length() > 0) {
            str.deleteCharAt(str.length() - 1);
        }
        uids = str.toString();
        MethodBeat.o(56591);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String c) {
        this.content = c;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String d) {
        this.operator = d;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int f) {
        this.count = f;
    }

    public void setImportant(boolean g) {
        this.important = g;
    }

    public boolean isImportant() {
        return important;
    }

    public void setRemark(String h) {
        this.remark = h;
    }

    public String getRemark() {
        return remark;
    }

    public void setFileInfo(MsgNoticeFile i) {
        this.fileInfo = i;
    }

    public MsgNoticeFile getFileInfo() {
        return fileInfo;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setDirty(boolean k) {
        this.dirty = k;
    }

    public boolean isDirty() {
        return dirty;
    }

    public HashMap<String, String> getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(HashMap<String, String> l) {
        this.memberInfo = l;
    }

    public HashMap<String, String> getRemarkMemberInfo() {
        return remarkMemberInfo;
    }

    public void setRemarkMemberInfo(HashMap<String, String> m) {
        this.remarkMemberInfo = m;
    }

    public List<MemberInfo> getMemberInfoList() {
        MethodBeat.i(56592);
        // Creates the list on first call, so this never returns null. The caller gets the live
        // list, and changes to it change this notice.
        if (memberInfoList == null) {
            memberInfoList = new ArrayList<>();
        }
        List<MemberInfo> copy = memberInfoList;
        MethodBeat.o(56592);
        return copy;
    }

    public void addMemberInfo(MemberInfo info) {
        MethodBeat.i(56593);
        if (memberInfoList == null) {
            memberInfoList = new ArrayList<>();
        }
        memberInfoList.add(info);
        MethodBeat.o(56593);
    }

    public String getUidsString() {
        return uids;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public MsgNotice() {
    }

    public boolean isImportantFlag() {
        return important;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(56594);
        // Write order must match the reads in MsgNotice(Parcel) field for field; adding, removing
        // or reordering a field here without the same change there misreads every later value.
        dest.writeValue(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.uids);
        dest.writeString(this.content);
        dest.writeString(this.operator);
        dest.writeString(this.groupId);
        dest.writeInt(this.count);
        dest.writeSerializable(message);
        dest.writeByte(this.important ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark);
        // The file is written whole here, but MsgNoticeFile only parcels fileId, pid, pName and
        // groupId, so its id and nid are lost on the way across.
        dest.writeParcelable(this.fileInfo, flags);
        dest.writeLong(this.timestamp);
        dest.writeByte(this.dirty ? (byte) 1 : (byte) 0);
        dest.writeSerializable(memberInfo);
        dest.writeSerializable(remarkMemberInfo);
        dest.writeList(this.memberInfoList);
        dest.writeString(this.fMid);
        MethodBeat.o(56594);
    }


    public String getFMid() {
        return fMid;
    }

    public void setFMid(String fMid) {
        this.fMid = fMid;
    }

    public void setDaoSession(DaoSession daoSession) {
        MethodBeat.i(56595);
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMsgNoticeDao() : null;
        MethodBeat.o(56595);
    }

    protected MsgNotice(Parcel in) {
        MethodBeat.i(56596);
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readInt();
        this.uids = in.readString();
        this.content = in.readString();
        this.operator = in.readString();
        this.groupId = in.readString();
        this.count = in.readInt();
        this.message = (BaseResponse) in.readSerializable();
        this.important = in.readByte() != 0;
        this.remark = in.readString();
        this.fileInfo = in.readParcelable(MsgNoticeFile.class.getClassLoader());
        this.timestamp = in.readLong();
        this.dirty = in.readByte() != 0;
        this.memberInfo = (HashMap) in.readSerializable();
        this.remarkMemberInfo = (HashMap) in.readSerializable();
        // The list is always created here, so a parcelled copy has an empty list rather than null
        // even when the sender had none.
        memberInfoList = new ArrayList<>();
        in.readList(memberInfoList, MemberInfo.class.getClassLoader());
        this.fMid = in.readString();
        MethodBeat.o(56596);
    }

    /**
     * Database-side constructor. message, fileInfo, memberInfoList and dirty are not set here and
     * stay at their defaults.
     */
    public MsgNotice(Long id, int type, String uids, String content, String operator, String groupId,
                     int count, boolean important, String remark, long timestamp, HashMap<String, String> memberInfo,
                     HashMap<String, String> remarkMemberInfo, String fMid) {
        this.id = id;
        this.type = type;
        this.uids = uids;
        this.content = content;
        this.operator = operator;
        this.groupId = groupId;
        this.count = count;
        this.important = important;
        this.remark = remark;
        this.timestamp = timestamp;
        this.memberInfo = memberInfo;
        this.remarkMemberInfo = remarkMemberInfo;
        this.fMid = fMid;
    }

    public boolean existsInDb() {
        MethodBeat.i(56597);
        boolean b = false;

        // fMid is the key used to find this notice's rows, so checking or saving without it throws
        // IllegalStateException.
        if (fMid != null) {
            org.greenrobot.greendao.query.QueryBuilder<MsgNotice> query = DaoManager.getInstance().getDaoSession().queryBuilder(MsgNotice.class);
            query.where(MsgNoticeDao.Properties.FMid.eq(fMid));
            // True when one or more rows share this fMid, not just one.
            b = query.buildCount().forCurrentThread().count() > 0;
        } else {
            IllegalStateException exception = new IllegalStateException("fMid can not be null!");
            MethodBeat.o(56597);
            throw exception;
        }
        MethodBeat.o(56597);
        return b;
    }

    //消息已存在库中情况下进行刷新
    public void refreshFileInfo() {
        MethodBeat.i(56598);
        // Only runs for a notice already stored. The file row linked to the first stored match is
        // removed, then every notice row with this fMid is deleted, so a following saveToDb leaves
        // one fresh row.
        if (existsInDb()) {
            org.greenrobot.greendao.query.QueryBuilder<MsgNotice> query = DaoManager.getInstance().getDaoSession().queryBuilder(MsgNotice.class);
            query.where(MsgNoticeDao.Properties.FMid.eq(fMid));
            List<MsgNotice> list = query.build().forCurrentThread().list();
            // With no fileInfo on this object the old file row is left in place, though the notice
            // rows are still deleted below.
            if (fileInfo != null && list != null && list.size() > 0) {
                MsgNotice temp = list.get(0);
                // Overwrites this object's own fileInfo.nid with the stored row's id, because
                // deleteFromDb works by nid.
                fileInfo.setNid(temp.getId());
                fileInfo.deleteFromDb();
            }
            query.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        }
        MethodBeat.o(56598);
    }

    public long saveToDb() {
        MethodBeat.i(56599);
        long result;
        if (fMid != null) {
            // id is cleared so the insert gets a new row id and never reuses or clashes with one
            // copied from elsewhere.
            this.id = null;
            result = DaoManager.getInstance().getDaoSession().getMsgNoticeDao().insertOrReplace(this);

            if (this.fileInfo != null) {
                // The file row is linked to the notice by the new row id, so it has to be saved
                // after the notice insert.
                this.fileInfo.setNid(result);
                fileInfo.saveToDb();
            }
        } else {
            IllegalStateException exception = new IllegalStateException("fMid can not be null!");
            MethodBeat.o(56599);
            throw exception;
        }
        MethodBeat.o(56599);
        return result;
    }


    public static class MemberInfo implements Serializable {
        private String id;
        private String name;
        private String extra;

        public MemberInfo(String u, String n, String op) {
            this.id = u;
            this.name = n;
            this.extra = op;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Builds a local notice sent by the current user; throws if no user is signed in.
     */
    public static class AtReadRemindFactory {
        public MsgNotice create() {
            MethodBeat.i(56703);
            MsgNotice notice = new MsgNotice();
            notice.setTypeByName(AT_READ_REMIND);
            notice.setOperator(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
            // Timestamp is in seconds, not milliseconds.
            notice.setTimestamp(System.currentTimeMillis() / 1000);
            MethodBeat.o(56703);
            return notice;
        }
    }

    public static class RtShareBuilder {
        private List<String> uids;
        private String groupId;
        private String userId;
        private String pid;
        private String pName;
        private String fileId;

        public RtShareBuilder setUids(List<String> uids) {
            this.uids = uids;
            return this;
        }

        public RtShareBuilder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public RtShareBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public RtShareBuilder setPid(String pid) {
            this.pid = pid;
            return this;
        }

        public RtShareBuilder setPName(String name) {
            pName = name;
            return this;
        }

        public RtShareBuilder setFileId(String fileId) {
            this.fileId = fileId;
            return this;
        }

        public MsgNotice build() {
            MethodBeat.i(56858);
            MsgNotice notice = new MsgNotice();
            notice.setTypeByName(RT_SHARE);

            // at most the first three uids are kept
            int len = uids.size() > 3 ? 3 : uids.size();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                list.add(uids.get(i));
            }
            notice.setUidList(list);
            notice.setFileInfo(new MsgNoticeFile(fileId, pid, pName, groupId));
            notice.setCount(uids.size());
            // The operator is the contact's display name here, while the other factories store a
            // user id. The operator stays null if no contact is found.
            CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(userId, YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
            if (contact != null) {
                notice.setOperator(contact.getUserName());
            }
            MethodBeat.o(56858);
            return notice;
        }
    }

    public static class ScreenshotFactory {
        public MsgNotice create() {
            MethodBeat.i(56757);
            MsgNotice notice = new MsgNotice();
            notice.setTypeByName(SCREEN_SHOT);
            notice.setOperator(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
            // Seconds, as in AtReadRemindFactory.
            notice.setTimestamp(System.currentTimeMillis() / 1000);
            MethodBeat.o(56757);
            return notice;
        }
    }

    private MsgNoticeFile file;
    private java.util.List<String> fileIds;
    private List<String> ids;
    private boolean manager;
    private String memberInfos;
    private String name;
    private String newName;
    private String op;
    private String operation;
    private String operatorId;
    private String remarkMemberInfos;
    private String screenTime;
    private String text;
    private long time;
    private String token;
    private String userIds;

    public java.util.List<String> getFileIds() {
        return fileIds;
    }

    public String getNewName() {
        return newName;
    }

    public String getOperation() {
        return operation;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public long getTime() {
        return time;
    }

    public String getToken() {
        return token;
    }

    public String getUids() {
        return uids;
    }

    public boolean hasTime() {
        return time != 0;
    }

    public boolean isManager() {
        return manager;
    }

    public void setFile(MsgNoticeFile file) {
        this.file = file;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
