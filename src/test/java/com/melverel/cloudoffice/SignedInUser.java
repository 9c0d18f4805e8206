package com.melverel.cloudoffice;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataMapper;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataStore;
import com.melverel.cloudoffice.UI.user.login.entity.Account;

/**
 * Signs a user in as the login does it: the login reply becomes the account, the account store keeps it (so the
 * application's lazy reload of the current user finds it) and it becomes the current user.
 */
public final class SignedInUser {

    /** User 2001 "Wang", member of company G1 "Acme". */
    public static final String LOGIN_REPLY = "{\"state\":1,\"data\":{\"user\":{\"user_id\":\"2001\",\"user_name\":\"Wang\"},"
            + "\"groups\":[{\"gid\":\"G1\",\"gp_name\":\"Acme\",\"is_current\":1,\"is_member\":1}]}}";

    private SignedInUser() {
    }

    public static AccountManager2 signIn() {
        AccountManager2 account = AccountMetadataMapper.fromLoginAccount(Account.fromJson(LOGIN_REPLY));
        AccountMetadataStore.getInstance().saveMetadata(AccountMetadataMapper.buildMetadata(account.getAccount(), account.getAccountProvider()));
        YYWCloudOfficeApplication.getInstance().setAccount(account);
        return account;
    }
}
