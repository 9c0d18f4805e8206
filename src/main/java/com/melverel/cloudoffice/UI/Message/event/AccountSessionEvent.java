package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

/**
 * No post helper is defined here, and both fields stay null until set.
 */
public class AccountSessionEvent {
    private AccountManager2.AccountGroup account;
    private String sessionKey;

    public AccountManager2.AccountGroup getAccount() {
        return account;
    }

    public void setAccount(AccountManager2.AccountGroup account2) {
        this.account = account2;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey2) {
        this.sessionKey = sessionKey2;
    }

    /** 选中的组织（同 getAccount） */
    public AccountManager2.AccountGroup getGroup() {
        return account;
    }

    /** 发起选择的一方给的标记（同 getSessionKey） */
    public String getSign() {
        return sessionKey;
    }
}
