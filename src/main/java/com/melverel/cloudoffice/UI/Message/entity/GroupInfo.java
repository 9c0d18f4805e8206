package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Response for a group. parseData reads only group_id from the JSON. type and label have to be set
 * by hand.
 */
public class GroupInfo extends JsonResponse {
    private int groupId;
    private int type;
    private String label;



    public GroupInfo() {
        super();
    }

    public GroupInfo(boolean status, int code, String msg) {
        super(status, code, msg);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(56718);
        this.setGroupId(json.optInt("group_id"));
        MethodBeat.o(56718);
    }

    

    private boolean archived;
    private String availableQuota;
    private String availableRenewalQuota;
    private String category;
    private int categoryEnabled;
    private int company;
    private String deleted;
    private boolean demoOrg;
    private String enabled;
    private String face;
    private String faceL;
    private String gid;
    private long gpEndTime;
    private boolean groupChat;
    private String inviteQuota;
    private String level;
    private boolean managed;
    private String members;
    private String message;
    private String messageEnabled;
    private int msgId;
    private int msgType;
    private String name;
    private String parentGid;
    private String phone;
    private boolean pinned;
    private String portraitThumbUrl;
    private boolean privateValue;
    private String publicValue;
    private long qid;
    private int recommendEnabled;
    private boolean secret;
    private boolean selected;
    private String settings;
    private String state;
    private String tid;
    private String title;
    private boolean topicEnabled;
    private int unread;
    private String url;
    private String userRole;
    private int validState;
    private String vip;
    private boolean watched;

    public String getAvailableQuota() {
        return availableQuota;
    }

    public String getAvailableRenewalQuota() {
        return availableRenewalQuota;
    }

    public String getCategory() {
        return category;
    }

    public int getCompany() {
        return company;
    }



    public String getFace() {
        return face;
    }

    public String getFaceL() {
        return faceL;
    }

    public String getGid() {
        return gid;
    }

    public long getGpEndTime() {
        return gpEndTime;
    }

    public String getInviteQuota() {
        return inviteQuota;
    }

    public String getLevel() {
        return level;
    }

    public String getMembers() {
        return members;
    }

    public String getMessage() {
        return message;
    }

    public int getMsgId() {
        return msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortraitThumbUrl() {
        return portraitThumbUrl;
    }

    public long getQid() {
        return qid;
    }

    public boolean getSelected() {
        return selected;
    }

    public String getSettings() {
        return settings;
    }

    public String getStateText() {
        return state;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public int getUnread() {
        return unread;
    }

    public String getUserRole() {
        return userRole;
    }

    public int getValidState() {
        return validState;
    }

    public boolean isArchived() {
        return archived;
    }
    public boolean isCategoryEnabled() {
        return categoryEnabled != 0;
    }
    public boolean isDeleted() {
        return deleted != null;
    }

    public boolean isDemoOrg() {
        return demoOrg;
    }
    public boolean isEnabled() {
        return enabled != null;
    }

    public boolean isManaged() {
        return managed;
    }
    public boolean isMessageEnabled() {
        return messageEnabled != null;
    }

    public boolean isPinned() {
        return pinned;
    }
    public boolean isPublic() {
        return publicValue != null;
    }
    public boolean isRecommendEnabled() {
        return recommendEnabled != 0;
    }


    public boolean isTopicEnabled() {
        return topicEnabled;
    }
    public boolean isVip() {
        return vip != null;
    }

    public boolean isWatched() {
        return watched;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryEnabled(int categoryEnabled) {
        this.categoryEnabled = categoryEnabled;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setGpEndTime(long gpEndTime) {
        this.gpEndTime = gpEndTime;
    }

    public void setGroupChat(boolean groupChat) {
        this.groupChat = groupChat;
    }

    public void setMessageEnabled(String messageEnabled) {
        this.messageEnabled = messageEnabled;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setParentGid(String parentGid) {
        this.parentGid = parentGid;
    }

    public void setPrivate(boolean privateValue) {
        this.privateValue = privateValue;
    }

    public void setPublic(String publicValue) {
        this.publicValue = publicValue;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public void setRecommendEnabled(int recommendEnabled) {
        this.recommendEnabled = recommendEnabled;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
