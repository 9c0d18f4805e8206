package com.melverel.cloudoffice.UI.circle.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.db.HardDiskDbHelper;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-user record of topic ids by group, kept in SQLite. The in-memory map holds only the group
 * loaded last plus the topics saved since.
 */
public class TopicCacheManager {

    private Map<String, Boolean> topics = new HashMap<>();
    private static final byte[] LOCK = new byte[0];
    private HardDiskDbHelper helper;
    public TopicCacheManager() {
        helper = HardDiskDbHelper.getInstance(YYWCloudOfficeApplication.getInstance());
        // Runs once, when the singleton is built. IF NOT EXISTS keeps existing rows.
        helper.execSql("CREATE TABLE IF NOT EXISTS topic(_id integer PRIMARY KEY autoincrement, t_id char,user_id char, g_id CHAR)");
    }

    /**
     * The instance is created on the first getInstance call; class initialisation makes that
     * creation thread-safe.
     */
    private static class Holder {
        private static final TopicCacheManager INSTANCE = new TopicCacheManager();
    }

    public static TopicCacheManager getInstance() {
        return Holder.INSTANCE;
    }

    public void loadGroup(String groupId) {
        synchronized (LOCK) {
            Cursor cursor = null;
            try {
                // Clearing first means the map reflects only this group for the current user.
                clearTopics();
                SQLiteDatabase database = helper.getReadableDatabase();
                String user_id = AccountUtil.getCurrentUid();
                cursor = database.query("topic", null, "user_id = ? and g_id = ?",new String[]{ user_id,  groupId }, null, null, null);
                loadCursor(cursor);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    private void loadCursor(Cursor cursor) {
        if (cursor == null) {
            return;
        }

        while (cursor.moveToNext()) {
            String g_id = cursor.getString(cursor.getColumnIndex("g_id"));
            String t_id = cursor.getString(cursor.getColumnIndex("t_id"));
            String key = key(g_id, t_id);
            topics.put(key, true);
        }
    }

    public void saveTopic(String gid, String tid) {
        synchronized (LOCK) {
            SQLiteDatabase database = helper.getWritableDatabase();
            Cursor cursor = null;
            try {
                String userId = AccountUtil.getCurrentUid();
                ContentValues values = new ContentValues();
                values.put("t_id", tid);
                values.put("g_id", gid);
                values.put("user_id", userId);

                // An existing row for the same user, group and topic is updated rather than
                // inserted, so each triple keeps a single row.
                cursor = database.query("topic", null, "user_id = ? and g_id = ? and t_id = ?", new String[]{ userId,  gid,  tid}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    database.update("topic", values, "user_id=? AND g_id=? AND t_id=?", new String[]{userId, gid, tid});
                } else {
                    database.insert("topic", null, values);

                }
                // Reached only if the database calls did not throw, so a failed save does not
                // change the map.
                topics.put(key(gid, tid), true);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Deletes the current user's row for one topic of the group, in the table and in the map.
     */
    public void removeTopic(String gid, String tid) {
        synchronized (LOCK) {
            try {
                SQLiteDatabase database = helper.getWritableDatabase();
                database.delete("topic", "user_id=? AND g_id=? AND t_id=?", new String[]{AccountUtil.getCurrentUid(), gid, tid});
                topics.remove(key(gid, tid));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes every topic row of the current user in the group, in the table and in the map.
     */
    public void removeTopic(String gid) {
        synchronized (LOCK) {
            try {
                SQLiteDatabase database = helper.getWritableDatabase();
                database.delete("topic", "user_id=? AND g_id=?", new String[]{AccountUtil.getCurrentUid(), gid});
                String prefix = key(gid, "");
                topics.keySet().removeIf(k -> k.startsWith(prefix));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the map without the lock. It only knows topics loaded by loadGroup or saved since
     * then.
     */
    public boolean containsTopic(String gid, String tid) {
        String key = key(gid, tid);
        return topics.containsKey(key);
    }

    /**
     * Joins with a dash, for example gid "5" and tid "9" give "5-9".
     */
    static String key(String gid, String tid) {
        return gid + "-" + tid;
    }

    public void clearTopics() {
        topics.clear();
    }
}
