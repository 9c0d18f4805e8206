package com.melverel.cloudoffice.UI.app.event;

import de.greenrobot.event.EventBus;

/**
 * 主界面切换到第 position 个标签页
 */
public class PageSelectEvent {
    private final int position;

    public PageSelectEvent(int position) {
        this.position = position;
    }

    public static void post(int position) {
        EventBus.getDefault().post(new PageSelectEvent(position));
    }
}
