package com.melverel.cloudoffice.UI.user.account.provider;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.activeandroid.content.ContentProvider;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import java.util.ArrayList;
import java.util.List;

/**
 * 按用户读取账号元数据(记录、授权、数据)。<br>
 */
public class AccountMetadataStore2 {
    private static AccountMetadataStore2 sInstance;

    /**
     * Lazily creates the single shared store with double-checked locking; the inner null check
     * stops two threads that both passed the outer check from each building an instance.
     */
    public static AccountMetadataStore2 getInstance() {
        MethodBeat.i(68364);
        if (sInstance == null) {
            synchronized (AccountMetadataStore2.class) {
                if (sInstance == null) {
                    sInstance = new AccountMetadataStore2();
                }
            }
        }
        MethodBeat.o(68364);
        return sInstance;
    }

    private AccountMetadataStore2() {
    }

    /**
     * Returns null when no record matches, so the auth and data queries run only once a record id
     * is known. Both lists may be null when the record has no rows of that kind.
     */
    public synchronized AccountMetadata getMetadata(ContentResolver resolver, String uid) {
        MethodBeat.i(68365);
        AccountMetadata.Record rec = queryRecord(resolver, uid);
        if (rec == null) {
            MethodBeat.o(68365);
            return null;
        }
        AccountMetadata metadata = new AccountMetadata();
        metadata.setRecord(rec);
        // Auths and datas are linked to the record by its row id, not by the user id, so the
        // record has to be read first.
        long rid = rec.getId();
        metadata.addAuths(queryAuths(resolver, rid));
        metadata.addDatas(queryDatas(resolver, rid));
        MethodBeat.o(68365);
        return metadata;
    }

    public synchronized AccountManager2 getAccountEntity(ContentResolver resolver, String uid) {
        MethodBeat.i(68366);
        // Locking is reentrant: getMetadata is synchronized on the same instance, so calling it
        // here does not block.
        AccountMetadata metadata = getMetadata(resolver, uid);
        if (metadata == null) {
            MethodBeat.o(68366);
            return null;
        }
        AccountManager2 entity = AccountMetadataMapper.toEntity(metadata);
        MethodBeat.o(68366);
        return entity;
    }

    /**
     * Reads through AccountMetadataStore rather than through a ContentResolver, and returns null
     * when nothing is loaded.
     */
    public synchronized AccountManager2 getAccountEntityByUserId(String uid) {
        MethodBeat.i(68367);
        AccountMetadata metadata = AccountMetadataStore.getInstance().loadMetadata(uid);
        if (metadata == null) {
            MethodBeat.o(68367);
            return null;
        }
        AccountManager2 entity = AccountMetadataMapper.toEntity(metadata);
        MethodBeat.o(68367);
        return entity;
    }

    /**
     * A null entity is ignored; otherwise saving is handed off asynchronously, so this returns
     * before the data is written.
     */
    public synchronized void close2(AccountManager2 entity) {
        MethodBeat.i(68368);
        if (entity != null) {
            entity.saveMetadataAsync();
        }
        MethodBeat.o(68368);
    }

    /**
     * 保存当前的实例数据
     */
    public synchronized void closeCurrent() {
        MethodBeat.i(68369);
        close2(YYWCloudOfficeApplication.getInstance().getCurrentUser());
        MethodBeat.o(68369);
    }

    /**
     * An empty uid takes no filter and yields the most recently operated record of any user. Any
     * query exception is printed and treated as "no record".
     */
    private AccountMetadata.Record queryRecord(ContentResolver resolver, String uid) {
        MethodBeat.i(68370);
        Cursor cursor = null;
        Uri uri = ContentProvider.createUri(AccountMetadata.Record.class, null);
        AccountMetadata.Record record = null;
        try {
            // 逆向排序, 即按照最近操作的用户排序
            String order = "last_operation DESC";
            if (TextUtils.isEmpty(uid)) {
                cursor = resolver.query(uri, null, null, null, order);
            } else {
                cursor = resolver.query(uri, null, "user_id=?", new String[]{uid}, order);
            }
            // Only the first row is used; with the descending order that is the latest record for
            // the uid.
            if (cursor != null && cursor.moveToNext()) {
                record = new AccountMetadata.Record();
                record.setId(cursor.getLong(cursor.getColumnIndex("_id")));
                record.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                record.setCookie(cursor.getString(cursor.getColumnIndex("cookie")));
                record.setLastOperationTime(cursor.getString(cursor.getColumnIndex("last_operation")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The trace exit sits in finally so it is recorded on the exception path as well.
            MethodBeat.o(68370);
        }
        return record;
    }

    /**
     * Returns null, not an empty list, when the cursor is null, has no rows or the query throws;
     * the list is sized from getCount on the first row.
     */
    private List<AccountMetadata.Auth> queryAuths(ContentResolver resolver, long rid) {
        MethodBeat.i(68371);
        Cursor cursor = null;
        Uri uri = ContentProvider.createUri(AccountMetadata.Auth.class, null);
        List<AccountMetadata.Auth> auths = null;
        try {
            cursor = resolver.query(uri, null, "record_id=?", new String[]{String.valueOf(rid)}, null);
            if (cursor != null) {
                int idx1 = cursor.getColumnIndex("data1");
                int idx2 = cursor.getColumnIndex("data2");
                int idx3 = cursor.getColumnIndex("data3");
                int idx4 = cursor.getColumnIndex("data4");
                int idx5 = cursor.getColumnIndex("data5");
                while (cursor.moveToNext()) {
                    if (auths == null) {
                        auths = new ArrayList<>(cursor.getCount());
                    }
                    AccountMetadata.Auth auth = new AccountMetadata.Auth();
                    auth.setData1(cursor.getInt(idx1));
                    auth.setData2(cursor.getInt(idx2));
                    auth.setData3(cursor.getString(idx3));
                    auth.setData4(cursor.getString(idx4));
                    auth.setData5(cursor.getString(idx5));
                    auths.add(auth);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            MethodBeat.o(68371);
        }
        return auths;
    }

    /**
     * Same contract as queryAuths: null when there are no rows or on failure. The first four
     * columns are read as ints and the rest as strings.
     */
    private List<AccountMetadata.Data> queryDatas(ContentResolver resolver, long rid) {
        MethodBeat.i(68372);
        Cursor cursor = null;
        Uri uri = ContentProvider.createUri(AccountMetadata.Data.class, null);
        List<AccountMetadata.Data> datas = null;
        try {
            cursor = resolver.query(uri, null, "record_id=?", new String[]{String.valueOf(rid)}, null);
            if (cursor != null) {
                int idx1 = cursor.getColumnIndex("mime_type");
                int idx2 = cursor.getColumnIndex("data1");
                int idx3 = cursor.getColumnIndex("data2");
                int idx4 = cursor.getColumnIndex("data3");
                int idx5 = cursor.getColumnIndex("data4");
                int idx6 = cursor.getColumnIndex("data5");
                int idx7 = cursor.getColumnIndex("data6");
                int idx8 = cursor.getColumnIndex("data7");
                while (cursor.moveToNext()) {
                    if (datas == null) {
                        datas = new ArrayList<>(cursor.getCount());
                    }
                    AccountMetadata.Data data = new AccountMetadata.Data();
                    data.setMimeType(cursor.getInt(idx1));
                    data.setData1(cursor.getInt(idx2));
                    data.setData2(cursor.getInt(idx3));
                    data.setData3(cursor.getInt(idx4));
                    data.setData4(cursor.getString(idx5));
                    data.setData5(cursor.getString(idx6));
                    data.setData6(cursor.getString(idx7));
                    data.setData7(cursor.getString(idx8));
                    datas.add(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            MethodBeat.o(68372);
        }
        return datas;
    }

}
