/*
 * Immutable event carrying a tag string and an AccountGroup, both set only by the constructor; the
 * class declares no accessors.
 */
package com.melverel.cloudoffice.UI.CommonUI.event;

import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

/**
 * 组织数据刷新后清除旧的待办状态，并按当前组重新加载
 */
public class EventClearEvent {
    private final String tag;
    private final AccountManager2.AccountGroup group;

    public EventClearEvent(String tag, AccountManager2.AccountGroup group) {
        this.tag = tag;
        this.group = group;
    }
}
