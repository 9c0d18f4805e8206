package com.melverel.cloudoffice.UI.Me.entity;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * 邀请记录实体类
 */
public class InviteRecord extends JsonResponse {
    private String inviteId;
    private String gid;
    private String account;
    private String toUserName;
    private String cateId;
    private String userId;
    private String toUserId;
    /**
     * invite_time and deal_time are stored as read from the response, with no conversion to
     * milliseconds.
     */
    private long inviteTime;
    private long dealTime;
    private int status;
    private int ignoreStatus;

    private String inviteUserName; //邀请人姓名
    private String inviteUserQFace; //邀请人头像
    private String inviteUserMobile; //邀请人手机号

    public InviteRecord() {
    }

    public InviteRecord(boolean success, int errno, String error) {
        super(success, errno, error);
    }

    @Override
    protected void parseObject(JSONObject response) {
        inviteId = response.optString("invite_id");
        gid = response.optString("gid");
        account = response.optString("account");
        toUserName = response.optString("to_user_name");
        cateId = response.optString("cate_id");
        userId = response.optString("user_id");
        toUserId = response.optString("to_user_id");
        inviteTime = response.optLong("invite_time");
        dealTime = response.optLong("deal_time");
        // Missing status or ignore_status read as 0.
        status = response.optInt("status");
        ignoreStatus = response.optInt("ignore_status");
        inviteUserQFace = response.optString("invite_user_q_face");
        inviteUserName = response.optString("invite_user_name");
        inviteUserMobile = response.optString("invite_user_mobile");
    }

    public String getToUserName() {
        return toUserName;
    }

    public int getStatus() {
        return status;
    }

    public String getInviteUserQFace() {
        return inviteUserQFace;
    }
}
