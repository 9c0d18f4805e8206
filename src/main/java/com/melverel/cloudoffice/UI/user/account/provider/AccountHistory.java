package com.melverel.cloudoffice.UI.user.account.provider;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 账户登录记录
 *
 */
@Table(name = "raw_account_history", id = "_id")
public class AccountHistory extends Model {

    /**
     * One row per user; saving a second row with the same user id violates the unique constraint.
     */
    @Column(name = "user_id", unique = true, notNull = true)
    private String userId;

    @Column(name = "login_count")
    private int loginCount;

    @Column(name = "last_operation")
    private String lastOperationTime;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLoginCount() {
        return loginCount;
    }

    /**
     * Only changes the in-memory count; save must follow for it to persist.
     */
    public int incrementLoginCount() {
        loginCount++;
        return loginCount;
    }

    /**
     * Stores epoch milliseconds as a string, for example "1700000000000".
     */
    public String touchLastOperationTime() {
        lastOperationTime = String.valueOf(System.currentTimeMillis());
        return lastOperationTime;
    }
}
