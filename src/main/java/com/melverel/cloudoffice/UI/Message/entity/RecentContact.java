package com.melverel.cloudoffice.UI.Message.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import java.util.List;

@Table(name = "recent_contacts")
public class RecentContact extends Model implements Parcelable, Comparable {

    /**
     * 未读
     */
    @Column(name = "unread")
    public int unread;
    /**
     * 发送时间
     */
    @Column(name = "send_time")
    public long send_time;
    /**
     * 内容
     */
    @Column(name = "content")
    public String content;
    /**
     * 是否置顶
     */
    @Column(name = "fix_contacts")
    public int fixContacts;
    /**
     * 名称
     */
    @Column(name = "name")
    public String name;
    /**
     * 话题  Id
     */
    @Column(name = "topic_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String tid;
    /**
     * 会话类型
     */
    @Column(name = "type")
    public int type;
    /**
     * 头像地址
     */
    @Column(name = "face")
    public String face;
    /**
     * 创建者
     */
    @Column(name = "creator")
    public String creater;
    /**
     * 接收新消息
     */
    @Column(name = "im_notify")
    public boolean imNotify;
    @Column(name = "from_id")
    public String fromId;
    /**
     * at me
     * 0: {has no notification},1:{has notification };
     */
    @Column(name = "im_at_me")
    public boolean atMe;
    /**
     * last message id
     */
    @Column(name = "mid")
    public String mid;
    /**
     * IS_NEW_INFORM
     */
    @Column(name = "new_inform")
    public boolean isNewInform;
    @Column(name = "user_id")
    public String userId;
    /**
     * 群组ID
     */
    @Column(name = "gid")
    public String gID;
    /**
     * 是否群组
     */
    @Column(name = "is_company")
    public boolean isCompany;
    /**
     * IS_CROSS_COMPANY
     */
    @Column(name = "is_cross")
    public boolean isCross;
    /**
     * 发送状态
     */
    @Column(name = "send_state")
    public boolean sendState;



    /**
     * IS_CURRENT_COMPANY_MEMBERS
     */
    @Column(name = "is_cur_company")
    public boolean isCurCompanyContact;
    @Column(name = "resume_end")
    public boolean isResumeEnd;
    /**
     * undeal size
     */
    public int undeal;
    /**
     * 排序 时间
     */
    @Column(name = "sort_time")
    public long mSortTime;
    /**
     * 显示内容
     */
    @Column(name = "show_content")
    public String showContent;
    /**
     * 头像
     */
    public String logo;
    /**
     * 不可见
     */
    @Column(name = "hide")
    public boolean hide;
    List<UnreadItem> unreadItems;

    /**
     * 类型
     */
    @Column(name = "notice_type")
    String noticeType;
    /**
     * 添加跨两人标示
     */
    @Column(name = "cross_two_member")
    public boolean isCrossTwoMember;

    @Column(name="resume_id")
    public int resumeId;

    private FlaggedSpannableText builderContent;

    private boolean checked;

    public static final int USER = 1;
    public static final int GROUP = 2;
    public static final int NOTICE = 3;
    public static final int RECRUIT = 4;
    /**
     * Compared with type in the visible filter, not with tid.
     */
    public static final int RECRUIT_ENTRANCE = 501013;

    public static final String NOTICE_ID = "N666666";//特殊联系人
    public static final String AFFAIR_NOTICE_ID = "N801001";//工作协同
    public static final String AFFAIR_NOTICE_SUPPORT_ID = "N801018";//工作反馈 ，工作连接
    public static final String SYSTEM_NOTICE_ID = "N801003";//系统公告
    public static final String ATTENDANCE_NOTICE_ID = "N801007";//考勤
    public static final String CALENDAR_NOTICE_ID = "N801008";//日历
    public static final String RESUME_NOTICE_ID = "N801071";//招聘 ，自己投递简历的通知
    public static final String RECRUIT_ID = "N501013";//招聘
    public static final String FILE_NOTICE_ID = "N801028";//新的文件通知

    public static final String NEWS_NOTICE_ID = "N801011";//微博 资讯

    public static final String RESUME_CHAT_ID = "N901001";//待发送的简历聊天
    public static final String RESUME_JIAN_ID = "N901002";//我发起的简聊
    public static final String RESUME_STAR_ID = "N901003";//微聊星标

    public static final String KEY_UNREAD_ITEM = "unread_item";
    public static final String KEY_RESUME_INFO = "resume_info";

    public void setCrossTwoMember(boolean isCrossTwoMember) {
        this.isCrossTwoMember = isCrossTwoMember;
    }

    /**
     * 是否为指定的公告
     */
    public static boolean isNoticeContactId(String str){
        MethodBeat.i(56816);
        // NOTICE_ID, RESUME and RECRUIT ids are not in this list, so hidden contacts with those
        // ids are still filtered out.
        boolean ret = AFFAIR_NOTICE_ID.equals(str) || AFFAIR_NOTICE_SUPPORT_ID.equals(str)
                || SYSTEM_NOTICE_ID.equals(str) || ATTENDANCE_NOTICE_ID.equals(str)
                || CALENDAR_NOTICE_ID.equals(str) || NEWS_NOTICE_ID.equals(str);
        MethodBeat.o(56816);
        return ret;
    }

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public void setResumeEnd(boolean resumeEnd) {
        isResumeEnd = resumeEnd;
    }

    public RecentContact() {
        //无参构造函数必须有
        MethodBeat.i(56814);
        this.imNotify = true;
        // Needs the application and current user to exist; every new instance is tagged with the
        // current user code.
        this.userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        this.isCurCompanyContact = true;
        this.sendState = true;
        this.enable = true;
        MethodBeat.o(56814);
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public long getSendTime() {
        return send_time;
    }

    public void setSendTime(long send_time) {
        this.send_time = send_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFixContacts() {
        return fixContacts;
    }

    public void setFixContacts(int fixContacts) {
        this.fixContacts = fixContacts;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * The chat kind of this conversation (USER, GROUP, NOTICE, RECRUIT).
     */
    public int getChatType() {
        return type;
    }

    public void setAvatar(String avatar) {
        this.face = avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public boolean isImNotify() {
        return imNotify;
    }

    public void setImNotify(int imNotify) {
        // Any non-zero int means notify.
        this.imNotify = imNotify != 0;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public boolean isAtMe() {
        return atMe;
    }

    public void setAtMe(int atMe) {
        this.atMe = atMe >= 1;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public boolean isNewInform() {
        return isNewInform;
    }

    public void setNewInform(boolean newInform) {
        isNewInform = newInform;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGid() {
        return gID;
    }

    public void setGid(String gid) {
        this.gID = gid;
    }

    public boolean isCompany() {
        return isCompany;
    }

    public void setCompany(boolean company) {
        isCompany = company;
    }

    public boolean isCurCompanyContact() {
        return isCurCompanyContact;
    }

    public void setCurCompanyContact(boolean curCompanyContact) {
        isCurCompanyContact = curCompanyContact;
    }

    public boolean isCross() {
        return isCross;
    }

    public void setCross(boolean cross) {
        isCross = cross;
    }

    public boolean isSendState() {
        return sendState;
    }

    public void setSendState(boolean sendState) {
        this.sendState = sendState;
    }

    /**
     * 按 tid 判断是否相等
     */
    @Override
    public boolean equals(Object obj) {
        MethodBeat.i(56817);
        if (obj == null) {
            MethodBeat.o(56817);
            return false;
        }
        if (this == obj){
            MethodBeat.o(56817);
            return true;
        }
        if (obj.getClass() != getClass()){
            MethodBeat.o(56817);
            return false;
        }
        RecentContact that = (RecentContact) obj;
        // Equality is by tid alone; a null tid on this side throws NullPointerException.
        boolean ret =this.tid.equals(that.getTid());
        MethodBeat.o(56817);
        return ret;
    }

    @Override
    public int hashCode() {
        MethodBeat.i(56818);
        // Consistent with equals because only tid is used, for example 527 + tid.hashCode().
        int ret = 17 * 31 + tid.hashCode();
        MethodBeat.o(56818);
        return ret;
    }

    public long getSortTime() {
        return mSortTime;
    }

    public void setSortTime(long sortTime) {
        mSortTime = sortTime;
    }

    @Override
    public int compareTo(Object another) {
        MethodBeat.i(56821);
        int ret = compareSortOrder((RecentContact) another);
        MethodBeat.o(56821);
        return ret;
    }

    public FlaggedSpannableText getBuilderContent() {
        return builderContent;
    }

    public void setBuilderContent(FlaggedSpannableText builderContent) {
        MethodBeat.i(56819);
        this.builderContent = builderContent;
        // A null builderContent throws here, so showContent always mirrors the text that was last
        // set.
        showContent = builderContent.toString();
        MethodBeat.o(56819);
    }

    /**
     * 置顶优先，其次按发送状态，最后按排序时间倒序
     */
    public int compareSortOrder(RecentContact another) {

        // A higher fixContacts value sorts first, for example 1 before 0.
        if (this.fixContacts < another.fixContacts) {
            return 1;
        }
        if (this.fixContacts > another.fixContacts) {
            return -1;
        }

        // When the send states match, the later mSortTime sorts first; equal times give 0.
        if (this.sendState && another.sendState
                || !this.sendState && !another.sendState) {
            if (another.mSortTime < this.mSortTime) {
                return -1;
            }

            if (another.mSortTime == this.mSortTime) {
                return 0;
            }
            return 1;
        }
        // A contact whose send state is false sorts ahead of one whose send state is true.
        if (!this.sendState && another.sendState) {
            return -1;
        }
        return 1;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }


    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public List<UnreadItem> getUnreadItems() {
        return unreadItems;
    }

    public void setUnreadItems(List<UnreadItem> unreadItems) {
        this.unreadItems = unreadItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(56820);
        dest.writeInt(this.unread);
        dest.writeLong(this.send_time);
        dest.writeString(this.content);
        dest.writeInt(this.fixContacts);
        dest.writeString(this.name);
        dest.writeString(this.tid);
        dest.writeInt(this.type);
        dest.writeString(this.face);
        dest.writeString(this.creater);
        dest.writeByte(this.imNotify ? (byte) 1 : (byte) 0);
        dest.writeString(this.fromId);
        dest.writeByte(this.atMe ? (byte) 1 : (byte) 0);
        dest.writeString(this.mid);
        dest.writeByte(this.isNewInform ? (byte) 1 : (byte) 0);
        dest.writeString(this.userId);
        dest.writeString(this.gID);
        dest.writeByte(this.isCompany ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCurCompanyContact ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCross ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sendState ? (byte) 1 : (byte) 0);
        dest.writeInt(this.undeal);
        dest.writeLong(this.mSortTime);
        dest.writeString(this.showContent);
        dest.writeString(this.logo);
        dest.writeByte(this.hide ? (byte) 1 : (byte) 0);
        dest.writeTypedList(unreadItems);
        dest.writeString(noticeType);
        dest.writeInt(resumeId);
        dest.writeByte(isResumeEnd ? (byte) 1 : (byte) 0);
        dest.writeSerializable(builderContent);
        dest.writeByte(checked ? (byte) 1 : (byte) 0);
        dest.writeByte(enable ? (byte) 1 : (byte) 0);
        // phone and job_name are not written, so they are null after unparcelling.
        dest.writeParcelable(info, 0);

        dest.writeInt(resume_status);
        dest.writeInt(referrer);
        dest.writeInt(resume_type);
        dest.writeInt(imNotifyUnreadCount);
        MethodBeat.o(56820);
    }

    protected RecentContact(Parcel in) {
        MethodBeat.i(56815);
        // These defaults are overwritten by the values read below, userId included.
        this.imNotify = true;
        this.userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        this.isCurCompanyContact = true;
        this.sendState = true;
        this.enable = true;
        this.unread = in.readInt();
        this.send_time = in.readLong();
        this.content = in.readString();
        this.fixContacts = in.readInt();
        this.name = in.readString();
        this.tid = in.readString();
        this.type = in.readInt();
        this.face = in.readString();
        this.creater = in.readString();
        this.imNotify = in.readByte() != 0;
        this.fromId = in.readString();
        this.atMe = in.readByte() != 0;
        this.mid = in.readString();
        this.isNewInform = in.readByte() != 0;
        this.userId = in.readString();
        this.gID = in.readString();
        this.isCompany = in.readByte() != 0;
        this.isCurCompanyContact = in.readByte() != 0;
        this.isCross = in.readByte() != 0;
        this.sendState = in.readByte() != 0;
        this.undeal = in.readInt();
        this.mSortTime = in.readLong();
        this.showContent = in.readString();
        this.logo = in.readString();
        this.hide = in.readByte() != 0;
        this.unreadItems = in.createTypedArrayList(UnreadItem.CREATOR);
        this.noticeType = in.readString();
        this.resumeId = in.readInt();
        this.isResumeEnd = in.readByte() != 0;
        // builderContent must be Serializable for this read to succeed.
        this.builderContent = (FlaggedSpannableText) in.readSerializable();
        this.checked = in.readByte() != 0;
        this.enable = in.readByte() != 0;
        this.info = in.readParcelable(ResumeInfo.class.getClassLoader());

        this.resume_status = in.readInt();
        this.referrer = in.readInt();
        this.resume_type = in.readInt();
        this.imNotifyUnreadCount = in.readInt();
        MethodBeat.o(56815);
    }

    private boolean enable;
    public ResumeInfo info;

    @Column(name = "resume_status")
    private int resume_status;

    @Column(name = "referrer")
    private int referrer;

    @Column(name = "resume_type")
    private int resume_type;

    @Column(name = "phone")
    private String phone;

    @Column(name = "job_name")
    private String job_name;

    @Column(name = "im_notify_unread")
    public int imNotifyUnreadCount;

    public static final Creator<RecentContact> CREATOR;

    static {
        MethodBeat.i(56822);
        CREATOR = new Creator<RecentContact>() {
            @Override
            public RecentContact createFromParcel(Parcel in) {
                MethodBeat.i(56808);
                RecentContact contact = new RecentContact(in);
                MethodBeat.o(56808);
                return contact;
            }

            @Override
            public RecentContact[] newArray(int size) {
                MethodBeat.i(56809);
                RecentContact contacts[] = new RecentContact[size];
                MethodBeat.o(56809);
                return contacts;
            }
        };
        MethodBeat.o(56822);
    }

    public ResumeInfo getInfo() {
        return info;
    }

    public void setInfo(ResumeInfo info) {
        this.info = info;
    }

    public int getResumeStatus() {
        return resume_status;
    }

    public void setResumeStatus(int resume_status) {
        this.resume_status = resume_status;
    }

    public int getReferrer() {
        return referrer;
    }

    public void setReferrer(int referrer) {
        this.referrer = referrer;
    }

    public int getResumeType() {
        return resume_type;
    }

    public void setResumeType(int resume_type) {
        this.resume_type = resume_type;
    }

    public String getJobName() {
        return job_name;
    }

    public void setJobName(String job_name) {
        this.job_name = job_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getImNotifyUnreadCount() {
        return imNotifyUnreadCount;
    }

    public void setImNotifyUnreadCount(int imNotifyUnreadCount) {
        this.imNotifyUnreadCount = imNotifyUnreadCount;
    }

    /** Name of the organisation (circle) the chat belongs to. */
    private String circleName;
    private boolean flagged;
    private boolean top;
    private String draft;
    /** Search keyword to highlight in the list, not stored. */
    private String keyword;

    /**
     * System chats (an upper-case prefix other than T, such as notices) are not ordinary contacts or groups.
     */
    public static boolean isSpecialTid(String tid) {
        return !TextUtils.isEmpty(tid) && com.melverel.cloudoffice.UI.Message.notify.MessageUtils.getMessageType(tid)
                == ChatMessage3.MessageType.OTHER;
    }

    public String getCircleId() {
        return gID;
    }

    public void setCircleId(String circleId) {
        this.gID = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCurrentCircle(boolean currentCircle) {
        this.isCurCompanyContact = currentCircle;
    }

    public void setTime(long time) {
        this.send_time = time;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getFixed() {
        return fixContacts;
    }

    public void setFixed(int fixed) {
        this.fixContacts = fixed;
    }

    public int getTopFlag() {
        return fixContacts;
    }

    public int getAtMe() {
        return atMe ? 1 : 0;
    }

    public void setFromUid(String fromUid) {
        this.fromId = fromUid;
    }

    public void setSpannableContent(FlaggedSpannableText content) {
        this.builderContent = content;
    }

    public int getUnreadCount() {
        return unread;
    }

    public void setUnreadCount(int unreadCount) {
        this.unread = unreadCount;
    }

    public void setHidden(boolean hidden) {
        this.hide = hidden;
    }

    public int getNotify() {
        return imNotify ? 1 : 0;
    }

    public void setNotify(int notify) {
        this.imNotify = notify != 0;
    }

    public boolean isNotify() {
        return imNotify;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getChatId() {
        return tid;
    }

    public String getFaceUrl() {
        return face;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getUid() {
        return userId;
    }

    /** Type 2 is a group chat, type 1 a single chat. */
    public boolean isGroup() {
        return type == 2;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
