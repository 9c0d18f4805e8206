/*
 * Event carrying a mobile number and a first-bind flag; post builds one and sends it on the
 * default EventBus in a single call.
 */
package com.melverel.cloudoffice.UI.user.account.event;

import de.greenrobot.event.EventBus;

/**
 * 手机号绑定或更换完成；bindMode 为 true 表示首次绑定
 */
public class MobileChangedEvent {
    private final boolean bindMode;
    private final String mobile;

    public MobileChangedEvent(boolean bindMode, String mobile) {
        this.bindMode = bindMode;
        this.mobile = mobile;
    }

    public static void post(boolean bindMode, String mobile) {
        EventBus.getDefault().post(new MobileChangedEvent(bindMode, mobile));
    }
}
