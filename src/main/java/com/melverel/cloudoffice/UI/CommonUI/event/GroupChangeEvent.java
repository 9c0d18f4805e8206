/*
 * Immutable event that carries one AccountGroup, fixed at construction and read back through
 * getGroup(); it holds null if null is passed.
 */
package com.melverel.cloudoffice.UI.CommonUI.event;

import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import de.greenrobot.event.EventBus;

/**
 * 当前组织切换
 */
public class GroupChangeEvent {
    private final AccountManager2.AccountGroup group;

    public GroupChangeEvent(AccountManager2.AccountGroup group) {
        this.group = group;
    }

    public AccountManager2.AccountGroup getGroup() {
        return group;
    }
}
