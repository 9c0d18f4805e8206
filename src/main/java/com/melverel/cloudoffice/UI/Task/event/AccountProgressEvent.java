package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;

/**
 * index defaults to -1, but the only constructor always sets it; only listener and progress have
 * getters.
 */
public class AccountProgressEvent {
    int index = -1;
    AccountGroup listener;
    private int progress = 0;

    public AccountProgressEvent(int index, AccountGroup listener, int progress) {
        this.index = index;
        this.listener = listener;
        this.progress = progress;
    }

    public AccountGroup getListener() {
        return listener;
    }

    public int getProgress() {
        return progress;
    }
}
