package com.melverel.cloudoffice.UI.user.account.entity;

import com.melverel.account.model.ExpiringResponse;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadata;

public class AccountSession {
    private AccountState accountResult;
    private ExpiringResponse serviceState;
    private AccountMetadata metadata;

    public AccountState getAccountResult() {
        return accountResult;
    }

    public void setAccountResult(AccountState accountResult) {
        this.accountResult = accountResult;
    }

    public ExpiringResponse getServiceState() {
        return serviceState;
    }

    public void setServiceState(ExpiringResponse serviceState) {
        this.serviceState = serviceState;
    }

    public AccountMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(AccountMetadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Shared singleton. Its hasData always returns true, even when every field is null.
     */
    public static final AccountSession INSTANCE = new AccountSession();

    public boolean hasData() {
        // A separate instance reports data only once a service state or account result has been
        // set. Metadata alone does not count.
        return serviceState != null || accountResult != null || INSTANCE == this;
    }
}
