/*
 * Push payload filled through setters; of expire, userId and vipLevel, only userId can be read
 * back, through getUserId.
 */
package com.melverel.cloudoffice.UI.Message.event.push;

/**
 * The vip info change push event of the chat part.
 */
public class VipInfoChangePushEvent {

    /**
     * Fields stay 0 and null until the setters run.
     */
    public VipInfoChangePushEvent() {
    }

    private int expire;
    private String userId;
    private int vipLevel;

    public String getUserId() {
        return userId;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
