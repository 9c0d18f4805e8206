/*
 * Maps RecentContact objects to rows of the recent_contacts table and back, tagging every row with
 * the logged-in account's uid through currentUid. Writes use replace, so saving a contact again
 * overwrites its row instead of adding a second one. Reads, updates and deletes filter on the same
 * uid, so each account sees only its own rows. All public methods synchronize on the single
 * instance, and each cursor is closed in a finally block.
 */
package com.melverel.cloudoffice.UI.Message.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of the recent contacts (table "recent_contacts" of ChatDBHelper), keyed by topic id and
 * kept per logged-in account in the user_id column.
 */
public class RecentContactsDao {

    /**
     * The holder class is initialised on the first getInstance call, and class initialisation
     * builds the single instance once even when threads race.
     */
    static class SingletonHolder {
        static final RecentContactsDao instance = new RecentContactsDao();
    }

    public static RecentContactsDao getInstance() {
        return SingletonHolder.instance;
    }

    private RecentContactsDao() {
    }

    /**
     * With no application or no account an empty uid is used, so rows written then are kept apart
     * from the rows of any logged-in account.
     */
    private static String currentUid() {
        if (YYWCloudOfficeApplication.getInstance() == null || YYWCloudOfficeApplication.getInstance().getAccount() == null) {
            return "";
        }
        return YYWCloudOfficeApplication.getInstance().getAccount().getUid();
    }

    private static ContentValues toValues(RecentContact contact) {
        ContentValues values = new ContentValues();
        values.put("topic_id", contact.tid);
        values.put("face", contact.face);
        values.put("creator", contact.creater);
        // Taken at each write, so it records when the row was last saved, not when the message was
        // sent.
        values.put("saveTime", System.currentTimeMillis());
        values.put("type", contact.type);
        values.put("name", contact.name);
        values.put("gid", contact.gID);
        values.put("unread", contact.unread);
        values.put("send_time", contact.send_time);
        values.put("content", contact.content);
        values.put("user_id", currentUid());
        // Booleans are stored as 1 or 0; fromCursor reads any non-zero value back as true.
        values.put("im_notify", contact.imNotify ? 1 : 0);
        values.put("from_id", contact.fromId);
        values.put("im_at_me", contact.atMe ? 1 : 0);
        values.put("is_company", contact.isCompany ? 1 : 0);
        values.put("mid", contact.mid);
        values.put("fix_contacts", contact.fixContacts);
        return values;
    }

    private static RecentContact fromCursor(Cursor c) {
        RecentContact contact = new RecentContact();
        // Columns are found by name, so the table's column order does not matter; the hide field
        // is not read from the row.
        contact.tid = c.getString(c.getColumnIndex("topic_id"));
        contact.face = c.getString(c.getColumnIndex("face"));
        contact.creater = c.getString(c.getColumnIndex("creator"));
        contact.type = c.getInt(c.getColumnIndex("type"));
        contact.name = c.getString(c.getColumnIndex("name"));
        contact.gID = c.getString(c.getColumnIndex("gid"));
        contact.unread = c.getInt(c.getColumnIndex("unread"));
        contact.send_time = c.getLong(c.getColumnIndex("send_time"));
        contact.content = c.getString(c.getColumnIndex("content"));
        contact.userId = c.getString(c.getColumnIndex("user_id"));
        contact.imNotify = c.getInt(c.getColumnIndex("im_notify")) != 0;
        contact.fromId = c.getString(c.getColumnIndex("from_id"));
        contact.atMe = c.getInt(c.getColumnIndex("im_at_me")) != 0;
        contact.isCompany = c.getInt(c.getColumnIndex("is_company")) != 0;
        contact.mid = c.getString(c.getColumnIndex("mid"));
        contact.fixContacts = c.getInt(c.getColumnIndex("fix_contacts"));
        return contact;
    }

    public synchronized void saveContact(Context context, RecentContact contact) {
        // A contact without a topic id is dropped with no error.
        if (contact == null || TextUtils.isEmpty(contact.tid)) {
            return;
        }
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getWritableDatabase();
        // replace inserts the row, or first deletes the rows that clash with it on a unique
        // constraint and then inserts it.
        db.replace("recent_contacts", null, toValues(contact));
    }

    public synchronized void saveContacts(Context context, List<RecentContact> contacts) {
        if (contacts == null) {
            return;
        }
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getWritableDatabase();
        // One transaction covers the whole list. It is marked successful only after the loop ends,
        // so an exception part way through makes endTransaction roll back every row.
        db.beginTransaction();
        try {
            for (RecentContact contact : contacts) {
                // Null items and items without a topic id are skipped without failing the batch.
                if (contact != null && !TextUtils.isEmpty(contact.tid)) {
                    db.replace("recent_contacts", null, toValues(contact));
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void deleteContact(Context context, String topicId) {
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getWritableDatabase();
        // Only the current account's row for the topic is removed.
        db.delete("recent_contacts", "user_id=? and topic_id=?", new String[]{currentUid(), topicId});
    }

    public synchronized void clearContacts(Context context) {
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getWritableDatabase();
        // Removes every row of the current account and leaves other accounts' rows.
        db.delete("recent_contacts", "user_id=?", new String[]{currentUid()});
    }

    public synchronized void clearUnread(Context context, String topicId) {
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        // The at-me mark is cleared along with the unread count, so both reset together when a
        // conversation is read.
        values.put("im_at_me", 0);
        db.update("recent_contacts", values, "user_id=? and topic_id=?", new String[]{currentUid(), topicId});
    }

    public synchronized void setFixed(Context context, String topicId, boolean fixed) {
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        // Stored as 1 or 0, which the fix_contacts DESC ordering of the queries puts pinned rows
        // first by.
        values.put("fix_contacts", fixed ? 1 : 0);
        db.update("recent_contacts", values, "user_id=? and topic_id=?", new String[]{currentUid(), topicId});
    }

    public synchronized boolean isFixed(Context context, String topicId) {
        RecentContact contact = getContactByTopic(context, topicId);
        // False when no row exists for the topic.
        return contact != null && contact.fixContacts != 0;
    }

    public synchronized boolean isImNotify(Context context, String topicId) {
        RecentContact contact = getContactByTopic(context, topicId);
        // True when no row exists, so an unknown conversation is treated as notified.
        return contact == null || contact.imNotify;
    }

    /**
     * The sum of the unread counts of the account's recent contacts.
     */
    public synchronized int getUnreadCount(Context context) {
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getReadableDatabase();
        // Sums every row of the account, including hidden rows and rows with notice off, unlike
        // RecentContactManager.getUnreadCount, which counts notified rows only.
        Cursor cursor = db.rawQuery("SELECT SUM(unread) FROM recent_contacts WHERE user_id=?", new String[]{currentUid()});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public synchronized RecentContact getContactByTopic(Context context, String topicId) {
        // An empty topic id returns null without touching the database.
        if (TextUtils.isEmpty(topicId)) {
            return null;
        }
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getReadableDatabase();
        Cursor cursor = db.query("recent_contacts", null, "user_id=? and topic_id=?", new String[]{currentUid(), topicId}, null, null, null);
        try {
            // Only the first matching row is used.
            return cursor.moveToFirst() ? fromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The account's recent contacts, newest first, fixed (pinned) ones before the others.
     */
    public synchronized List<RecentContact> getAllContacts(Context context) {
        // Hidden rows are included, and a null gid means every company.
        return queryContacts(context, true, null);
    }

    /**
     * The account's cached recent contacts of type 3, pinned ones first and then by send time.
     */
    public synchronized List<RecentContact> getType3Contacts(Context context) {
        List<RecentContact> result = new ArrayList<>();
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getReadableDatabase();
        // Unlike queryContacts, no row is dropped for its hide field here.
        Cursor cursor = db.query("recent_contacts", null, "user_id=? and type=?", new String[]{currentUid(), "3"}, null, null, "fix_contacts DESC, send_time DESC");
        try {
            while (cursor.moveToNext()) {
                result.add(fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * The account's recent contacts of the given company (all for a null id), pinned ones first and
     * then by send time; hidden ones only when asked for.
     */
    public synchronized List<RecentContact> queryContacts(Context context, boolean includeHidden, String gid) {
        List<RecentContact> result = new ArrayList<>();
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getReadableDatabase();
        Cursor cursor;
        // A null or empty gid asks for every company of the account.
        if (TextUtils.isEmpty(gid)) {
            // fix_contacts DESC puts pinned rows (1) before the rest (0), and send_time DESC puts
            // the newest first within each group.
            cursor = db.query("recent_contacts", null, "user_id=?", new String[]{currentUid()}, null, null, "fix_contacts DESC, send_time DESC");
        } else {
            cursor = db.query("recent_contacts", null, "user_id=? and gid=?", new String[]{currentUid(), gid}, null, null, "fix_contacts DESC, send_time DESC");
        }
        try {
            while (cursor.moveToNext()) {
                RecentContact contact = fromCursor(cursor);
                // fromCursor never sets hide, so this test sees the value a new RecentContact
                // starts with.
                if (includeHidden || !contact.hide) {
                    result.add(contact);
                }
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
