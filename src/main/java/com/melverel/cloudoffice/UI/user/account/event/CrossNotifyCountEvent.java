/*
 * Immutable event carrying a single unread notification count, fixed at construction and read
 * through getCount.
 */
package com.melverel.cloudoffice.UI.user.account.event;

import de.greenrobot.event.EventBus;

/**
 * 其他组织的未读通知数
 */
public class CrossNotifyCountEvent {
    private final int count;

    public CrossNotifyCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
