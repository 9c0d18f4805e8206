package com.melverel.cloudoffice.UI.user.account.provider;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MessageNotice;

import org.json.JSONObject;

/**
 * Invitation record built either from a server JSON object or from a message notice; fields the
 * source lacks keep their Java defaults.
 */
public class InviteInfo {
    private String inviteId;
    private String gid;
    private String groupName;
    private String avatar;
    private String userId;
    private String inviterName;
    private String inviterMobile;
    private String inviterFace;
    private String inviteeName;
    private int inviteCount;
    private int updateTime;
    private int inviteTime;

    InviteInfo() {
    }

    /**
     * optString and optInt never throw on a missing key: absent strings become "" and absent
     * numbers become 0.
     */
    public InviteInfo(JSONObject json) {
        MethodBeat.i(68380);
        this.inviteId = json.optString("invite_id");
        this.gid = json.optString("gid");
        this.groupName = json.optString("gp_name");
        this.avatar = json.optString("avatar");
        this.userId = json.optString("user_id");
        this.inviterName = json.optString("invites_user_name");
        this.inviterMobile = json.optString("invites_mobile");
        this.inviterFace = json.optString("invites_user_face");
        this.inviteeName = json.optString("to_user_name");
        this.inviteCount = json.optInt("invite_counts");
        this.updateTime = json.optInt("update_time");
        this.inviteTime = json.optInt("invite_time");
        this.status = json.optInt("status");
        this.url = json.optString("url");
        this.auth = json.optString("auth");
        this.key = json.optString("key");
        MethodBeat.o(68380);
    }

    /**
     * This path leaves userId null and inviteCount and updateTime at 0, unlike the JSON path,
     * which fills every field.
     */
    public InviteInfo(MessageNotice notice) {
        MethodBeat.i(68381);
        this.inviteId = notice.getInviteId();
        this.gid = notice.getGid();
        this.groupName = notice.getGroupName();
        this.avatar = notice.getAvatar();
        // The notice time is a string of seconds; an unparsable one leaves 0.
        this.inviteTime = parseOr(notice.getTime(), 0);
        this.inviterMobile = notice.getInviterMobile();
        this.inviterName = notice.getInviterName();
        this.inviterFace = notice.getInviterFace();
        this.inviteeName = notice.getInviteeName();
        MethodBeat.o(68381);
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public void setInviterMobile(String inviterMobile) {
        this.inviterMobile = inviterMobile;
    }

    public String getInviterFace() {
        return inviterFace;
    }

    public String getInviteeName() {
        return inviteeName;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    /**
     * Any non-numeric, null or out-of-int-range text falls back to defaultValue; for example,
     * "12a" stores defaultValue and "12" stores 12.
     */
    void setInviteCountOrDefault(String text, int defaultValue) {
        MethodBeat.i(68382);
        try {
            setInviteCount(Integer.parseInt(text));
        } catch (Exception e) {
            setInviteCount(defaultValue);
        }
        MethodBeat.o(68382);
    }

    void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Same parse-or-default rule as setInviteCountOrDefault, applied to the update time.
     */
    void setUpdateTimeOrDefault(String text, int defaultValue) {
        MethodBeat.i(68383);
        try {
            setUpdateTime(Integer.parseInt(text));
        } catch (Exception e) {
            setUpdateTime(defaultValue);
        }
        MethodBeat.o(68383);
    }

    void setInviteTime(int inviteTime) {
        this.inviteTime = inviteTime;
    }

    /**
     * Same parse-or-default rule as setInviteCountOrDefault, applied to the invite time.
     */
    void setInviteTimeOrDefault(String text, int defaultValue) {
        MethodBeat.i(68384);
        try {
            setInviteTime(Integer.parseInt(text));
        } catch (Exception e) {
            setInviteTime(defaultValue);
        }
        MethodBeat.o(68384);
    }

    public String getInviteId() {
        return inviteId;
    }

    public String getGid() {
        return gid;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getInviterName() {
        return inviterName;
    }

    public String getInviterMobile() {
        return inviterMobile;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public int getInviteTime() {
        return inviteTime;
    }

    /** 邀请的状态、链接、验证串和密钥，由服务端的邀请 JSON 给出 */
    private int status;
    private String url;
    private String auth;
    private String key;

    public int getStatus() {
        return status;
    }

    /** 被邀请用户的 id */
    public String getUid() {
        return userId;
    }

    public String getUrl() {
        return url;
    }

    public String getAuth() {
        return auth;
    }

    public String getKey() {
        return key;
    }

    /** 团队记录的名片 id（邀请 id）、关系、身份、扩展信息、邀请人、状态和 VIP 标记，由帐号存储读写 */
    private String relation;
    private String identity;
    private String extInfo;
    private int state;
    private int vipFlag;

    /** 团队（组织）id，与 gid 相同 */
    public String getGroupId() {
        return gid;
    }

    public void setGroupId(String groupId) {
        this.gid = groupId;
    }

    public String getCardId() {
        return inviteId;
    }

    public void setCardId(String cardId) {
        this.inviteId = cardId;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getCaller() {
        return inviterName;
    }

    public void setCaller(String caller) {
        this.inviterName = caller;
    }

    public int getState() {
        return state;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    /** 从存储的字符串读回数值，不能解析时取 defValue */
    public void setStatus(String value, int defValue) {
        this.status = parseOr(value, defValue);
    }

    public void setState(String value, int defValue) {
        this.state = parseOr(value, defValue);
    }

    public void setVipFlag(String value, int defValue) {
        this.vipFlag = parseOr(value, defValue);
    }

    private static int parseOr(String value, int defValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defValue;
        }
    }
}
