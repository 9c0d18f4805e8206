package com.melverel.cloudoffice.UI.Message.entity;

import java.io.Serializable;

/**
 * The user behind a message: the sender of it, or the author of the message it replies to.
 */
public class MsgUserInfo implements Serializable {

    private String userId;
    private String userName;
    private String avatar;

    public MsgUserInfo() {
    }

    public MsgUserInfo(String userId, String userName, String avatar) {
        this.userId = userId;
        this.userName = userName;
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }
}
