package com.melverel.cloudoffice.UI.user.account.provider;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * 组织信息<br>
 * 需要做数据转换的:<br>
 * 布尔值: 1 -> true, 其他 -> false
 */
public class GroupInfo implements Parcelable {
    private String gid;
    private String name;
    /**
     * 头像地址
     */
    private String avatar;
    /**
     * 是否当前组织
     */
    private boolean current;
    /**
     * 是否组织成员
     */
    private boolean member;
    /**
     * 是否管理员
     */
    private boolean manager;
    /**
     * 是否组织创始人
     */
    private boolean owner;
    /**
     * 皮肤
     */
    private String skin;
    /**
     * 指纹开关按钮
     */
    private boolean fingerPrintSwitch;
    /**
     * 指纹地址
     */
    private String fingerPrintUrl;
    /**
     * 是否有效
     */
    private boolean isValid;
    /**
     * 是否禁用
     */
    private boolean isForbid;
    /**
     * 未读数
     */
    private int unReads;
    /**
     * 客户开放标记
     */
    private int customerOpen;
    /**
     * 组织到期时间(毫秒)
     */
    private long groupEndTime;
    /**
     * 体验版标记
     */
    private int isDemoOrg;

    /** 等级、群聊、上级组织、私密、保密：本地维护，不随 JSON 读写 */
    private int level;
    private boolean groupChat;
    private String parentGid;
    private boolean isPrivate;
    private boolean secret;

    public GroupInfo() {
    }

    /**
     * Flags from JSON become true only for the value 1; missing keys read as 0 and so become
     * false.
     */
    public GroupInfo(JSONObject json) {
        MethodBeat.i(68418);
        gid = json.optString("gid");
        name = json.optString("gp_name");
        avatar = json.optString("avatar");
        current = json.optInt("is_current") == 1;
        member = json.optInt("is_member") == 1;
        manager = json.optInt("is_manager") == 1;
        owner = json.optInt("is_owner") == 1;
        String skinColor = json.optString("mobile_skin");
        // A missing or empty skin falls back to "0", so skin is never empty after parsing from
        // JSON.
        skin = TextUtils.isEmpty(skinColor) ? "0" : skinColor;

        // When there is no fingerprint object, the switch stays false and the url stays null.
        JSONObject fingerPrint = json.optJSONObject("fingerprint");
        if (fingerPrint != null) {
            fingerPrintSwitch = fingerPrint.optInt("switch") == 1;
            fingerPrintUrl = fingerPrint.optString("url");
        }
        isDemoOrg = json.optInt("is_probation");
        isValid = json.optInt("gp_vaild") == 1;
        isForbid = json.optInt("is_forbid") == 1;
        unReads = json.optInt("unreads");
        customerOpen = json.optInt("customer_open");
        // The server value is in seconds and is stored in milliseconds, e.g. 1500000000 becomes
        // 1500000000000. A missing key gives 0.
        groupEndTime = json.optLong("gp_end_time") * 1000;
        MethodBeat.o(68418);
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    /**
     * Only the exact string "1" counts as true; null, "true" or "01" all give false. The other
     * *FromString setters follow the same rule.
     */
    void setCurrentFromString(String current) {
        MethodBeat.i(68419);
        setCurrent(String.valueOf(1).equals(current));
        MethodBeat.o(68419);
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    void setMemberFromString(String member) {
        MethodBeat.i(68420);
        setMember(String.valueOf(1).equals(member));
        MethodBeat.o(68420);
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    void setManagerFromString(String manager) {
        MethodBeat.i(68421);
        setManager(String.valueOf(1).equals(manager));
        MethodBeat.o(68421);
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    void setOwnerFromString(String owner) {
        MethodBeat.i(68422);
        setOwner(String.valueOf(1).equals(owner));
        MethodBeat.o(68422);
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public void setFingerPrintSwitch(boolean fingerPrintSwitch) {
        this.fingerPrintSwitch = fingerPrintSwitch;
    }

    void setFingerPrintSwitchFromString(String fingerPrintSwitch) {
        MethodBeat.i(68423);
        setFingerPrintSwitch(String.valueOf(1).equals(fingerPrintSwitch));
        MethodBeat.o(68423);
    }

    public void setFingerPrintUrl(String fingerPrintUrl) {
        this.fingerPrintUrl = fingerPrintUrl;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    void setValidFromString(String valid) {
        MethodBeat.i(68424);
        setValid(String.valueOf(1).equals(valid));
        MethodBeat.o(68424);
    }

    public void setForbid(boolean forbid) {
        isForbid = forbid;
    }

    public int getDemoOrg() {
        return isDemoOrg;
    }

    public void setDemoOrg(int isDemoOrg) {
        this.isDemoOrg = isDemoOrg;
    }

    void setForbidFromString(String forbid) {
        MethodBeat.i(68425);
        setForbid(String.valueOf(1).equals(forbid));
        MethodBeat.o(68425);
    }

    public void setUnReads(int unReads) {
        this.unReads = unReads;
    }

    public void setCustomerOpen(int customerOpen) {
        this.customerOpen = customerOpen;
    }

    public void setGroupEndTime(long groupEndTime) {
        this.groupEndTime = groupEndTime;
    }

    /** A pinned group is a valid one (gp_vaild); an archived group is one the user is forbidden in (is_forbid). */
    public boolean isPinned() {
        return isValid;
    }

    public void setPinned(boolean pinned) {
        setValid(pinned);
    }

    public boolean isArchived() {
        return isForbid;
    }

    public void setArchived(boolean archived) {
        setForbid(archived);
    }

    public int getLevel() {
        return level;
    }

    public void setGroupChat(boolean groupChat) {
        this.groupChat = groupChat;
    }

    public void setParentGid(String parentGid) {
        this.parentGid = parentGid;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean isSecret() {
        return secret;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isCurrent() {
        return current;
    }

    public boolean isMember() {
        return member;
    }

    public boolean isManager() {
        return manager;
    }

    public boolean isOwner() {
        return owner;
    }

    public String getSkin() {
        return skin;
    }

    public boolean isFingerPrintSwitch() {
        return fingerPrintSwitch;
    }

    public String getFingerPrintUrl() {
        return fingerPrintUrl;
    }

    public boolean isValid() {
        return isValid;
    }

    public boolean isForbid() {
        return isForbid;
    }

    public int getUnReads() {
        return unReads;
    }

    public int getCustomerOpen() {
        return customerOpen;
    }

    public long getGroupEndTime() {
        return groupEndTime;
    }

    /**
     * The parcel constructor reads back the fields in the same order writeToParcel writes them.
     */
    public static final Creator<GroupInfo> CREATOR;

    static {
        MethodBeat.i(68428);
        CREATOR = new Creator<GroupInfo>() {
            @Override
            public GroupInfo createFromParcel(Parcel in) {
                MethodBeat.i(68442);
                GroupInfo o = new GroupInfo(in);
                MethodBeat.o(68442);
                return o;
            }

            @Override
            public GroupInfo[] newArray(int size) {
                return new GroupInfo[size];
            }
        };
        MethodBeat.o(68428);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(68426);
        dest.writeString(this.gid);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeByte(this.current ? (byte) 1 : (byte) 0);
        dest.writeByte(this.member ? (byte) 1 : (byte) 0);
        dest.writeByte(this.manager ? (byte) 1 : (byte) 0);
        dest.writeByte(this.owner ? (byte) 1 : (byte) 0);
        dest.writeString(this.skin);
        dest.writeByte(this.fingerPrintSwitch ? (byte) 1 : (byte) 0);
        dest.writeString(this.fingerPrintUrl);
        dest.writeByte(this.isValid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForbid ? (byte) 1 : (byte) 0);
        dest.writeInt(this.unReads);
        dest.writeInt(this.customerOpen);
        dest.writeLong(this.groupEndTime);
        dest.writeInt(this.isDemoOrg);
        MethodBeat.o(68426);
    }

    /**
     * Any nonzero byte reads as true. This must stay in step with writeToParcel.
     */
    protected GroupInfo(Parcel in) {
        MethodBeat.i(68427);
        this.gid = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.current = in.readByte() != 0;
        this.member = in.readByte() != 0;
        this.manager = in.readByte() != 0;
        this.owner = in.readByte() != 0;
        this.skin = in.readString();
        this.fingerPrintSwitch = in.readByte() != 0;
        this.fingerPrintUrl = in.readString();
        this.isValid = in.readByte() != 0;
        this.isForbid = in.readByte() != 0;
        this.unReads = in.readInt();
        this.customerOpen = in.readInt();
        this.groupEndTime = in.readLong();
        this.isDemoOrg = in.readInt();
        MethodBeat.o(68427);
    }

    /** 帐号存储中组织记录的其余字段：公开、消息开关、设置、类别、VIP、已删除、消息类型、qid 和消息 id */
    private boolean isPublic;
    private boolean messageEnabled;
    private String settings;
    private String category;
    private boolean vip;
    private boolean deleted;
    private int msgType;
    private long qid;
    private int msgId;

    /** 组织 id，与 gid 相同 */
    public String getGroupId() {
        return gid;
    }

    public void setGroupId(String groupId) {
        this.gid = groupId;
    }

    /** 组织头像，与 avatar 相同 */
    public String getFace() {
        return avatar;
    }

    public void setFace(String face) {
        this.avatar = face;
    }

    public boolean isPublic() {
        return isPublic;
    }

    void setPublicFromString(String value) {
        this.isPublic = String.valueOf(1).equals(value);
    }

    public boolean isMessageEnabled() {
        return messageEnabled;
    }

    void setMessageEnabledFromString(String value) {
        this.messageEnabled = String.valueOf(1).equals(value);
    }

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isVip() {
        return vip;
    }

    void setVipFromString(String value) {
        this.vip = String.valueOf(1).equals(value);
    }

    public boolean isDeleted() {
        return deleted;
    }

    void setDeletedFromString(String value) {
        this.deleted = String.valueOf(1).equals(value);
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /** 未读数，与 unReads 相同 */
    public int getUnread() {
        return unReads;
    }

    public void setUnread(int unread) {
        this.unReads = unread;
    }

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
