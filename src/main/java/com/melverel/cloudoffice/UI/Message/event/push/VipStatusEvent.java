/*
 * Filled through setters for expire, userId and vip; only userId has a getter, so the other two
 * cannot be read back from outside the class.
 */
package com.melverel.cloudoffice.UI.Message.event.push;

/**
 * The vip status event of the chat part.
 */
public class VipStatusEvent {

    public VipStatusEvent() {
    }

    private int expire;
    private String userId;
    private int vip;

    public String getUserId() {
        return userId;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
