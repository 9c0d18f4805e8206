/*
 * Holds one chat group's data: its tid, owning gid, name and face, a member list, an
 * id-to-nickname map, and many flags. TgroupBuilder.parseTgroup fills the core fields from server
 * JSON. TgroupHelper caches instances and, when members join or leave, rebuilds members from
 * memberMap, so those two structures stay aligned only through those callers. Int flags arrive
 * through two styles: setShowNickName and setVoiceEnabled convert on write and need exactly 1,
 * while sendVoice and voiceChatOpen are stored as ints and count any non-zero value as true when
 * read.
 */
package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Message.Model.ChatModel;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A chat group. Equality is by tid only.
 */
public class Tgroup
        extends ChatModel {
    /**
     * TgroupBuilder converts the server's create_time with MsgUtil.secondsToDate before storing it
     * here.
     */
    private Date createTime;
    /**
     * Filled from the creator key by TgroupBuilder, unlike the creater key that
     * RecentContactListBuilder reads for group rows.
     */
    private String creator;

    /**
     * Filled from member_limit, which gives 0 when the key is absent.
     */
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

    /**
     * Filled from face_l; RecentContactListBuilder shows it as a group row's subtitle.
     */
    private String faceUrl;

    /**
     * Each element must be a TgroupMember. After TgroupHelper adds or removes members, the rebuilt
     * entries lose is_creator and visit_time, and the list order follows memberMap.
     */
    private List<TgroupMember> members;

    /**
     * Raw map from user id to nickname string. It stays null unless TgroupBuilder saw
     * members_info, and TgroupHelper member edits need it to be non-null.
     */
    private Map memberMap;

    /**
     * Filled from the voice key by TgroupBuilder.
     */
    private boolean voiceEnabled;

    private boolean pinned;

    private boolean muted;

    private boolean hidden = false;

    private boolean enabled2 = true;

    /**
     * Set from is_company equal to 1. RecentContactListBuilder copies it into
     * RecentContact.sentByMe, and both getCompany and isCompany return it.
     */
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
        // The order follows members, and a user id listed twice appears twice in the result.
        List uids = new ArrayList();
        if (this.members != null)
            for (int i = 0; i < this.members.size(); ++i) {
                TgroupMember tgm = this.members.get(i);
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
        // Non-Tgroup objects are never equal; getTid must be non-null.
        if (!(o instanceof Tgroup))
            return false;

        Tgroup model = (Tgroup) o;
        // Groups with the same tid are equal even when every other field differs; a null tid on
        // the other group just gives false.
        return getTid().equals(model.getTid());
    }


    public String getFaceUrl() {
        return this.faceUrl;
    }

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

    public List<TgroupMember> getMembers() {
        return members;
    }

    /**
     * Stores the list as given; getMemberIds reads it again on every call.
     */
    public void setMembers(List<TgroupMember> members) {
        this.members = members;
    }

    public Map getMemberMap() {
        return memberMap;
    }

    /**
     * Keeps the map reference, so TgroupHelper's in-place removals and additions change the
     * caller's map too.
     */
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

    private int allowChat;
    private boolean atAllForbidden;
    private boolean bound;
    private boolean chatForbidden;
    private String circleId;
    private boolean companyGroup;
    private boolean companyOnly;
    private int count;
    private boolean cross;
    private boolean crossGroup;
    private boolean dictator;
    private String face;
    private String firstChar;
    private String firstLetter;
    private boolean flagged;
    private boolean friendGroup;
    private String fullPinyin;
    private String fullSpell;
    /**
     * Separate from ownerId, which TgroupBuilder fills from the JSON gid key; parseTgroup does not
     * set this field.
     */
    private String gid;
    /**
     * parseTgroup sets this to true for every group it parses.
     */
    private boolean group;
    private String groupId;
    private String groupName;
    private String id;
    private boolean imNotify;
    private String intro;
    public boolean isCompany;
    public boolean isCross;
    public String mGid;
    public String mName;
    public String mTid;
    private int memberCount;
    private boolean memberNameEnabled;
    /**
     * Filled with the server message when buildTgroup receives a failed state.
     */
    private String message;
    private boolean multiChat;
    private String nameAllChar;
    private String nameHeaderChar;
    private String nameOrder;
    private boolean openAddMember;
    private boolean openMemberAdd;
    private boolean outerGroup;
    private String pinyinFull;
    private String pinyinHeader;
    private boolean readRecentAllowed;
    private String remark;
    private boolean restricted;
    private String searchKey;
    private long sendTime;
    /**
     * Stored as a raw int; isSendVoice treats any non-zero value as true.
     */
    private int sendVoice;
    private String shortName;
    private String shortSpell;
    private boolean showAtAllForbid;
    private boolean showChatForbid;
    private boolean showDictator;
    private boolean showDpt;
    private boolean showDptSuffix;
    private boolean showReadRecent;
    private String sortKey;
    /**
     * Both getState and isState return this one flag.
     */
    private boolean state;
    private String subtitle;
    private boolean success;
    private String summary;
    private boolean talkGroup;
    private String tgroupId;
    private String tgroupRemark;
    /**
     * Group identity: equals, TgroupHelper.findGroupById and removeGroup all match on it, and
     * RecentContactListBuilder looks up group rows by their contact_id against it.
     */
    private String tid;
    private boolean top;
    private String userId;
    private int voiceChat;
    private int voiceChatOpen;

    public String getCircleId() {
        return circleId;
    }

    public int getCount() {
        return count;
    }

    public String getFace() {
        return face;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getFullPinyin() {
        return fullPinyin;
    }

    public String getFullSpell() {
        return fullSpell;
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

    public String getId() {
        return id;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getMessage() {
        return message;
    }

    public String getNameAllChar() {
        return nameAllChar;
    }

    public String getNameHeaderChar() {
        return nameHeaderChar;
    }

    public String getNameOrder() {
        return nameOrder;
    }

    public String getPinyinFull() {
        return pinyinFull;
    }

    public String getPinyinHeader() {
        return pinyinHeader;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getShortName() {
        return shortName;
    }

    public String getShortSpell() {
        return shortSpell;
    }

    public String getSortKey() {
        return sortKey;
    }

    public boolean getState() {
        return state;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTgroupId() {
        return tid;
    }

    public String getTgroupRemark() {
        return tgroupRemark;
    }

    public String getTid() {
        return tid;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAtAllForbidden() {
        return atAllForbidden;
    }

    public boolean isBound() {
        return bound;
    }

    public boolean isChatForbidden() {
        return chatForbidden;
    }

    /**
     * Returns the company field, the same value as getCompany.
     */
    public boolean isCompany() {
        return company;
    }

    public boolean isCompanyGroup() {
        return companyGroup;
    }

    public boolean isCompanyOnly() {
        return companyOnly;
    }

    public boolean isCross() {
        return cross;
    }

    public boolean isCrossGroup() {
        return crossGroup;
    }

    public boolean isDictator() {
        return dictator;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isFriendGroup() {
        return friendGroup;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isImNotify() {
        return imNotify;
    }

    public boolean isMemberNameEnabled() {
        return memberNameEnabled;
    }

    public boolean isMultiChat() {
        return multiChat;
    }

    public boolean isOpenAddMember() {
        return openAddMember;
    }

    public boolean isOpenMemberAdd() {
        return openMemberAdd;
    }

    public boolean isOuterGroup() {
        return outerGroup;
    }

    public boolean isReadRecentAllowed() {
        return readRecentAllowed;
    }

    public boolean isRestricted() {
        return restricted;
    }
    /**
     * Any non-zero stored value reads as true, e.g. 2 gives true, unlike setVoiceEnabled where 2
     * gives false.
     */
    public boolean isSendVoice() {
        return sendVoice != 0;
    }

    public boolean isShowAtAllForbid() {
        return showAtAllForbid;
    }

    public boolean isShowChatForbid() {
        return showChatForbid;
    }

    public boolean isShowDictator() {
        return showDictator;
    }

    public boolean isShowDpt() {
        return showDpt;
    }

    public boolean isShowDptSuffix() {
        return showDptSuffix;
    }

    public boolean isShowReadRecent() {
        return showReadRecent;
    }

    public boolean isState() {
        return state;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isTalkGroup() {
        return talkGroup;
    }

    public boolean isTop() {
        return top;
    }
    /**
     * Same rule as isSendVoice: only 0 reads as false.
     */
    public boolean isVoiceChatOpen() {
        return voiceChatOpen != 0;
    }

    public void setAllowChat(int allowChat) {
        this.allowChat = allowChat;
    }

    public void setChatForbidden(boolean chatForbidden) {
        this.chatForbidden = chatForbidden;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCross(boolean cross) {
        this.cross = cross;
    }

    public void setFace(String face) {
        this.face = face;
    }

    /**
     * Returns this so calls can be chained, e.g. new Tgroup().setFirstChar(c).setFixed(true).
     */
    public Tgroup setFirstChar(String firstChar) {
        this.firstChar = firstChar;
        return this;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * parseTgroup calls this with true.
     */
    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setImNotify(boolean imNotify) {
        this.imNotify = imNotify;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * buildTgroup uses this to carry the failure text back to the caller.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setNameAllChar(String nameAllChar) {
        this.nameAllChar = nameAllChar;
    }

    public void setNameHeaderChar(String nameHeaderChar) {
        this.nameHeaderChar = nameHeaderChar;
    }

    public void setNameOrder(String nameOrder) {
        this.nameOrder = nameOrder;
    }

    public void setOpenAddMember(boolean openAddMember) {
        this.openAddMember = openAddMember;
    }

    public void setPinyinHeader(String pinyinHeader) {
        this.pinyinHeader = pinyinHeader;
    }

    public void setReadRecentAllowed(boolean readRecentAllowed) {
        this.readRecentAllowed = readRecentAllowed;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendVoice(int sendVoice) {
        this.sendVoice = sendVoice;
    }

    public void setShowAtAllForbid(boolean showAtAllForbid) {
        this.showAtAllForbid = showAtAllForbid;
    }

    public void setShowChatForbid(boolean showChatForbid) {
        this.showChatForbid = showChatForbid;
    }

    public void setShowDictator(boolean showDictator) {
        this.showDictator = showDictator;
    }

    public void setShowDpt(boolean showDpt) {
        this.showDpt = showDpt;
    }

    public void setShowDptSuffix(boolean showDptSuffix) {
        this.showDptSuffix = showDptSuffix;
    }

    public void setShowReadRecent(boolean showReadRecent) {
        this.showReadRecent = showReadRecent;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTgroupRemark(String tgroupRemark) {
        this.tgroupRemark = tgroupRemark;
    }

    /**
     * Changing tid changes which groups compare equal and which TgroupHelper lookups find this
     * instance.
     */
    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVoiceChat(int voiceChat) {
        this.voiceChat = voiceChat;
    }

    public void setVoiceChatOpen(int voiceChatOpen) {
        this.voiceChatOpen = voiceChatOpen;
    }

    private boolean fixed;

    /**
     * Also returns this, so it can be chained after setFirstChar.
     */
    public Tgroup setFixed(boolean fixed) {
        this.fixed = fixed;
        return this;
    }


    public void setOpenMemberAdd(boolean openMemberAdd) {
        this.openMemberAdd = openMemberAdd;
    }
}
