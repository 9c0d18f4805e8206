package com.melverel.cloudoffice.UI.Message.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stores Tgroup rows in the "tgroup" table, one set per current user id. Every public method is
 * synchronized on the single instance, so writes from different threads run one at a time.
 */
public class TgroupStore {

    /**
     * The instance is created once, when InstanceHolder is first loaded, so no locking is needed
     * here.
     */
    public static TgroupStore getInstance() {
        MethodBeat.i(61658);
        TgroupStore tgroupStore = InstanceHolder.instance;
        MethodBeat.o(61658);
        return tgroupStore;
    }

    private TgroupStore() {
    }

    /**
     * Writes every group inside one transaction. writeTgroup catches its own exceptions, so one
     * failing row does not stop or undo the others. An exception thrown here skips
     * setTransactionSuccessful, and the transaction is then rolled back.
     */
    public synchronized void saveAll(final List<Tgroup> tgroups) {
        MethodBeat.i(61659);
        final SQLiteDatabase sqLiteDatabase = ChatDatabaseHelper.getInstance(YYWCloudOfficeApplication.getInstance()).getWritableDatabase();
        try {
            // Iterates over a copy, so changes the caller makes to its list during the loop do not
            // affect what is written.
            CopyOnWriteArrayList<Tgroup> cowAlbumList = new CopyOnWriteArrayList<>(tgroups);
            sqLiteDatabase.beginTransaction();
            Stream.of(cowAlbumList).forEach(tgroup -> saveTgroup(sqLiteDatabase, tgroup));
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // If setTransactionSuccessful was never reached, endTransaction rolls back everything
            // written in this call.
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
        MethodBeat.o(61659);
    }

    private void saveTgroup(SQLiteDatabase sqLiteDatabase, Tgroup tgroup) {
        MethodBeat.i(61666);
        writeTgroup(sqLiteDatabase, tgroup);
        MethodBeat.o(61666);
    }

    /**
     * Ignores a null group and any group with an empty tid or name. Only this path also updates
     * TgroupManager. saveAll writes rows without these checks.
     */
    public synchronized void save(Tgroup tgroup) {
        MethodBeat.i(61660);
        try {
            if (tgroup == null || TextUtils.isEmpty(tgroup.getTid()) || TextUtils.isEmpty(tgroup.getName())) {
                MethodBeat.o(61660);
                return;
            }
            SQLiteDatabase sqLiteDatabase = ChatDatabaseHelper.getInstance(YYWCloudOfficeApplication.getInstance()).getWritableDatabase();
            writeTgroup(sqLiteDatabase, tgroup);
            // Runs after the row is written. If writeTgroup fails, it prints the error and this
            // line still runs.
            TgroupManager.getInstance().saveTgroup(tgroup);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61660);
    }

    /**
     * Does nothing when no user is signed in. Boolean fields are stored as 1 or 0, and readTgroup
     * maps only 1 back to true. replace inserts a new row, or deletes a row that conflicts on a
     * constraint and inserts this one.
     */
    public synchronized void writeTgroup(SQLiteDatabase sqLiteDatabase, Tgroup tgroup) {
        MethodBeat.i(61661);
        try {
            if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) {
                MethodBeat.o(61661);
                return;
            }
            ContentValues values = new ContentValues();
            values.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
            values.put("tid", tgroup.getTid());
            values.put("face", tgroup.getFace());
            values.put("name", tgroup.getName());
            values.put("name_all_char", tgroup.getNameAllChar());
            values.put("name_header_char", tgroup.getNameHeaderChar());
            values.put("send_voice", tgroup.isSendVoice() ? 1 : 0);
            // Members are stored as a serialized blob. readTgroup casts the deserialized value to
            // ArrayList, so both sides must agree on the type.
            values.put("member_info", DisplayUtil.serialize((Object)tgroup.getMembers()));
            values.put("tgroup_nick_name", tgroup.getTgroupRemark());
            values.put("gid", tgroup.getGid());
            values.put("company", tgroup.isCompany() ? 1 : 0);
            values.put("key_show_dpt", tgroup.isShowDpt() ? 1 : 0);
            values.put("cross", tgroup.isCross() ? 1 : 0);
            values.put("pin_yin_first_char", tgroup.getFirstChar());
            values.put("pin_yin", tgroup.getPinyin());
            values.put("pin_yin_header", tgroup.getPinyinHeader());
            values.put("member_count", tgroup.getCount());
            values.put("name_order", tgroup.getNameOrder());
            values.put("create_time", tgroup.getCreateTime() == null ? 0L : tgroup.getCreateTime().getTime());
            values.put("key_dictator", tgroup.isShowDictator() ? 1 : 0);
            values.put("key_at_all_forbid",tgroup.isShowAtAllForbid()?1:0);
            values.put("key_chat_forbid",tgroup.isShowChatForbid()?1:0);
            values.put("key_read_recent",tgroup.isShowReadRecent()?1:0);
            values.put("open_member_add", tgroup.isOpenAddMember()?1:0);
            sqLiteDatabase.replace("tgroup", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61661);
    }

    /**
     * Deletes only the current user's rows. With no signed-in user it deletes nothing.
     */
    public synchronized void clearAll() {
        MethodBeat.i(61662);
        try {
            SQLiteDatabase sqLiteDatabase;
            sqLiteDatabase = ChatDatabaseHelper.getInstance(YYWCloudOfficeApplication.getInstance()).getWritableDatabase();
            if (YYWCloudOfficeApplication.getInstance().getCurrentUser() != null) {
                sqLiteDatabase.delete("tgroup", "user_id=? ",
                        new String[]{YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61662);
    }

    /**
     * Deletes one group of the current user. With no signed-in user, the error goes to the catch
     * and nothing is deleted.
     */
    public synchronized void deleteTgroup(String tid) {
        MethodBeat.i(61663);
        try {
            SQLiteDatabase sqLiteDatabase = ChatDatabaseHelper.getInstance(YYWCloudOfficeApplication.getInstance()).getWritableDatabase();
            sqLiteDatabase.delete("tgroup", "user_id=? and tid=? ",
                    new String[]{YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId(), tid});
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61663);
    }

    /**
     * A null or empty gid returns all of the user's groups. Otherwise only groups with that gid
     * are returned. On any error the method returns the rows read so far and never returns null.
     */
    public synchronized List<Tgroup> queryTgroups(String gid) {
        MethodBeat.i(61664);
        List<Tgroup> tgroupList = new ArrayList<Tgroup>();
        Cursor cursor = null;
        try {
            SQLiteDatabase sqLiteDatabase = ChatDatabaseHelper.getInstance(YYWCloudOfficeApplication.getInstance()).getReadableDatabase();
            if (TextUtils.isEmpty(gid)) {
                cursor = sqLiteDatabase.query("tgroup", null, "user_id=? ",
                        new String[]{YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId()}, null, null, null);
            } else {
                cursor = sqLiteDatabase.query("tgroup", null, "user_id =? and gid =? ",
                        new String[]{YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId(), gid}, null, null, null);
            }
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Tgroup tgroup = readTgroup(cursor);
                    tgroupList.add(tgroup);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        MethodBeat.o(61664);
        return tgroupList;
    }

    /**
     * Builds a Tgroup from the current cursor row. The column names must match those written in
     * writeTgroup.
     */
    private Tgroup readTgroup(Cursor cursor) {
        MethodBeat.i(61665);
        Tgroup tgroup = new Tgroup();
        tgroup.setTid(cursor.getString(cursor.getColumnIndex("tid")));
        tgroup.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
        tgroup.setFace(cursor.getString(cursor.getColumnIndex("face")));
        tgroup.setName(cursor.getString(cursor.getColumnIndex("name")));
        tgroup.setNameAllChar(cursor.getString(cursor.getColumnIndex("name_all_char")));
        tgroup.setNameHeaderChar(cursor.getString(cursor.getColumnIndex("name_header_char")));
        tgroup.setSendVoice(cursor.getInt(cursor.getColumnIndex("send_voice")));
        // The blob is read back as whatever DisplayUtil.deserialize returns, and it must be an
        // ArrayList for the cast to succeed.
        tgroup.setMembers((ArrayList) DisplayUtil.deserialize(cursor.getBlob(cursor.getColumnIndex("member_info"))));
        tgroup.setTgroupRemark(cursor.getString(cursor.getColumnIndex("tgroup_nick_name")));
        tgroup.setGid(cursor.getString(cursor.getColumnIndex("gid")));
        tgroup.setCross(cursor.getInt(cursor.getColumnIndex("cross")) == 1);
        tgroup.setCompany(cursor.getInt(cursor.getColumnIndex("company")) == 1);
        tgroup.setShowDpt(cursor.getInt(cursor.getColumnIndex("key_show_dpt")) == 1);
        tgroup.setPinyinHeader(cursor.getString(cursor.getColumnIndex("pin_yin_header")));
        tgroup.setPinyin(cursor.getString(cursor.getColumnIndex("pin_yin")));
        tgroup.setFirstChar(cursor.getString(cursor.getColumnIndex("pin_yin_first_char")));
        tgroup.setCount(cursor.getInt(cursor.getColumnIndex("member_count")));
        tgroup.setNameOrder(cursor.getString(cursor.getColumnIndex("name_order")));
        tgroup.setCreateTime(new java.util.Date(cursor.getLong(cursor.getColumnIndex("create_time"))));
        tgroup.setShowAtAllForbid(cursor.getInt(cursor.getColumnIndex("key_at_all_forbid"))==1);
        tgroup.setShowChatForbid(cursor.getInt(cursor.getColumnIndex("key_chat_forbid"))==1);
        tgroup.setShowReadRecent(cursor.getInt(cursor.getColumnIndex("key_read_recent"))==1);
        tgroup.setShowDictator(cursor.getInt(cursor.getColumnIndex("key_dictator")) == 1);
        tgroup.setOpenAddMember(cursor.getInt(cursor.getColumnIndex("open_member_add"))==1);
        MethodBeat.o(61665);
        return tgroup;
    }

    private static class InstanceHolder {
        private static TgroupStore instance;

        static {
            MethodBeat.i(61653);
            instance = new TgroupStore();
            MethodBeat.o(61653);
        }
    }

}
