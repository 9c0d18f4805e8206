package com.melverel.cloudoffice.UI.app.event;

import de.greenrobot.event.EventBus;

/**
 * 应用页可见条目数量变化
 */
public class CountEvent {
    private final int count;

    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
