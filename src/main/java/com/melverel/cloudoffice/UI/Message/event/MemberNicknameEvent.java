package com.melverel.cloudoffice.UI.Message.event;

/**
 * The member nickname event of the chat part.
 */
public class MemberNicknameEvent {

    public MemberNicknameEvent() {
    }

    private String nickname;
    private String tid;
    private String uid;

    public String getNickname() {
        return nickname;
    }

    public String getTid() {
        return tid;
    }

    public String getUid() {
        return uid;
    }
}
