package com.melverel.cloudoffice.UI.user.account.entity;

import com.melverel.account.model.LoginSession;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.WechatUserInfo;

/**
 * Wraps a LoginSession, which may be absent, together with the account settings.
 */
public class AccountHolder {
    private LoginSession source;
    private AccountState settings;

    public void setSource(LoginSession source) {
        this.source = source;
    }

    public AccountState getSettings() {
        return settings;
    }

    public void setSettings(AccountState settings) {
        this.settings = settings;
    }

    /**
     * A null source counts as not active. The getters below return null in that case.
     */
    public boolean isSourceActive() {
        return this.source != null && this.source.isLoggedIn();
    }

    public OAuthToken getSourceAccount() {
        return this.source != null ? this.source.getAccessToken() : null;
    }

    public WechatUserInfo getSourceProfile() {
        return this.source != null ? this.source.getUserInfo() : null;
    }
}
