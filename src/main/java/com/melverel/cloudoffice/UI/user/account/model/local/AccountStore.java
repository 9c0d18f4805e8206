package com.melverel.cloudoffice.UI.user.account.model.local;

import com.melverel.cloudoffice.UI.user.account.entity.LatestUserInfo;

/**
 * 本地存储接口
 */
public interface AccountStore {
    /**
     * Implementations report success of the write as the return value.
     */
    boolean saveAccount(LatestUserInfo userInfo);

    boolean isLoggedIn();

    LatestUserInfo getAccount();

    /**
     * Removes the saved latest user.
     */
    boolean clear();
}
