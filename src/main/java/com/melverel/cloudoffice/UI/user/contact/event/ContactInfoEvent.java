package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Description: 联系人基本信息事件
 */
public class ContactInfoEvent {
    //用户名
    private String userName;
    //性别
    private int gender;
    //头像
    private String avatarUrl;

    //备注
    private String alias;

    public String getAlias() {
        return alias;
    }

    public String getUserName() {
        return userName;
    }

    public int getGender() {
        return gender;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * All four values are stored as given. Null strings pass through unchanged, and gender has no
     * range check here.
     */
    public static void post(String name, int gender, String avatarUrl, String alias) {
        MethodBeat.i(66518);
        ContactInfoEvent event = new ContactInfoEvent();
        event.userName = name;
        event.gender = gender;
        event.avatarUrl = avatarUrl;
        event.alias = alias;
        EventBus.getDefault().post(event);
        MethodBeat.o(66518);
    }

}
