package com.melverel.cloudoffice.UI.Message.builder;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

public class ContactTitleResolver extends MemberInfoBuilder {

    /**
     * Returns an empty string for null, and the remark name when one is set; otherwise the user
     * name, which may itself be empty.
     */
    private String contactDisplayName(CloudContact contact) {
        if (contact == null) {
            return "";
        }
        if (!TextUtils.isEmpty(contact.getRemarkName())) {
            return contact.getRemarkName();
        }
        return contact.getUserName();
    }

    /**
     * Fallback order is card name, then user name, then uid; returns an empty string for a null
     * member.
     */
    private String memberDisplayName(TgroupMember tgroupMember) {
        if (tgroupMember == null) {
            return "";
        }
        if (!TextUtils.isEmpty(tgroupMember.getCardName())) {
            return tgroupMember.getCardName();
        }
        if (!TextUtils.isEmpty(tgroupMember.getUserName())) {
            return tgroupMember.getUserName();
        }
        return tgroupMember.getUid();
    }

    @Override
    public GroupMemberCard build() {
        // Returns null when the group is unknown, when a cross group has no such member, or when a
        // non-cross group has no contact.
        GroupMemberCard gmC = null;
        Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(tid);
        if (tgroup != null) {
            //跨地区部
            if (tgroup.isCross) {
                // A cross group uses only its member record and never looks up the contact.
                TgroupMember member = TgroupManager.getInstance().findMember(tid, uid);
                if (member != null) {
                    gmC = new GroupMemberCard();
                    // 是否显示职位
                    gmC.setShowDpt(tgroup.isShowDpt());
                    gmC.setFace(member.getFace());
                    String name = memberDisplayName(member);
                    if (!TextUtils.isEmpty(name)) {
                        gmC.setName(name);
                    } else {
                        gmC.setName(uid);
                    }
                    gmC.setGroup(member.getGroupName());
                    gmC.setShowDpt(member.isShowDpt());
                    gmC.setUid(uid);
                }
            } else {
                gmC = new GroupMemberCard();
                // The group member name is used first; the contact name below fills in only when
                // this left the name empty.
                if (!TextUtils.isEmpty(tid) && MessageUtils.getMessageType(tid) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                    // 是否显示职位
                    gmC.setShowDpt(tgroup.isShowDpt());
                    TgroupMember member = TgroupManager.getInstance().findMember(tid, uid);
                    if (member != null) {
                        gmC.setName(memberDisplayName(member));
                    }
                }

                // When no contact is found the card is thrown away, even if a member name was
                // already set.
                CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(gid, uid);
                if (contact != null) {
                    String name = contactDisplayName(contact);
                    String title = null;
                    // A category id of "0" or an empty id means no category, so the group title
                    // stays null.
                    if (!TextUtils.isEmpty(contact.getCateId()) && !contact.getCateId().equals("0")) {
                        title = contact.getCateName();
                    }

                    gmC.setFace(contact.getFullFaceUrl());

                    if (TextUtils.isEmpty(gmC.getName())) {
                        gmC.setName(name);
                    }

                    // Last resort: if both member and contact names are empty, show the uid.
                    if (TextUtils.isEmpty(gmC.getName())) {
                        gmC.setName(uid);

                    }
                    gmC.setContact(contact);
                    gmC.setGroup(title);
                    gmC.setGid(gid);
                    gmC.setUid(uid);
                } else {
                    gmC = null;
                }
            }

        }
        return gmC;
    }

    private String chatId;
    private String circleId;
    private String groupId;
    private String suffix;
    private String name;

    public ContactTitleResolver setChatId(String chatId) {
        this.chatId = chatId;
        this.tid = chatId;
        return this;
    }

    public ContactTitleResolver setCircleId(String circleId) {
        this.circleId = circleId;
        this.gid = circleId;
        return this;
    }

    public ContactTitleResolver setGroupId(String groupId) {
        this.groupId = groupId;
        this.gid = groupId;
        return this;
    }

    @Override
    public ContactTitleResolver setUserId(String userId) {
        super.setUserId(userId);
        return this;
    }

    /**
     * The chat (tgroup) the member is looked up in.
     */
    public ContactTitleResolver setTeam(String tid) {
        this.tid = tid;
        return this;
    }

    public ContactTitleResolver setName(String name) {
        this.name = name;
        return this;
    }

    public ContactTitleResolver setSuffix(String suffix) {
        this.suffix = suffix;
        this.gid = suffix;
        return this;
    }
}
