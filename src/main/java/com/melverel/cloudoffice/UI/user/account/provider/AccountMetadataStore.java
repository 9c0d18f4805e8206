package com.melverel.cloudoffice.UI.user.account.provider;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountOld;
import com.melverel.cloudoffice.Util.filelog.AccountFileLogHelper;

import java.util.List;

public class AccountMetadataStore {

    private static AccountMetadataStore instance;

    /**
     * Double-checked creation: the inner null check stops two threads that both saw null from
     * building two instances.
     */
    public static AccountMetadataStore getInstance() {
        if (instance == null) {
            synchronized (AccountMetadataStore.class) {
                if (instance == null)
                    instance = new AccountMetadataStore();
            }
        }
        return instance;
    }

    private AccountMetadataStore() {
    }

    /**
     * Replaces the stored account in one transaction: old records and datas are removed, then the
     * record, its auths and its datas are inserted. Returns false without touching the database
     * when the metadata, its record or its userId is null or empty.
     */
    public synchronized boolean saveMetadata(AccountMetadata accountMetadata) {
        if (accountMetadata == null) return false;
        AccountMetadata.Record record = accountMetadata.getRecord();
        if (record == null) return false;
        String userId = accountMetadata.getUserId();
        if (TextUtils.isEmpty(userId)) return false;
        boolean result = false;
        try {
            ActiveAndroid.beginTransaction();
            // Removal happens inside the same transaction as the inserts, so a failed insert
            // leaves the previous rows in place.
            deleteRecords(userId);
            // The id is cleared so save() inserts a new row instead of updating one that was just
            // deleted.
            record.setId(null);
            record.refreshLastOperation();
            // The record must be saved first so it has a row id before auths and datas point to
            // it.
            record.save();
            {
                List<AccountMetadata.Auth> auths = accountMetadata.getAuths();
                if (auths != null)
                    for (AccountMetadata.Auth auth : auths) {
                        auth.setId(null);
                        // Every child is re-pointed at the freshly inserted record, whatever it
                        // referenced before.
                        auth.setRecord(record);
                        auth.save();
                    }
            }
            {
                List<AccountMetadata.Data> datas = accountMetadata.getDatas();
                if (datas != null)
                    for (AccountMetadata.Data data : datas) {
                        data.setId(null);
                        data.setRecord(record);
                        data.save();
                    }
            }
            // Reached only when every save succeeded; otherwise endTransaction in finally rolls
            // everything back and false is returned.
            ActiveAndroid.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            AccountFileLogHelper fileLogHelper = AccountFileLogHelper.create(YYWCloudOfficeApplication.getContext());
            fileLogHelper.withHeader().log("保存账号信息到数据库出错：", e).newLine().flush();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return result;
    }

    /**
     * Returns null when nothing is stored and no old account can be migrated, or when loading
     * fails.
     */
    public synchronized AccountMetadata loadMetadata(String userId) {
        AccountMetadata result = null;
        try {
            ActiveAndroid.beginTransaction();
            // Only the record with the newest last_operation is loaded, whatever userId was
            // passed; that userId is used only by the fallback to the old tables.
            List<AccountMetadata.Record> records = new Select().from(AccountMetadata.Record.class).orderBy("last_operation DESC").execute();
            if (records == null || records.isEmpty()) {
                // With no records at all, the old-format tables are tried once: a found account is
                // converted, saved in the new format, and then the old tables are dropped so this
                // branch does not repeat.
                AccountOld account = queryOldAccount(userId);
                if (account != null) {
                    result = AccountMetadataMapper.fromOldAccount(account);
                    // This nests inside the transaction begun above; the synchronized lock is
                    // reentrant, so the call does not block on itself.
                    saveMetadata(result);
                    // Dropped only after the converted data has been handed to saveMetadata.
                    dropOldTables();
                }
            } else {
                result = new AccountMetadata();
                AccountMetadata.Record record = records.get(0);
                result.setRecord(record);
                // Auths and datas are linked to a record by its row id, so they must be loaded
                // with the id of the record chosen above.
                long recordId = record.getId();
                result.addAuths(loadAuths(recordId));
                result.addDatas(loadDatas(recordId));
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            AccountFileLogHelper fileLogHelper = AccountFileLogHelper.create(YYWCloudOfficeApplication.getContext());
            fileLogHelper.withHeader().log("从数据库中获取账号信息出错：", e).newLine().flush();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return result;
    }

    /**
     * Returns true once the delete commits; errors are printed and give false.
     */
    public synchronized boolean deleteMetadata(String userId) {
        boolean result = false;
        ActiveAndroid.beginTransaction();
        try {
            deleteRecords(userId);
            ActiveAndroid.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return result;
    }

    /**
     * Reads an account from the old tables: account, then its single user row, then its groups.
     * Returns null when the account table is absent, no row matches, or any required read fails.
     */
    private AccountOld queryOldAccount(String userId) {
        SQLiteDatabase db = null;
        {
            Cursor cursor = null;
            boolean tableExists = false;
            try {
                db = ActiveAndroid.getDatabase();
                cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name='account'",
                        null);
                // Existence is decided by the row count of this cursor, and any failure while
                // querying counts as no table, so migration is skipped rather than raised.
                tableExists = cursor.getCount() > 0;
            } catch (Exception e) {
                e.printStackTrace();
                tableExists = false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
            if (!tableExists) return null;
        }
        AccountOld account = null;
        {
            Cursor cursor = null;
            try {
                // Only the first row matching the userId is used; any further rows are ignored.
                cursor = db.query("account", null, "userId=?",
                        new String[]{userId}, null, null, null);
                if (cursor.moveToNext()) {
                    account = new AccountOld();
                    account.setId(cursor.getLong(cursor.getColumnIndex("Id")));
                    account.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
                    // Columns from here on are read only when present, so tables created before
                    // these columns were added still load, leaving those fields at their defaults.
                    int index = cursor.getColumnIndex("facePrefix");
                    if (index >= 0)
                        account.setFacePrefix(cursor.getString(index));
                    index = cursor.getColumnIndex("thumbPrefix");
                    if (index >= 0)
                        account.setThumbPrefix(cursor.getString(index));
                    index = cursor.getColumnIndex("msgPrefix");
                    if (index >= 0)
                        account.setMsgPrefix(cursor.getString(index));
                    index = cursor.getColumnIndex("introduce_url");
                    if (index >= 0)
                        account.setIntroduceUrl(cursor.getString(index));
                    index = cursor.getColumnIndex("img_domain_url");
                    if (index >= 0)
                        account.setImgDomainUrl(cursor.getString(index));
                    index = cursor.getColumnIndex("img_prefix");
                    if (index >= 0)
                        account.setImgPrefix(cursor.getString(index));
                    index = cursor.getColumnIndex("cookies");
                    if (index >= 0)
                        account.setCookie(cursor.getString(index));
                    index = cursor.getColumnIndex("idc_config");
                    if (index >= 0)
                        account.setIdcConfig(cursor.getString(index));
                    index = cursor.getColumnIndex("member_config_language");
                    if (index >= 0)
                        account.setMemberConfigLanguage(cursor.getString(index));
                    index = cursor.getColumnIndex("member_config_text_size");
                    if (index >= 0)
                        account.setMemberConfigTextSize(cursor.getInt(index));
                    index = cursor.getColumnIndex("member_config_voice");
                    if (index >= 0)
                        account.setMemberConfigVoice(cursor.getInt(index));
                    index = cursor.getColumnIndex("qrcodeDomain");
                    if (index >= 0)
                        account.setQrcodeDomain(cursor.getString(index));
                    index = cursor.getColumnIndex("uploadDomain");
                    if (index >= 0)
                        account.setUploadDomain(cursor.getString(index));
                    index = cursor.getColumnIndex("ssl_status");
                    if (index >= 0)
                        account.setSslStatus(cursor.getInt(index));
                }
            } catch (Exception e) {
                account = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
            // Any failure while reading the account row ends the migration with null and no log.
            if (account == null) return null;
        }
        {
            Cursor cursor = null;
            try {
                // The user row is required: when it is missing or unreadable the whole old account
                // is discarded.
                cursor = db.query("account_user", null, "account=?",
                        new String[]{String.valueOf(account.getId())}, null, null, null);
                if (cursor.moveToNext()) {
                    AccountOld.User user = new AccountOld.User();
                    user.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
                    user.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
                    user.setFaceUrl(cursor.getString(cursor.getColumnIndex("faceUrl")));
                    user.setVip(cursor.getInt(cursor.getColumnIndex("vip")));
                    user.setGender(cursor.getInt(cursor.getColumnIndex("gender")));
                    user.setBirthday(cursor.getString(cursor.getColumnIndex("birthday")));
                    user.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
                    user.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                    account.setUser(user);
                } else {
                    account = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                account = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
            if (account == null) return null;
        }
        {
            Cursor cursor = null;
            try {
                // Groups are optional and may be zero, but an error on any group row discards the
                // whole account, not just that group.
                cursor = db.query("account_group", null, "account=?",
                        new String[]{String.valueOf(account.getId())}, null, null, null);
                while (cursor.moveToNext()) {
                    AccountOld.Group group = new AccountOld.Group();
                    group.setGid(cursor.getString(cursor.getColumnIndex("gid")));
                    group.setName(cursor.getString(cursor.getColumnIndex("name")));
                    group.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
                    // Flags are stored as integers and only the value 1 means true; 0, 2 or any
                    // other value reads as false.
                    group.setCurrent(cursor.getInt(cursor.getColumnIndex("current")) == 1);
                    group.setMember(cursor.getInt(cursor.getColumnIndex("member")) == 1);
                    group.setManager(cursor.getInt(cursor.getColumnIndex("manager")) == 1);
                    group.setOwner(cursor.getInt(cursor.getColumnIndex("owner")) == 1);
                    int columnIndex = cursor.getColumnIndex("mobile_skin");
                    if (columnIndex >= 0)
                        group.setMobileSkin(cursor.getString(columnIndex));
                    columnIndex = cursor.getColumnIndex("unreads");
                    if (columnIndex >= 0)
                        group.setUnreads(cursor.getInt(columnIndex));
                    columnIndex = cursor.getColumnIndex("finger_print_switch");
                    if (columnIndex >= 0)
                        group.setFingerPrintSwitch(cursor.getInt(columnIndex) == 1);
                    columnIndex = cursor.getColumnIndex("finger_print_url");
                    if (columnIndex >= 0)
                        group.setFingerPrintUrl(cursor.getString(columnIndex));
                    columnIndex = cursor.getColumnIndex("is_valid");
                    if (columnIndex >= 0)
                        group.setValid(cursor.getInt(columnIndex) == 1);
                    columnIndex = cursor.getColumnIndex("is_forbid");
                    if (columnIndex >= 0)
                        group.setForbid(cursor.getInt(columnIndex) == 1);
                    account.getGroups().add(group);
                }
            } catch (Exception e) {
                e.printStackTrace();
                account = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
        }
        return account;
    }

    /**
     * Clears the whole record and data tables, not just rows for the given userId.
     */
    private void deleteRecords(String userId) {
        new Delete().from(AccountMetadata.Record.class).execute();
        new Delete().from(AccountMetadata.Data.class).execute();
    }

    private List<AccountMetadata.Auth> loadAuths(long recordId) {
        return new Select().from(AccountMetadata.Auth.class).where("record_id=?", recordId).execute();
    }

    private List<AccountMetadata.Data> loadDatas(long recordId) {
        return new Select().from(AccountMetadata.Data.class).where("record_id=?", recordId).execute();
    }

    /**
     * All four old tables are dropped in one transaction; DROP IF EXISTS keeps this harmless when
     * some are already gone.
     */
    private void dropOldTables() {
        SQLiteDatabase db = null;
        try {
            db = ActiveAndroid.getDatabase();
            db.beginTransaction();
            db.execSQL("DROP TABLE IF EXISTS account_user");
            db.execSQL("DROP TABLE IF EXISTS account_group");
            db.execSQL("DROP TABLE IF EXISTS account_invite");
            db.execSQL("DROP TABLE IF EXISTS account");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Guarded separately so a failure when closing the transaction is only printed and
                // never escapes to the caller.
                db.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
