package com.melverel.cloudoffice.UI.Me.Model;

import com.melverel.cloudoffice.UI.Me.Model.radar.BaseModel;

/**
 * Cached counts carry the uid so they can be matched to the current user.
 */
public class InviteAndCouponCountsModel extends BaseModel {

    private String uid;
    private long inviteCount;
    private long couponCount;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(long inviteCount) {
        this.inviteCount = inviteCount;
    }

    public long getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(long couponCount) {
        this.couponCount = couponCount;
    }
}
