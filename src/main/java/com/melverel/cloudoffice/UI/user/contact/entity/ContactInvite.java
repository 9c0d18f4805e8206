package com.melverel.cloudoffice.UI.user.contact.entity;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import org.json.JSONObject;

public class ContactInvite{
    /**
     * 群组id
     */
    public String cateId;

    /**
     * 邀请id
     */
    public String inviteId;

    /**
     *手机号码
     */
    public String mobile;

    /**
     * 邀请人id
     */
    public String userId;

    /**
     * 被邀请方id
     */
    public String toUserId;

    /**
     * 发起邀请的时间戳
     */
    public long inviteTime;

    /**
     * 处理邀请的时间戳
     */
    public long dealTime;

    /**
     * 邀请方名称
     */
    public String userName;

    /**
     * 邀请方群组名称
     */
    public String userCateName;

    /**
     * 被邀请方名称
     */
    public String toUserName;

    /**
     * 被邀请方头像地址
     */
    public String toUserFace;

    /**
     * 邀请状态
     */
    public int status;

    public ContactInvite() {
    }

    /**
     * Uses opt getters throughout, so missing strings become "" and missing numbers 0.
     */
    public ContactInvite(JSONObject obj){
        this.cateId = obj.optString("cate_id");
        this.inviteId = obj.optString("invite_id");
        this.mobile = obj.optString("mobile");
        this.userId = obj.optString("user_id");
        this.toUserId = obj.optString("to_user_id");
        // Timestamps are stored as received, with no unit conversion.
        this.inviteTime = obj.optLong("invite_time");
        this.dealTime = obj.optLong("deal_time");
        this.userName = obj.optString("user_name");
        this.userCateName = obj.optString("user_cate_name");
        this.toUserName = obj.optString("to_user_name");
        // The face is a path appended to the account image host.
        this.toUserFace = YYWCloudOfficeApplication.getInstance().getAccount().getImageHost() + obj.optString("to_user_face") ;
        this.status = obj.optInt("status");
    }

}
