/*
 * Field-less marker event sent on the default EventBus by its static post method.
 */
package com.melverel.cloudoffice.UI.user.account.event;

import de.greenrobot.event.EventBus;

/**
 * 停止机房列表更新服务
 */
public class StopIdcListUpdateEvent {

    public static void post() {
        EventBus.getDefault().post(new StopIdcListUpdateEvent());
    }
}
