/*
 * Field-less marker event; post() sends a new instance on the default EventBus.
 */
package com.melverel.cloudoffice.UI.CommonUI.event;

import de.greenrobot.event.EventBus;

/**
 * 在线状态变化后刷新状态显示
 */
public class StatusRefreshEvent {

    public static void post() {
        EventBus.getDefault().post(new StatusRefreshEvent());
    }
}
