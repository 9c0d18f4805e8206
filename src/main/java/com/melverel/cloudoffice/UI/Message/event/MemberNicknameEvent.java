package com.melverel.cloudoffice.UI.Message.event;

import de.greenrobot.event.EventBus;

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

    public static void post(String tid, String uid, String nickname) {
        MemberNicknameEvent event = new MemberNicknameEvent();
        event.tid = tid;
        event.uid = uid;
        event.nickname = nickname;
        EventBus.getDefault().post(event);
    }
}
