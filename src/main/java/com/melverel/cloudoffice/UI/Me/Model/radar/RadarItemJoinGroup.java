package com.melverel.cloudoffice.UI.Me.Model.radar;

/**
 * Radar entry for a group (type 1) or a user (type 2); targetId holds the gid or the user id.
 */
public class RadarItemJoinGroup extends BaseRadarItem {

    private String targetId;
    private boolean isMember;
    private String name;
    private String avatar;

    public RadarItemJoinGroup() {
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public boolean isMember() {
        return this.isMember;
    }

    public void setMember(boolean member) {
        this.isMember = member;
    }

    /**
     * Replaces the info only when the membership actually changes, and returns whether it did.
     */
    public boolean updateMember(RadarInfo info, boolean member) {
        boolean update = this.isMember != member;
        if (update) {
            this.setInfo(info);
            this.setMember(member);
        }
        return update;
    }
}
