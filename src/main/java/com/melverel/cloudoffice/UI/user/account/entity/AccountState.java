package com.melverel.cloudoffice.UI.user.account.entity;

import com.melverel.cloudoffice.UI.user.account.computation.CompositeSync;

public class AccountState {
    /**
     * Shared placeholder with no source and no result. Every is* and has* check returns false for
     * it.
     */
    public static final AccountState EMPTY = new AccountState(null);

    private AccountManager2 source;
    private CompositeSync result;

    public AccountState(AccountManager2 source) {
        this.source = source;
    }

    public AccountManager2 getSource() {
        return source;
    }

    public CompositeSync getResult() {
        return result;
    }

    public void setResult(CompositeSync result) {
        this.result = result;
    }

    public boolean isValidResult() {
        // Valid and invalid are both false until the result has completed, so a pending result is
        // neither.
        return result != null && result.isCompleted() && !result.isInvalid();
    }

    public boolean isInvalidResult() {
        return result != null && result.isCompleted() && result.isInvalid();
    }

    public boolean hasMessage() {
        return result != null && result.hasMessage();
    }

    public boolean isEnabled() {
        return result != null && result.isEnabled();
    }
}
