/*
 * Holds a circle user's card data as a TaskResult, adding the parsed profile fields and the flags
 * that decide which membership icon the card shows. Each mark-based check requires privilege plus
 * one exact privilegeMark value. With privilege false, only isVipType1 (through vip),
 * isAltVipType4 and isLeveledVip can be true. isSuccess and getErrorMessage forward to
 * TaskResult's state and message.
 */
package com.melverel.cloudoffice.UI.circle.pay;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * 圈子用户名片信息 (userInfo 接口的结果)。state, message and code come from TaskResult.
 */
public class CircleUserInfo extends TaskResult {
    private String userName;
    private String userId;
    private String userFace;
    private boolean globalVip;
    private boolean superVip;
    private boolean vip;
    private int vipLevel;
    private int vipIcon;
    private int vipIconSmall;
    private int vipIconLarge;
    private boolean forever;
    private int gender;
    private String locationLink;
    private String birthday;
    private boolean friend;
    private boolean followGroup;
    private boolean privilege;
    /**
     * Compared only for exact equality with 1, 3, 4, 16, 32 or 64; any other value makes every
     * mark-based check false.
     */
    private int privilegeMark;

    public boolean isSuccess() {
        return isState();
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }

    /**
     * The avatar set through setUserFace is read back under this name.
     */
    public String getAvatarUrl() {
        return userFace;
    }

    public void setGlobalVip(boolean globalVip) {
        this.globalVip = globalVip;
    }

    public void setSuperVip(boolean superVip) {
        this.superVip = superVip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipIcon(int vipIcon) {
        this.vipIcon = vipIcon;
    }

    public void setVipIconSmall(int vipIconSmall) {
        this.vipIconSmall = vipIconSmall;
    }

    public void setVipIconLarge(int vipIconLarge) {
        this.vipIconLarge = vipIconLarge;
    }

    public void setForever(boolean forever) {
        this.forever = forever;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLocationLink(String locationLink) {
        this.locationLink = locationLink;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public void setFollowGroup(boolean followGroup) {
        this.followGroup = followGroup;
    }

    /**
     * 关注的圈子入口只对关注了圈子的用户显示。
     */
    public boolean isShowFollowCircle() {
        return followGroup;
    }

    public void setPrivilege(boolean privilege) {
        this.privilege = privilege;
    }

    public void setPrivilegeMark(int privilegeMark) {
        this.privilegeMark = privilegeMark;
    }

    // The opened privilege marks the kind of membership; the card shows the icon of that kind.
    public boolean isVipType3() {
        // Example: privilege true with mark 4 makes isVipType4 true and isVipType3 false; vip,
        // superVip and globalVip are read independently, so several checks can be true at the same
        // time.
        return privilege && privilegeMark == 3;
    }

    public boolean isVipType4() {
        return privilege && privilegeMark == 4;
    }

    /**
     * 超级会员与类型 4 使用同一个图标。
     */
    public boolean isAltVipType4() {
        return superVip;
    }

    public boolean isVipType16() {
        return privilege && privilegeMark == 16;
    }

    public boolean isVipType32() {
        return privilege && privilegeMark == 32;
    }

    public boolean isVipType64() {
        return privilege && privilegeMark == 64;
    }

    /**
     * vip alone is enough here, without privilege; mark 1 counts only when privilege is set.
     */
    public boolean isVipType1() {
        return vip || (privilege && privilegeMark == 1);
    }

    /**
     * 按等级显示图标的全局会员。
     */
    public boolean isLeveledVip() {
        return globalVip;
    }
}
