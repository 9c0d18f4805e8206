package com.melverel.cloudoffice.UI.Message.Model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A chat group. Equality is by tid only.
 */
public class Tgroup
        extends ChatModel {
    private Date createTime;
    private String creator;

    private int memberLimit; //最大成员数

    private boolean showNickName;//显示成员昵称 true显示

    /**
     * TgroupBuilder fills this with the current user's nickname inside the group.
     */
    private String description;

    /**
     * Filled from "show_id" by TgroupBuilder.
     */
    private String avatar;

    /**
     * Holds the owning group's gid, taken from "gid" by TgroupBuilder.
     */
    private String ownerId;

    private String faceUrl;

    private List members;

    private Map memberMap;

    private boolean voiceEnabled;

    private boolean pinned;

    private boolean muted;

    private boolean hidden = false;

    private boolean enabled2 = true;

    private boolean company;

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * Returns a new list on every call, empty when members is null. Every element must be a
     * TgroupMember.
     */
    public List getMemberIds() {
        List uids = new ArrayList();
        if (this.members != null)
            for (int i = 0; i < this.members.size(); ++i) {
                TgroupMember tgm = (TgroupMember) this.members.get(i);
                uids.add(tgm.getUserId());
            }
        return uids;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public boolean equals(Object o) {
        // o must be a Tgroup or the cast throws; getTid must be non-null.
        if (o == null)
            return false;

        Tgroup model = (Tgroup) o;
        return getTid().equals(model.getTid());
    }


    @Override
    public String getFaceUrl() {
        return this.faceUrl;
    }

    @Override
    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getMemberLimit() {
        return memberLimit;
    }

    public void setMemberLimit(int memberLimit) {
        this.memberLimit = memberLimit;
    }

    public boolean getShowNickName() {
        return showNickName;
    }

    public void setShowNickName(int showNickName) {
        // Only exactly 1 maps to true.
        this.showNickName = showNickName == 1;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List getMembers() {
        return members;
    }

    public void setMembers(List members) {
        this.members = members;
    }

    public Map getMemberMap() {
        return memberMap;
    }

    public void setMemberMap(Map memberMap) {
        this.memberMap = memberMap;
    }

    public boolean getVoiceEnabled() {
        return voiceEnabled;
    }

    public void setVoiceEnabled(int voiceEnabled) {
        // Only exactly 1 maps to true.
        this.voiceEnabled = voiceEnabled == 1;
    }

    public boolean getPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean getMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public boolean getHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean getCompany() {
        return company;
    }

    public void setCompany(boolean company) {
        this.company = company;
    }
}
