package com.melverel.cloudoffice.UI.user.contact.cache;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthority;
import com.melverel.cloudoffice.UI.user.contact.event.ContactNameEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.prefs.SettingsStore;

import java.util.List;

/**
 * Stores ContactAuthority rows keyed by account, gid and user_id, replacing any existing row with
 * the same key.
 */
public class ContactAuthorityDao implements ContactAuthorityFilter {
    private static ContactAuthorityDao instance;

    /**
     * Double-checked creation; instance is not volatile, and resetInstance clears it without
     * locking.
     */
    public static ContactAuthorityDao getInstance() {
        MethodBeat.i(62124);
        if (instance == null) {
            synchronized (ContactAuthorityDao.class) {
                if (instance == null) {
                    instance = new ContactAuthorityDao();
                }
            }
        }
        ContactAuthorityDao contactAuthorityDao = instance;
        MethodBeat.o(62124);
        return contactAuthorityDao;
    }

    public static void resetInstance() {
        instance = null;
    }

    private ContactAuthorityDao() {
    }

    @Override
    public boolean isAuthorized(ContactAuthority contact) {
        MethodBeat.i(62125);
        if (null == contact) {
            MethodBeat.o(62125);
            return false;
        }
        // Records lacking a user id or gid are rejected before any database work.
        if (TextUtils.isEmpty(contact.getUserId()) || TextUtils.isEmpty(contact.getGid())) {
            MethodBeat.o(62125);
            return false;
        }
        AccountManager2 current = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (null == current) {
            MethodBeat.o(62125);
            return false;
        }
        // The record is stamped with the current account before its key is looked up for
        // replacement.
        contact.setAccount(current.getAccountName());

        boolean successful = false;
        ActiveAndroid.beginTransaction();
        try {
            // Delete then save inside one transaction, so a failure leaves the old row in place.
            removeExisting(contact);
            contact.save();
            ActiveAndroid.setTransactionSuccessful();
            successful = true;
        } catch (Exception e) {
            e.printStackTrace();
            successful = false;
        } finally {
            ActiveAndroid.endTransaction();
        }
        MethodBeat.o(62125);
        return successful;
    }

    /**
     * 保存权限列表
     *
     * @param contacts 通讯录人员列表。
     * @return 是否保存成功
     */
    public boolean saveAll(List<ContactAuthority> contacts) {
        MethodBeat.i(62126);
        if (null == contacts || contacts.isEmpty()) {
            MethodBeat.o(62126);
            return false;
        }

        boolean successful = false;

        // Each record is stamped with the current account before its key is looked up for
        // replacement.
        AccountManager2 current = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (null == current) {
            MethodBeat.o(62126);
            return false;
        }

        ActiveAndroid.beginTransaction();
        try {
            // An exception on any item rolls back the whole batch and returns false.
            for (ContactAuthority contact : contacts) {
                contact.setAccount(current.getAccountName());
                removeExisting(contact);
                contact.save();
            }

            ActiveAndroid.setTransactionSuccessful();
            successful = true;
        } catch (Exception e) {
            e.printStackTrace();
            successful = false;
        } finally {
            ActiveAndroid.endTransaction();
        }

        MethodBeat.o(62126);
        return successful;
    }

    /**
     * 查询权限信息
     *
     * @param gid    圈子id
     * @param userId 用户id
     * @return nullable
     */
    public ContactAuthority findAuthority(String gid, String userId) {
        MethodBeat.i(62127);
        AccountManager2 current = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (null == current) {
            MethodBeat.o(62127);
            return null;
        }
        // An empty gid or userId falls back to the current gid or account name respectively.
        if (TextUtils.isEmpty(gid)) {
            gid = current.resolveCurrentGid();
        }
        if (TextUtils.isEmpty(userId)) {
            userId = current.getAccountName();
        }

        StringBuilder where = new StringBuilder()
                .append("account")
                .append("=? and ")
                .append("gid").append("=? and ")
                .append("user_id").append("=?");

        ContactAuthority result = null;

        try {
            // The transaction only wraps a read; exceptions are logged and null is returned.
            ActiveAndroid.beginTransaction();
            result = new Select()
                    .from(ContactAuthority.class)
                    .where(where.toString(),
                            current.getAccountName(), gid, userId)
                    .executeSingle();

            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }

        MethodBeat.o(62127);
        return result;
    }

    /**
     * 清除数据库中的所有权限数据
     *
     * @return 是否清除成功
     */
    public boolean clearAll() {
        MethodBeat.i(62128);
        boolean successful = false;
        ActiveAndroid.beginTransaction();
        try {
            // Removes every account's rows, not just the current user's.
            new Delete().from(ContactAuthority.class).execute();
            ActiveAndroid.setTransactionSuccessful();
            successful = true;
        } catch (Exception e) {
            e.printStackTrace();
            successful = false;
        } finally {
            ActiveAndroid.endTransaction();
        }

        MethodBeat.o(62128);
        return successful;
    }

    /**
     * 删除当前用户在该group中的权限信息
     *
     * @return 是否删除成功
     */
    public boolean deleteByGid(String gid) {
        MethodBeat.i(62129);
        if (TextUtils.isEmpty(gid)) {
            MethodBeat.o(62129);
            return false;
        }
        boolean isDeleteSuc = false;
        String userId = AccountUtil.getCurrentUid();

        if (TextUtils.isEmpty(userId)) {
            MethodBeat.o(62129);
            return false;
        }

        ActiveAndroid.beginTransaction();
        try {
            StringBuilder where = new StringBuilder()
                    .append("account")
                    .append("=? and ")
                    .append("gid").append("=? and ")
                    .append("user_id").append("=?");

            // The current uid is bound to both account and user_id, so only the row where they
            // match is deleted.
            new Delete().from(ContactAuthority.class)
                    .where(where.toString(),
                            userId,
                            gid,
                            userId)
                    .execute();
            ActiveAndroid.setTransactionSuccessful();

            isDeleteSuc = true;
        } catch (Exception e) {
            e.printStackTrace();
            isDeleteSuc = false;
        } finally {
            ActiveAndroid.endTransaction();
        }
        MethodBeat.o(62129);
        return isDeleteSuc;
    }

    /**
     * 删除已存在的
     */
    public void removeExisting(ContactAuthority contact) {
        MethodBeat.i(62130);
        StringBuilder where = new StringBuilder();
        where.append("account");
        where.append("=? and ");
        where.append("gid");
        where.append("=? and ");
        where.append("user_id");
        where.append("=?");
        // Lookup runs in the caller's transaction, if any; the delete only runs when a match
        // exists.
        boolean exist = new Select().from(ContactAuthority.class)
                .where(where.toString(),
                        contact.getAccount(),
                        contact.getGid(),
                        contact.getUserId())
                .exists();

        if (exist) {
            new Delete().from(ContactAuthority.class)
                    .where(where.toString(),
                            contact.getAccount(),
                            contact.getGid(),
                            contact.getUserId())
                    .execute();
        }
        MethodBeat.o(62130);
    }

    public void clearCache(String account, String gid) {
        MethodBeat.i(62131);
        SettingsStore store = SettingsStore.create(YYWCloudOfficeApplication.getInstance().getApplicationContext());
        // The boolean from hasFlag is discarded; a clear event is then posted regardless.
        store.hasFlag(account, gid);
        ContactNameEvent.postClear();
        MethodBeat.o(62131);
    }
}
