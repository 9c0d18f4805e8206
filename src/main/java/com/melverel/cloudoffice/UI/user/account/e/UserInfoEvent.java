package com.melverel.cloudoffice.UI.user.account.e;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.WechatUserInfo;

import de.greenrobot.event.EventBus;

public class UserInfoEvent {

    private boolean flag;

    private WechatUserInfo userInfo;

    public boolean getFlag() {
        return this.flag;
    }

    /**
     * False when userInfo is null, and also when nickName is null or empty.
     */
    public boolean hasNickName() {
        MethodBeat.i(68995);
        boolean hasName = this.userInfo != null && !TextUtils.isEmpty(this.userInfo.nickName);
        MethodBeat.o(68995);
        return hasName;
    }

    /**
     * Returns null when no WechatUserInfo was given; may also return an empty nickName.
     */
    public String getNickName() {
        if (this.userInfo != null) {
            return this.userInfo.nickName;
        }
        return null;
    }

    /**
     * Stores wechatUserInfo as given; null is allowed and handled by the getters.
     */
    public static void post(boolean flag, WechatUserInfo wechatUserInfo) {
        MethodBeat.i(68996);
        UserInfoEvent userInfoEvent = new UserInfoEvent();
        userInfoEvent.flag = flag;
        userInfoEvent.userInfo = wechatUserInfo;
        EventBus.getDefault().post(userInfoEvent);
        MethodBeat.o(68996);
    }
}
