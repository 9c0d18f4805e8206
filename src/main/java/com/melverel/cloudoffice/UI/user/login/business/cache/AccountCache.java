package com.melverel.cloudoffice.UI.user.login.business.cache;

import com.melverel.cloudoffice.UI.user.login.entity.Account;

/**
 * 账号缓存接口
 */
public interface AccountCache {
    /**
     * 加载账号
     */
    Account loadAccount(String userId);

    /**
     * 保存账号
     */
    boolean saveAccount(String userId, Account account);
}
