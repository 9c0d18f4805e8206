package com.melverel.cloudoffice.UI.Message.event;

/**
 * 加载最近联系人联系人事件
 */

public class LoadRecentContactUserEvent {

    /**
     * Untyped; receivers must cast it.
     */
    private Object user;


    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }
}
