package com.melverel.cloudoffice.UI.user.contact.entity;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import org.json.JSONObject;

/**
 * One invitation from a list response. groupId comes from the caller, not from the JSON item.
 */
public class InviteRecord {
    public String cateId;

    public String inviteId;

    public String mobile;

    public String userId;

    public String toUserId;

    public long inviteTime; //邀请时间

    public long dealTime;

    public String userName;

    public String userCateName;

    public String toUserName;

    public String toUserFace; //成员头像

    public String account;

    public int status;

    public String groupId;

    public String groupChat;

    public int inviteType;

    public int inviteStatus;

    public String inviteBeginTime; //邀请开始时间

    public String inviteEndTime; //邀请截止时间

    public InviteRecord() {
    }

    public InviteRecord(JSONObject jsonItem, String groupId) {
        this.groupId = groupId;
        this.cateId = jsonItem.optString("cate_id");
        this.inviteId = jsonItem.optString("invite_id");
        this.mobile = jsonItem.optString("mobile");
        this.userId = jsonItem.optString("user_id");
        this.toUserId = jsonItem.optString("to_user_id");
        // Times are kept as the raw numbers sent, 0 when absent.
        this.inviteTime = jsonItem.optLong("invite_time");
        this.dealTime = jsonItem.optLong("deal_time");
        this.userName = jsonItem.optString("user_name");
        this.userCateName = jsonItem.optString("user_cate_name");
        this.toUserName = jsonItem.optString("to_user_name");
        // The face path is joined to the current user's URL prefix. A null current user throws
        // NullPointerException here. A missing "to_user_face" leaves just the prefix.
        this.toUserFace = YYWCloudOfficeApplication.getInstance().getCurrentUser().getFaceUrlPrefix() + jsonItem.optString("to_user_face");
        this.account = jsonItem.optString("account");
        this.status = jsonItem.optInt("status");
        this.groupChat = jsonItem.optString("group_chat");
        this.inviteType = jsonItem.optInt("invite_type");
        this.inviteStatus = jsonItem.optInt("invite_status");
        // Unlike inviteTime and dealTime, these are kept as strings.
        this.inviteBeginTime = jsonItem.optString("invite_begin_time");
        this.inviteEndTime = jsonItem.optString("invite_end_time");

    }
}
