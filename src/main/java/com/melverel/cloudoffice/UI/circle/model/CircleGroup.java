package com.melverel.cloudoffice.UI.circle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Group model passed between components as a Parcelable. writeToParcel and the Parcel constructor
 * must list fields in the same order. Natural ordering sorts by last post time, newest first,
 * while equality compares gid only, so two groups can be unequal yet compare as 0.
 */
public class CircleGroup extends TaskResult implements Parcelable, Comparable {
    private static final long serialVersionUID = 1L;

    /**
     * Defaults to "0" so equals and hashCode have a non-null gid on a freshly built group.
     */
    public String gid = "0";

    public String sid;

    /**
     * Defaults to 1 until a server value or a parcel overwrites it.
     */
    public int status = 1;

    /**
     * 群名称
     */
    public String name;

    /**
     * logo 头像地址
     */
    public String avatar;

    /**
     * 分类名称
     */
    public String cateName;

    public boolean isTop;

    public int unReadTopics;

    public int unread_resume;

    public String desc;

    public boolean is_allow_tweet;

    public Tweet lastTweet;

    public boolean isAssistant = false, hasChat = false, hasFile = false, hasAlbum = false, hasTasking = false, hasContact = false, hasCircle = false, hasCommend = false, hasTopic = false, hasHomeData = false;

    public int privacy = 0;

    /**
     * 联系人总数字
     */
    public int contactCount = 0;

    /**
     * Parceled with writeStringList and read back with createStringArrayList.
     */
    public List<String> org_addrs = new ArrayList<>();

    /**
     * Stores the list of channel in this group
     */
    public ArrayList<Channel> channelList = new ArrayList<>();


    private boolean isMember = false;
    private boolean isOwner = false;
    private boolean isManager = false;
    private boolean isUnaudited = false;
    private boolean isGuest = false;
    private boolean isAllowViewMembers = false;

    /**
     * 最后发表时间
     */
    private int lastPostTime = 0;

    /**
     * 用户基本权限
     */
    private boolean powerBasic = false;
    /**
     * 话题权限
     */
    private boolean powerTopics = false;
    /**
     * 成员权限
     */
    private boolean powerMembers = false;
    /**
     * 通讯录权限
     */
    private boolean powerContact = false;
    private boolean isExpire = false;

    public int yun_job_gid;// 招聘群组id

    public boolean isRecruitManager;// 招聘管理员（true，是，false否）

    private int limits; // 人数限制

    private String qrcode; // 群二维码

    private boolean joinable;// 加入申请

    private int subjectCountToday;// 今日主题数

    private boolean isCheck;// 是否签到

    private String notice; // 群公告

    private int lastPostTid;// 最后发表tid

    private int lastPostUid;// 最后发表uid

    private String lastPostCid;// 最后发表cid

    public ServiceInfo service;

    public int ownerUid;

    public String ownerName;

    public int styleId;

    public int parentCateId;

    public String parentCateName;

    public int allowViewMembers;

    public int cateId;

    public String createTime;

    public int accessType;

    public StopInfo errorData;

    public int views;

    public int posts;

    public int members;

    public int topics;

    public String lastPost;

    public String aliasName;

    /**
     * Orders groups by lastPostTime, newest first. Casting throws ClassCastException if another is
     * not a CircleGroup.
     */
    @Override
    public int compareTo(Object another) {
        return compareByLastPostTime((CircleGroup) another);
    }

    public CircleGroup() {

    }

    /**
     * Field order must match writeToParcel exactly, entry for entry; reading a field out of order
     * shifts every value after it. The superclass part comes first because writeToParcel writes it
     * first.
     */
    protected CircleGroup(Parcel in) {
        super(in);
        gid = in.readString();
        name = in.readString();
        views = in.readInt();
        posts = in.readInt();
        members = in.readInt();
        topics = in.readInt();
        createTime = in.readString();
        ownerUid = in.readInt();
        ownerName = in.readString();
        status = in.readInt();
        desc = in.readString();
        lastPost = in.readString();
        isTop = in.readByte() != 0;
        unReadTopics = in.readInt();
        unread_resume = in.readInt();
        cateId = in.readInt();
        cateName = in.readString();
        styleId = in.readInt();
        avatar = in.readString();
        parentCateName = in.readString();
        parentCateId = in.readInt();
        accessType = in.readInt();
        isAssistant = in.readByte() != 0;
        hasChat = in.readByte() != 0;
        hasFile = in.readByte() != 0;
        hasAlbum = in.readByte() != 0;
        hasTasking = in.readByte() != 0;
        hasContact = in.readByte() != 0;
        hasCircle = in.readByte() != 0;
        hasCommend = in.readByte() != 0;
        hasTopic = in.readByte() != 0;
        hasHomeData = in.readByte() != 0;
        allowViewMembers = in.readInt();
        aliasName = in.readString();
        privacy = in.readInt();
        contactCount = in.readInt();
        is_allow_tweet = in.readByte() != 0;
        // Tweet and ServiceInfo go through Java serialization, not Parcelable, so they must stay
        // Serializable and their field layout must stay compatible for reading to succeed.
        lastTweet = (Tweet) in.readSerializable();
        errorData = in.readParcelable(StopInfo.class.getClassLoader());
        service = (ServiceInfo) in.readSerializable();
        sid = in.readString();
        isRecruitManager = in.readByte() != 0;
        org_addrs = in.createStringArrayList();
        // readList appends into an existing list, so a fresh list is created here before reading,
        // rather than reusing the field default.
        channelList = new ArrayList<Channel>();
        in.readList(channelList, Channel.class.getClassLoader());
        limits = in.readInt();
        qrcode = in.readString();
        isMember = in.readByte() != 0;
        isOwner = in.readByte() != 0;
        isManager = in.readByte() != 0;
        isUnaudited = in.readByte() != 0;
        isGuest = in.readByte() != 0;
        isAllowViewMembers = in.readByte() != 0;
        joinable = in.readByte() != 0;
        subjectCountToday = in.readInt();
        isCheck = in.readByte() != 0;
        notice = in.readString();
        lastPostTid = in.readInt();
        lastPostUid = in.readInt();
        lastPostCid = in.readString();
        lastPostTime = in.readInt();
        powerBasic = in.readByte() != 0;
        powerTopics = in.readByte() != 0;
        powerMembers = in.readByte() != 0;
        powerContact = in.readByte() != 0;
        isExpire = in.readByte() != 0;
        yun_job_gid = in.readInt();
    }

    public ServiceInfo getService() {
        return service;
    }

    public void setService(ServiceInfo service) {
        this.service = service;
    }

    /**
     * The renewal state of the circle's service; an empty one (active state unknown, no expiry)
     * when the reply carried none.
     */
    public ServiceInfo getRenewInfo() {
        return service != null ? service : new ServiceInfo();
    }

    /**
     * The owner and the managers run the circle, and they are the ones asked to renew it.
     */
    public boolean isAdmin() {
        return isOwner() || isManager();
    }

    public boolean isNeedRenew() {
        return isAdmin();
    }

    /**
     * The error code of the reply that carried this circle (0 when it loaded normally).
     */
    public int getErrorCode() {
        return code;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public void setHasContact(boolean hasContact) {
        this.hasContact = hasContact;
    }

    public void setHasChat(boolean hasChat) {
        this.hasChat = hasChat;
    }

    public void setHasFile(boolean hasFile) {
        this.hasFile = hasFile;
    }

    public void setHasAlbum(boolean hasAlbum) {
        this.hasAlbum = hasAlbum;
    }

    public void setHasTasking(boolean hasTasking) {
        this.hasTasking = hasTasking;
    }

    public void setAssistant(boolean assistant) {
        isAssistant = assistant;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public void setUnaudited(boolean unaudited) {
        isUnaudited = unaudited;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    public void setAllowViewMembers(boolean allowViewMembers) {
        isAllowViewMembers = allowViewMembers;
    }

    public void setContactCount(int contactCount) {
        this.contactCount = contactCount;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public void setLimits(int limits) {
        this.limits = limits;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerUid(int ownerUid) {
        this.ownerUid = ownerUid;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setParentCateName(String parentCateName) {
        this.parentCateName = parentCateName;
    }

    public void setParentCateId(int parentCateId) {
        this.parentCateId = parentCateId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPowerBasic(boolean powerBasic) {
        this.powerBasic = powerBasic;
    }

    public void setPowerTopics(boolean powerTopics) {
        this.powerTopics = powerTopics;
    }

    public boolean isPowerTopics() {
        return powerTopics;
    }

    public void setPowerMembers(boolean powerMembers) {
        this.powerMembers = powerMembers;
    }

    public void setPowerContact(boolean powerContact) {
        this.powerContact = powerContact;
    }

    public void setUnreadResume(int unreadResume) {
        this.unread_resume = unreadResume;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    public int getYunJobGid() {
        return yun_job_gid;
    }

    public void setYunJobGid(int yunJobGid) {
        yun_job_gid = yunJobGid;
    }

    /**
     * Two groups are equal when their gid strings are equal, and hashCode uses gid too, so sets
     * and maps keyed by group see one entry per gid. A non-CircleGroup argument throws
     * ClassCastException, and a null gid on this object throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        CircleGroup circlegroup = (CircleGroup) obj;
        return this.gid.equals(circlegroup.getGid());
    }

    @Override
    public int hashCode() {
        return this.gid.hashCode();
    }

    @Override
    public String toString() {
        return "name=" + name + ",gid=" + gid;
    }

    /**
     * Returns a positive value when obj posted later, so larger times sort first; for example
     * this=100 and obj=250 gives 150, placing obj ahead. The subtraction can overflow if the two
     * times differ by more than Integer.MAX_VALUE.
     */
    public int compareByLastPostTime(CircleGroup obj) {
        //由大到小排序
        return obj.lastPostTime - this.lastPostTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the superclass state first; the Parcel constructor reads it back first with
        // super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(gid);
        dest.writeString(name);
        dest.writeInt(views);
        dest.writeInt(posts);
        dest.writeInt(members);
        dest.writeInt(topics);
        dest.writeString(createTime);
        dest.writeInt(ownerUid);
        dest.writeString(ownerName);
        dest.writeInt(status);
        dest.writeString(desc);
        dest.writeString(lastPost);
        dest.writeByte((byte) (isTop ? 1 : 0));
        dest.writeInt(unReadTopics);
        dest.writeInt(unread_resume);
        dest.writeInt(cateId);
        dest.writeString(cateName);
        dest.writeInt(styleId);
        dest.writeString(avatar);
        dest.writeString(parentCateName);
        dest.writeInt(parentCateId);
        dest.writeInt(accessType);
        dest.writeByte((byte) (isAssistant ? 1 : 0));
        dest.writeByte((byte) (hasChat ? 1 : 0));
        dest.writeByte((byte) (hasFile ? 1 : 0));
        dest.writeByte((byte) (hasAlbum ? 1 : 0));
        dest.writeByte((byte) (hasTasking ? 1 : 0));
        dest.writeByte((byte) (hasContact ? 1 : 0));
        dest.writeByte((byte) (hasCircle ? 1 : 0));
        dest.writeByte((byte) (hasCommend ? 1 : 0));
        dest.writeByte((byte) (hasTopic ? 1 : 0));
        dest.writeByte((byte) (hasHomeData ? 1 : 0));
        dest.writeInt(allowViewMembers);
        dest.writeString(aliasName);
        dest.writeInt(privacy);
        dest.writeInt(contactCount);
        dest.writeByte((byte) (is_allow_tweet ? 1 : 0));
        // A null lastTweet or service is written as null by writeSerializable and read back as
        // null, so these fields may be null after unparceling.
        dest.writeSerializable(lastTweet);
        dest.writeParcelable(errorData, flags);
        dest.writeSerializable(service);
        dest.writeString(sid);
        dest.writeByte((byte) (isRecruitManager ? 1 : 0));
        dest.writeStringList(org_addrs);
        dest.writeList(channelList);
        dest.writeInt(limits);
        dest.writeString(qrcode);
        dest.writeByte((byte) (isMember ? 1 : 0));
        dest.writeByte((byte) (isOwner ? 1 : 0));
        dest.writeByte((byte) (isManager ? 1 : 0));
        dest.writeByte((byte) (isUnaudited ? 1 : 0));
        dest.writeByte((byte) (isGuest ? 1 : 0));
        dest.writeByte((byte) (isAllowViewMembers ? 1 : 0));
        dest.writeByte((byte) (joinable ? 1 : 0));
        dest.writeInt(subjectCountToday);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(notice);
        dest.writeInt(lastPostTid);
        dest.writeInt(lastPostUid);
        dest.writeString(lastPostCid);
        dest.writeInt(lastPostTime);
        dest.writeByte((byte) (powerBasic ? 1 : 0));
        dest.writeByte((byte) (powerTopics ? 1 : 0));
        dest.writeByte((byte) (powerMembers ? 1 : 0));
        dest.writeByte((byte) (powerContact ? 1 : 0));
        dest.writeByte((byte) (isExpire ? 1 : 0));
        dest.writeInt(yun_job_gid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a group through the Parcel constructor, which reads fields in the order writeToParcel
     * wrote them.
     */
    public static final Parcelable.Creator<CircleGroup> CREATOR = new Parcelable.Creator<CircleGroup>() {
        @Override
        public CircleGroup createFromParcel(Parcel in) {
            return new CircleGroup(in);
        }

        @Override
        public CircleGroup[] newArray(int size) {
            return new CircleGroup[size];
        }
    };

    public static class Tweet implements Serializable {

    }

    /**
     * Stored in channelList and written with writeList, so entries must stay Serializable to be
     * parceled.
     */
    public static class Channel implements Serializable {

        public String channelCode;

        public String channelName;

        public boolean hasChannel = false;

        /**
         * Missing keys give "" for the two strings and false for hasChannel, since optString and
         * optBoolean return those defaults. The keys "chanel" and "has_chanel" are spelled as they
         * are sent.
         */
        public Channel(JSONObject object) {
            channelCode = object.optString("chanel");
            channelName = object.optString("name");
            hasChannel = object.optBoolean("has_chanel");
        }
    }

    /**
     * Carries the group's name, owner and permission flags when the group cannot be opened
     * normally. It is held in CircleGroup.errorData.
     */
    public static class StopInfo implements Parcelable {
        public String name;
        public String avatar;
        public int status;
        public String stopUrl;
        public String stopMessage;
        public String userName;

        public boolean isMember = false;
        public boolean isOwner = false;
        public boolean isAssistant = false;
        public boolean isManager = false;
        public boolean isUnaudited = false;
        public boolean isGuest = false;
        public boolean isAllowViewMembers = false;
        public boolean powerBasic = false;
        public boolean powerTopics = false;
        public boolean powerMembers = false;
        public boolean powerContact = false;

        public StopInfo() {
        }

        /**
         * Read order must match writeToParcel below entry for entry.
         */
        protected StopInfo(Parcel in) {
            name = in.readString();
            avatar = in.readString();
            status = in.readInt();
            stopUrl = in.readString();
            stopMessage = in.readString();
            userName = in.readString();
            isMember = in.readByte() != 0;
            isOwner = in.readByte() != 0;
            isAssistant = in.readByte() != 0;
            isManager = in.readByte() != 0;
            isUnaudited = in.readByte() != 0;
            isGuest = in.readByte() != 0;
            isAllowViewMembers = in.readByte() != 0;
            powerBasic = in.readByte() != 0;
            powerTopics = in.readByte() != 0;
            powerMembers = in.readByte() != 0;
            powerContact = in.readByte() != 0;
        }

        /**
         * A null object leaves every field at its default. Each later early return keeps the
         * fields not yet set at their defaults, so a reply without purviews still fills the basic
         * fields.
         */
        public StopInfo(JSONObject object) {
            if (object == null) {
                return;
            }
            name = object.optString("name");
            avatar = object.optString("avatar");
            status = object.optInt("status");
            stopUrl = object.optString("stop_url");
            stopMessage = object.optString("stop_message");
            // Builds "username<uid>"; if both keys are missing the result is "<>", because
            // optString returns "" for absent keys.
            userName = object.optString("owner_username") + "<" + object.optString("owner_uid") + ">";
            // The has check and the null check after it differ: the key can be present with a
            // non-object value, in which case optJSONObject returns null.
            if (!object.has("purviews")) {
                return;
            }

            JSONObject purviewObj = object.optJSONObject("purviews");
            if (purviewObj == null) {
                return;
            }

            isOwner = purviewObj.optBoolean("is_owner");
            isAssistant = purviewObj.optBoolean("is_assistant");
            isManager = purviewObj.optBoolean("is_manager");
            isMember = purviewObj.optBoolean("is_member");
            isUnaudited = purviewObj.optBoolean("is_unaudited");
            isGuest = purviewObj.optBoolean("is_guest");
            isAllowViewMembers = purviewObj.optBoolean("is_allow_view_members");

            JSONObject powerListObj = purviewObj.optJSONObject("power_list");
            if (powerListObj == null) {
                return;
            }

            // Only the presence of each key in power_list grants the power; its value is not read,
            // so "basic": false still sets powerBasic to true.
            powerBasic = powerListObj.has("basic");
            powerTopics = powerListObj.has("topics");
            powerMembers = powerListObj.has("members");
            powerContact = powerListObj.has("contact");
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(avatar);
            dest.writeInt(status);
            dest.writeString(stopUrl);
            dest.writeString(stopMessage);
            dest.writeString(userName);
            dest.writeByte((byte) (isMember ? 1 : 0));
            dest.writeByte((byte) (isOwner ? 1 : 0));
            dest.writeByte((byte) (isAssistant ? 1 : 0));
            dest.writeByte((byte) (isManager ? 1 : 0));
            dest.writeByte((byte) (isUnaudited ? 1 : 0));
            dest.writeByte((byte) (isGuest ? 1 : 0));
            dest.writeByte((byte) (isAllowViewMembers ? 1 : 0));
            dest.writeByte((byte) (powerBasic ? 1 : 0));
            dest.writeByte((byte) (powerTopics ? 1 : 0));
            dest.writeByte((byte) (powerMembers ? 1 : 0));
            dest.writeByte((byte) (powerContact ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<StopInfo> CREATOR = new Parcelable.Creator<StopInfo>() {
            @Override
            public StopInfo createFromParcel(Parcel in) {
                return new StopInfo(in);
            }

            @Override
            public StopInfo[] newArray(int size) {
                return new StopInfo[size];
            }
        };
    }

    /**
     * Group service details held in CircleGroup.service. Parceled through Java serialization, so
     * renaming or retyping fields affects reading of saved data.
     */
    public static class ServiceInfo implements Serializable{
        /**
         * 服务到期
         */
        private long expireTime;

        /**
         * 群组人数
         */
        private int count;

        /**
         * 群服务是否打开
         */
        private int state;

        /**
         * Only state 1 counts as active; every other value, including the default 0, is inactive.
         */
        public boolean isActive(){
            return state == 1;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * 2 while the service waits for renewal.
         */
        public int getState() {
            return state;
        }

        /**
         * True once the expire time (seconds) has passed; a service without one never expires.
         */
        public boolean isExpired() {
            return expireTime > 0 && expireTime * 1000L < System.currentTimeMillis();
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
