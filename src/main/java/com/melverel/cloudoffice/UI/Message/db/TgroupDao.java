package com.melverel.cloudoffice.UI.Message.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.Util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Local store of group records, keyed per logged-in account by the user_id column. All public
 * methods are synchronized on the single instance, so writes from different threads do not
 * interleave.
 */
public class TgroupDao {

    /**
     * Holder class keeps the instance lazily created on first getInstance call, with thread-safe
     * initialization from the class loader.
     */
    static class SingletonHolder {
        static TgroupDao instance = new TgroupDao();
    }

    TgroupDao() {

    }

    public static TgroupDao getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Writes each group through insertTgroup with one writable database handle; a failing item is
     * swallowed there and the loop goes on with the next.
     */
    public synchronized void saveList(Context context, List<Tgroup> tgroups) {
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getWritableDatabase();
        for (Tgroup tgroup : tgroups) {
            insertTgroup(db, tgroup);
        }
    }

    /**
     * Stores one group with replace, so a row that clashes on the table's unique key is
     * overwritten rather than duplicated. Nothing is written when no account is logged in. Any
     * exception, such as a null create time, drops this row silently.
     */
    public synchronized void insertTgroup(SQLiteDatabase db, Tgroup tgroup) {
        try {
            if (YYWCloudOfficeApplication.getInstance().getAccount() != null) {
                ContentValues mContentValues = new ContentValues();
                // user_id scopes every row to the current account, and every query and delete here
                // filters on it.
                mContentValues.put("user_id", YYWCloudOfficeApplication.getInstance().getAccount().getUid());
                mContentValues.put("tid", tgroup.getTid());
                mContentValues.put("face", tgroup.getFace());
                mContentValues.put("creator", tgroup.getCreator());
                // Dates are stored as epoch milliseconds; cursorToTgroup turns them back into a
                // Date.
                mContentValues.put("create_time", tgroup.getCreateTime().getTime());
                mContentValues.put("name", tgroup.getName());
                mContentValues.put("name_all_char", tgroup.getNameAllChar());
                mContentValues.put("name_header_char", tgroup.getNameHeaderChar());
                mContentValues.put("limits", tgroup.getMemberLimit());
                mContentValues.put("number", tgroup.getAvatar());
                mContentValues.put("send_voice", tgroup.getVoiceEnabled() ? 1 : 0);
                // Member list and map are stored as serialized blobs, so the stored classes must
                // stay deserializable by cursorToTgroup.
                mContentValues.put("member_info", Utils.serialize(tgroup.getMembers()));
                mContentValues.put("member_map", Utils.serialize(tgroup.getMemberMap()));
                mContentValues.put("tgroup_nick_name", tgroup.getDescription());
                mContentValues.put("show_nick_name", tgroup.getShowNickName());
                mContentValues.put("gid", tgroup.getOwnerId());
                mContentValues.put("company", tgroup.getCompany() ? 1 : 0);
                db.replace("tgroup", null, mContentValues);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same row mapping as insertTgroup but opens its own database handle; the two must be kept in
     * step when a column is added.
     */
    public synchronized void saveTgroup(
            Context context, Tgroup tgroup) {
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getWritableDatabase();
        try {
            if (YYWCloudOfficeApplication.getInstance().getAccount() != null) {
                ContentValues mContentValues = new ContentValues();
                mContentValues.put("user_id", YYWCloudOfficeApplication.getInstance().getAccount().getUid());
                mContentValues.put("tid", tgroup.getTid());
                mContentValues.put("face", tgroup.getFace());
                mContentValues.put("creator", tgroup.getCreator());
                mContentValues.put("create_time", tgroup.getCreateTime().getTime());
                mContentValues.put("name", tgroup.getName());
                mContentValues.put("name_all_char", tgroup.getNameAllChar());
                mContentValues.put("name_header_char", tgroup.getNameHeaderChar());
                mContentValues.put("limits", tgroup.getMemberLimit());
                mContentValues.put("number", tgroup.getAvatar());
                mContentValues.put("send_voice", tgroup.getVoiceEnabled() ? 1 : 0);
                mContentValues.put("member_info", Utils.serialize(tgroup.getMembers()));
                mContentValues.put("member_map", Utils.serialize(tgroup.getMemberMap()));
                mContentValues.put("tgroup_nick_name", tgroup.getDescription());
                mContentValues.put("show_nick_name", tgroup.getShowNickName());
                mContentValues.put("gid", tgroup.getOwnerId());
                mContentValues.put("company", tgroup.getCompany() ? 1 : 0);

                db.replace("tgroup", null, mContentValues);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes only the current account's groups; does nothing when no account is logged in.
     */
    public synchronized void deleteAll(Context context) {
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getWritableDatabase();
        if (YYWCloudOfficeApplication.getInstance().getAccount() != null) {
            db.delete("tgroup", "user_id=? ", new String[]{YYWCloudOfficeApplication.getInstance().getAccount().getUid()});
        }
    }

    /**
     * Unlike deleteAll this does not check for a logged-in account, so a null account throws here.
     * The argument is matched against tid, not the gid column.
     */
    public synchronized void deleteByGid(Context context, String gid) {
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getWritableDatabase();
        db.delete("tgroup", "user_id=? and tid=? ", new String[]{YYWCloudOfficeApplication.getInstance().getAccount().getUid(), gid});
    }


    /**
     * An empty or null gid returns every group of the account; otherwise only rows whose gid
     * column matches. Errors are printed and give a partial or empty list, never null.
     */
    public synchronized List<Tgroup> queryTgroups(Context context, String gid) {
        SQLiteDatabase db = ChatDBHelper.getInstance(context).getReadableDatabase();
        Cursor cursor = null;
        List<Tgroup> tgroups = new ArrayList<Tgroup>();
        try {

            if (TextUtils.isEmpty(gid)) {
                cursor = db.query(
                        "tgroup", null, "user_id=? ", new String[]{YYWCloudOfficeApplication.getInstance().getAccount().getUid()}, null, null, null);
            } else {
                cursor = db.query(
                        "tgroup", null, "user_id =? and gid =? ", new String[]{YYWCloudOfficeApplication.getInstance().getAccount().getUid(), gid}, null, null, null);
            }
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    tgroups.add(cursorToTgroup(cursor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor even when mapping a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return tgroups;
    }

    /**
     * Reverse of the insert mapping; a column missing from the table gives index -1 and throws,
     * which queryTgroups catches.
     */
    private Tgroup cursorToTgroup(Cursor cursor) {
        Tgroup tgroup = new Tgroup();
        tgroup.setTid(cursor.getString(cursor.getColumnIndex("tid")));
        tgroup.setFace(cursor.getString(cursor.getColumnIndex("face")));
        tgroup.setCreator(cursor.getString(cursor.getColumnIndex("creator")));
        tgroup.setCreateTime(new Date(cursor.getLong(cursor.getColumnIndex("create_time"))));
        tgroup.setName(cursor.getString(cursor.getColumnIndex("name")));
        tgroup.setNameAllChar(cursor.getString(cursor.getColumnIndex("name_all_char")));
        tgroup.setNameHeaderChar(cursor.getString(cursor.getColumnIndex("name_header_char")));
        tgroup.setMemberLimit(cursor.getInt(cursor.getColumnIndex("limits")));
        tgroup.setAvatar(cursor.getString(cursor.getColumnIndex("number")));
        tgroup.setVoiceEnabled(cursor.getInt(cursor.getColumnIndex("send_voice")));
        tgroup.setMembers((ArrayList) Utils.deserialize(cursor.getBlob(cursor.getColumnIndex("member_info"))));
        tgroup.setMemberMap((Map) Utils.deserialize(cursor.getBlob(cursor.getColumnIndex("member_map"))));
        tgroup.setDescription(cursor.getString(cursor.getColumnIndex("tgroup_nick_name")));
        tgroup.setShowNickName(cursor.getInt(cursor.getColumnIndex("show_nick_name")));
        tgroup.setOwnerId(cursor.getString(cursor.getColumnIndex("gid")));
        // Only a stored 1 counts as company, matching the 1/0 written on insert.
        tgroup.setCompany(cursor.getInt(cursor.getColumnIndex("company")) == 1);
        return tgroup;
    }


}
