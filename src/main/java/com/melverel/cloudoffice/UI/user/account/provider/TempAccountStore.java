/*
 * Process-wide singleton map from a key to LatestUserInfo; get and remove are synchronized on the
 * instance, and HashMap accepts null as a key. Only lookup and removal are offered here.
 */
package com.melverel.cloudoffice.UI.user.account.provider;

import com.melverel.cloudoffice.UI.user.account.entity.LatestUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内的临时帐号缓存：经外部链接切换帐号时，暂存链接带来的帐号，键可以为 null
 */
public class TempAccountStore {

    private static final TempAccountStore INSTANCE = new TempAccountStore();

    private final Map<String, LatestUserInfo> accounts = new HashMap<>();

    private TempAccountStore() {
    }

    public static TempAccountStore getInstance() {
        return INSTANCE;
    }

    public synchronized LatestUserInfo get(String key) {
        return accounts.get(key);
    }

    public synchronized LatestUserInfo remove(String key) {
        return accounts.remove(key);
    }
}
