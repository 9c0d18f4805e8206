package com.melverel.cloudoffice.UI.CRM.event;

import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

/**
 * An account group entry together with its type, index, label and checked flag. Type defaults to
 * -1 and index to 0.
 */
public class CustomerAccountResponse {
    AccountManager2.AccountGroup account;
    int type = -1;
    private int index = 0;
    private String label;
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public CustomerAccountResponse(int type, AccountManager2.AccountGroup accountGroup, int index, String label) {
        this.type = type;
        this.account = accountGroup;
        this.index = index;
        this.label = label;
    }

    public CustomerAccountResponse(int type, AccountManager2.AccountGroup accountGroup, int index, String label, boolean checked) {
        this.type = type;
        this.account = accountGroup;
        this.index = index;
        this.label = label;
        this.checked = checked;
    }

    public AccountManager2.AccountGroup getAccount() {
        return account;
    }
}
