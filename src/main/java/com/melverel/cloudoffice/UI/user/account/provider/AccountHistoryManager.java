package com.melverel.cloudoffice.UI.user.account.provider;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

/**
 * 账户登录管理
 *
 */
public class AccountHistoryManager {

    /**
     * Written inside the lock and read outside it; the field is not volatile.
     */
    private static AccountHistoryManager instance;

    public static AccountHistoryManager getInstance() {
        if (instance == null) {
            synchronized (AccountHistoryManager.class) {
                if (instance == null) {
                    instance = new AccountHistoryManager();
                }
            }
        }
        return instance;
    }

    private AccountHistoryManager() {

    }

    /**
     * 保存登录记录，更新登录次数和最后操作时间
     *
     * @param account 账户信息
     */
    public synchronized AccountHistory saveHistory(AccountManager2 account) {
        if (account == null) {
            return null;
        }

        String userId = account.getAccountName();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        // Returns null for a null account, an empty name, or any failure while saving.
        AccountHistory history = null;
        try {
            // 启用数据库事务，保证操作的原子性
            ActiveAndroid.beginTransaction();

            // Looking up and saving inside one transaction means a failure rolls back the count
            // change.
            history = findHistory(userId);
            if (history == null) {
                history = new AccountHistory();
                history.setUserId(userId);
            }
            history.incrementLoginCount();
            history.touchLastOperationTime();
            history.save();

            // 标记事务成功
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // Null tells the caller the save failed even though the in-memory object may have
            // changed.
            history = null;
        } finally {
            // Always ends the transaction; it is rolled back unless setTransactionSuccessful was
            // reached.
            ActiveAndroid.endTransaction();
        }

        return history;
    }

    private AccountHistory findHistory(String userId) {
        return new Select().from(AccountHistory.class).where("user_id=?", userId).executeSingle();
    }

}
