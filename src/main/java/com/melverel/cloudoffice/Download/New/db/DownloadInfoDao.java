package com.melverel.cloudoffice.Download.New.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Rows in download_info are keyed by pickcode and tem_path together; tid narrows the match only in
 * updateDownSize.
 */
public class DownloadInfoDao {
    private HardDiskDbHelper helper;

    public DownloadInfoDao(Context paramContext) {
        MethodBeat.i(91912);
        this.helper = HardDiskDbHelper.getInstance(paramContext);
        // Recreates the table on each construction because onUpgrade drops it without recreating
        // it; this statement must match the one in onCreate.
        this.helper.execSql("CREATE TABLE IF NOT EXISTS download_info(_id integer PRIMARY KEY AUTOINCREMENT, pickcode char, tid integer, down_size char, tem_path char)");
        MethodBeat.o(91912);
    }

    /**
     * True when at least one row has both the pickcode and tem_path; duplicates still count as
     * true.
     */
    public boolean exists(String paramString1, String paramString2) {
        MethodBeat.i(91913);
        SQLiteDatabase localSQLiteDatabase = this.helper.getReadableDatabase();
        Cursor localCursor = null;
        try {
            localCursor = localSQLiteDatabase.query("download_info", null, "pickcode=? AND tem_path=? ", new String[]{paramString1, paramString2}, null, null, null);
            int i = localCursor.getCount();
            return i > 0;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
            MethodBeat.o(91913);
        }
    }

    /**
     * Nothing prevents duplicates, so callers check exists first. The readable handle is used for
     * writing because getReadableDatabase normally returns the same writable connection.
     */
    public void insert(String paramString1, int paramInt, long paramLong, String paramString2) {
        MethodBeat.i(91914);
        SQLiteDatabase localSQLiteDatabase = this.helper.getReadableDatabase();
        localSQLiteDatabase.beginTransaction();
        try {
            ContentValues localContentValues = new ContentValues();
            localContentValues.clear();
            localContentValues.put("pickcode", paramString1);
            localContentValues.put("tid", Integer.valueOf(paramInt));
            localContentValues.put("down_size", Long.valueOf(paramLong));
            localContentValues.put("tem_path", paramString2);
            localSQLiteDatabase.insert("download_info", null, localContentValues);
            // Without this mark endTransaction rolls the insert back.
            localSQLiteDatabase.setTransactionSuccessful();
            return;
        } finally {
            localSQLiteDatabase.endTransaction();
            MethodBeat.o(91914);
        }
    }

    public void delete2(String paramString1, String paramString2) {
        MethodBeat.i(91915);
        this.helper.getReadableDatabase().delete("download_info", "pickcode=? AND tem_path=? ", new String[]{paramString1, paramString2});
        MethodBeat.o(91915);
    }

    /**
     * tid is passed as text because selection arguments are strings; 42 becomes "42", compared
     * against the integer column by SQLite affinity.
     */
    public void updateDownSize(String paramString1, int paramInt, long paramLong, String paramString2) {
        MethodBeat.i(91916);
        long l = paramInt;
        SQLiteDatabase localSQLiteDatabase = this.helper.getReadableDatabase();
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("down_size", Long.valueOf(paramLong));
        localSQLiteDatabase.update("download_info", localContentValues, "pickcode=? AND tid=? AND tem_path=? ", new String[]{paramString1, l + "", paramString2});
        MethodBeat.o(91916);
    }
}
