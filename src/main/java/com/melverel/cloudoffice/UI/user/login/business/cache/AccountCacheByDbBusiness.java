package com.melverel.cloudoffice.UI.user.login.business.cache;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.melverel.cloudoffice.UI.user.login.entity.Account;

import java.util.List;

/**
 * 账号缓存业务类(数据库存储方式)
 */
public class AccountCacheByDbBusiness implements AccountCache {
    private static AccountCacheByDbBusiness instance = null;

    public static AccountCacheByDbBusiness getInstance() {
        if (instance == null) {
            synchronized (AccountCacheByDbBusiness.class) {
                if (instance == null) {
                    instance = new AccountCacheByDbBusiness();
                }
            }
        }
        return instance;
    }

    private AccountCacheByDbBusiness() {
    }

    @Override
    public synchronized boolean saveAccount(String userId, Account account) {
        // The transaction groups the writes made by saveAll so they commit or roll back together;
        // endTransaction in finally always closes it.
        ActiveAndroid.beginTransaction();
        try {
            //每次保存 都更新最后操作时间，重新获取账号时，按最后操作时间取
            account.setLastOperationTime(String.valueOf(System.currentTimeMillis()));
            account.saveAll();
            ActiveAndroid.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return false;
    }

    @Override
    public synchronized Account loadAccount(String userId) {
        // Despite the name, this is true when userId is empty; in that case no filter is added and
        // the newest account of any user is returned.
        boolean hasUserId = TextUtils.isEmpty(userId);
        Account vo = null;
        ActiveAndroid.beginTransaction();
        try {
            From from = new Select()
                    .from(Account.class);
            if (!hasUserId) {
                from.where("userId=?", userId);
            }
            from.orderBy("lastOperationTime desc");
            List<Account> accounts = from.execute();
            if (null != accounts && accounts.size() != 0) {
                vo = accounts.get(0);
                if (null != vo) {
                    // Clear the group list first so groups from the database are not appended to
                    // ones already held by the entity.
                    vo.getGroups().clear();//先清空缓存
                    attachUser(vo);
                    attachGroups(vo);
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }
        if (null != vo) {
            // Set after the transaction, and only when an account was found; a failed query leaves
            // vo null and returns null.
            vo.setNeedSync(true);
        }
        return vo;
    }

    public synchronized boolean deleteAccount(String userId) {
        ActiveAndroid.beginTransaction();
        try {
            new Delete().from(Account.class).where("userId=?", userId).execute();
            ActiveAndroid.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return false;
    }

    private void attachGroups(Account vo) {
        // Groups and users are linked to the account by its database id, so they can only be
        // attached after the account row is loaded.
        List<Account.Group> groups = new Select().from(Account.Group.class).where("account=?", vo.getId()).execute();
        if (null != groups && groups.size() > 0) {
            for (Account.Group group : groups) {
                vo.getGroups().add(group);
            }
        }
    }

    private void attachUser(Account vo) {
        List<Account.User> userList = new Select().from(Account.User.class).where("account=?", vo.getId()).execute();
        if (null != userList && userList.size() > 0) {
            vo.setUser(userList.get(0));
        }
    }
}
