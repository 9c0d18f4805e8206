package com.melverel.cloudoffice.UI.Message.entity;

import java.io.Serializable;

/**
 * A member of a chat group with its role in the group (0 member, 1 creator, 2 manager in the server's codes).
 */
public class TgroupMember implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum MemberRole {
        NORMAL, MANAGER, CREATOR
    }

    /**
     * The same roles under their other name.
     */
    public interface Role {
        MemberRole NORMAL = MemberRole.NORMAL;
        MemberRole MANAGER = MemberRole.MANAGER;
        MemberRole CREATOR = MemberRole.CREATOR;
    }

    public enum MemberType {
        NORMAL, MANAGER, CREATER
    }

    public TgroupMember() {
    }

    /**
     * The role for a server role code: 1 creator, 2 manager, anything else a plain member.
     */
    public static MemberRole roleFromCode(int code) {
        switch (code) {
            case 1:
                return MemberRole.CREATOR;
            case 2:
                return MemberRole.MANAGER;
            default:
                return MemberRole.NORMAL;
        }
    }

    public void setRole(int code) {
        this.role = roleFromCode(code);
    }

    public void setRole(MemberRole role) {
        this.role = role;
    }

    public void setMemberRole(MemberRole memberRole) {
        this.memberRole = memberRole;
        this.role = memberRole;
    }

    /**
     * The role as a member type.
     */
    public MemberType getMemberType() {
        if (role == MemberRole.CREATOR) {
            return MemberType.CREATER;
        }
        if (role == MemberRole.MANAGER) {
            return MemberType.MANAGER;
        }
        return MemberType.NORMAL;
    }

    private int adminRole;
    private String allCharacter;
    private String avatar;
    private String cardName;
    private String cateName;
    private String companyName;
    private int creator;
    private String displayName;
    private String face;
    private String faceUrl;
    public String gid;
    private String groupId;
    private String groupName;
    private String headerCharacter;
    private String id;
    private int isCreator;
    private String memberId;
    private MemberRole memberRole;
    private String namePinyin;
    private String nickName;
    private String nickNameHeader;
    private String nickNamePinyin;
    private String nickPinyinFirst;
    private String nickPinyinSecond;
    private String nickname;
    private String pinyin;
    private String pinyinFirst;
    private String pinyinHeader;
    private String pinyinInitials;
    private String pinyinOrder;
    private String pinyinSecond;
    private String qOrder;
    private String remark;
    private String remarkHeader;
    private String remarkInitials;
    private String remarkName;
    private String remarkPinyin;
    private String remarkSpell;
    private MemberRole role;
    private String shortPinyin;
    private boolean showDpt;
    private String sortKey;
    private int state;
    private int time;
    private int type;
    public String uid;
    private String userCode;
    private String userId;
    private String userName;
    private String userStatus;
    private long visitTime;
    private String firstChar;

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    /**
     * The index letter of the member in a group's list: the stored one, else the first letter of
     * the remark, nickname or name header; "#" when that is no letter A-Z.
     */
    public String getFirstChar(String groupId) {
        if (firstChar != null && firstChar.length() > 0) {
            return firstChar;
        }
        String header = remarkHeader;
        if (header == null || header.length() == 0) {
            header = nickNameHeader;
        }
        if (header == null || header.length() == 0) {
            header = headerCharacter;
        }
        if (header == null || header.length() == 0) {
            header = pinyinHeader;
        }
        if (header == null || header.length() == 0) {
            return "#";
        }
        String letter = header.substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }

    /**
     * When the member last opened the group (the reply's visit_time).
     */
    public void setVisitTime(long visitTime) {
        this.visitTime = visitTime;
    }

    public String getAllCharacter() {
        return allCharacter;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCateName() {
        return cateName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFace() {
        return face;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGid() {
        return gid;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeaderCharacter() {
        return headerCharacter;
    }

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }


    /** The member's name: the user name (one field under both names). */
    public String getName() {
        return userName;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPinyinInitials() {
        return pinyinInitials;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarkInitials() {
        return remarkInitials;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getRemarkSpell() {
        return remarkSpell;
    }

    public MemberRole getRole() {
        return role;
    }

    public String getShortPinyin() {
        return shortPinyin;
    }

    public String getSortKey() {
        return sortKey;
    }

    public int getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public boolean isShowDpt() {
        return showDpt;
    }

    public void setAdminRole(int adminRole) {
        this.adminRole = adminRole;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreator(int creator) {
        this.creator = creator;
        this.role = roleFromCode(creator);
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setHeaderCharacter(String headerCharacter) {
        this.headerCharacter = headerCharacter;
    }

    public void setIsCreator(int isCreator) {
        this.isCreator = isCreator;
        this.role = roleFromCode(isCreator);
    }

    public void setName(String name) {
        this.userName = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNickNameHeader(String nickNameHeader) {
        this.nickNameHeader = nickNameHeader;
    }

    public void setNickNamePinyin(String nickNamePinyin) {
        this.nickNamePinyin = nickNamePinyin;
    }

    public void setNickPinyinFirst(String nickPinyinFirst) {
        this.nickPinyinFirst = nickPinyinFirst;
    }

    public void setNickPinyinSecond(String nickPinyinSecond) {
        this.nickPinyinSecond = nickPinyinSecond;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPinyinFirst(String pinyinFirst) {
        this.pinyinFirst = pinyinFirst;
    }

    public void setPinyinHeader(String pinyinHeader) {
        this.pinyinHeader = pinyinHeader;
    }

    public void setPinyinOrder(String pinyinOrder) {
        this.pinyinOrder = pinyinOrder;
    }

    public void setPinyinSecond(String pinyinSecond) {
        this.pinyinSecond = pinyinSecond;
    }

    public void setQOrder(String qOrder) {
        this.qOrder = qOrder;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkHeader(String remarkHeader) {
        this.remarkHeader = remarkHeader;
    }

    public void setRemarkPinyin(String remarkPinyin) {
        this.remarkPinyin = remarkPinyin;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
        this.userId = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        this.uid = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public TgroupMember setRemarkInitials(String remarkInitials) {
        this.remarkInitials = remarkInitials;
        return this;
    }

    public TgroupMember setRemarkSpell(String remarkSpell) {
        this.remarkSpell = remarkSpell;
        return this;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    private String label;
    private String nameInitials;
    private String nameSpell;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNameInitials(String nameInitials) {
        this.nameInitials = nameInitials;
    }

    public void setNameSpell(String nameSpell) {
        this.nameSpell = nameSpell;
    }
}
