package com.melverel.cloudoffice.Download.New.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;

/**
 * Each row of download_folder_info is one file of a folder download task, scoped by task_pc and
 * uid. State 0 means pending and 2 means failed.
 */
public class DownloadFolderDao {
    private static final String TAG;

    static {
        MethodBeat.i(91927);
        TAG = DownloadFolderDao.class.getSimpleName();
        MethodBeat.o(91927);
    }

    private HardDiskDbHelper helper;

    public DownloadFolderDao(Context paramContext) {

        MethodBeat.i(91917);
        helper = HardDiskDbHelper.getInstance(paramContext);
        // Recreates the table after onUpgrade has dropped it; the definition must stay identical
        // to the one in onCreate.
        helper.execSql("CREATE TABLE IF NOT EXISTS download_folder_info(_id integer PRIMARY KEY AUTOINCREMENT, task_pc char, name char, size char, pc char, fid char, folder char, download_dir char, local_name char, state integer, uid char)");

        MethodBeat.o(91917);
    }

    /**
     * Inserts every file in one transaction, so either all rows of the task are stored or none
     * are. Any exception, including a missing current user, returns false. An empty list commits
     * nothing and still returns true.
     */
    public boolean saveFiles(String hash, String folder, ArrayList<com.melverel.cloudoffice.Download.New.task.FileInfo> files) {
        MethodBeat.i(91918);
        Logger.info("========download===saveFiles====");
        boolean ret;
        final SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {

            String uid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();

            ContentValues cv = new ContentValues();

            // cv is reused and cleared for each file so that no value carries over from the
            // previous row.
            for (com.melverel.cloudoffice.Download.New.task.FileInfo file : files) {
                cv.clear();
                fillValues(cv, hash, file.getHash(), folder, uid, file);
                db.insert("download_folder_info", null, cv);
            }
            db.setTransactionSuccessful();
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            MethodBeat.o(91918);
        }

        return ret;
    }

    /**
     * Column names do not match their sources: name holds the URL, pc holds getName2, fid holds
     * getType, and folder holds the file hash. Readers depend on this same mapping. Every row
     * starts with state 0.
     */
    private void fillValues(ContentValues cv, String hash, String hash2, String folder, String uid, com.melverel.cloudoffice.Download.New.task.FileInfo file) {

        MethodBeat.i(91919);
        cv.put("task_pc", hash);
        cv.put("name", file.getUrl());
        cv.put("size", Long.valueOf(file.getSize()));
        cv.put("pc", file.getName2());
        cv.put("fid", file.getType());
        cv.put("folder", hash2);
        cv.put("download_dir", folder);
        cv.put("state", Integer.valueOf(0));
        cv.put("uid", uid);

        MethodBeat.o(91919);
    }

    /**
     * The limit "1" stops the scan at the first matching row, since only existence matters.
     */
    public boolean hasTask(String hash, String uid) {
        MethodBeat.i(91920);
        boolean ret;
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("download_folder_info", null, "task_pc=? AND uid=? "
                    , new String[]{hash, uid}, null, null, null, "1");

            int count = cursor.getCount();
            ret = count > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            MethodBeat.o(91920);
        }
        return ret;
    }

    /**
     * Always returns true, whether or not rows were deleted. The rows are scoped to the current
     * user.
     */
    public boolean deleteByTask(String taskHash) {
        MethodBeat.i(91921);
        helper.getWritableDatabase().delete("download_folder_info", "task_pc=? AND uid=? ",
                new String[]{taskHash, YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode()});
        MethodBeat.o(91921);
        return true;
    }

    /**
     * Matches a single file by task, user and pickcode. Returns false when no row matched.
     */
    public boolean updateState(String paramString1, String paramString2, String paramString3, int localInteger) {
        MethodBeat.i(91922);
        SQLiteDatabase localSQLiteDatabase = helper.getWritableDatabase();
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("state", Integer.valueOf(localInteger));
        boolean bool = localSQLiteDatabase.update("download_folder_info", localContentValues,
                "task_pc=? AND uid=? AND pc=? ", new String[]{paramString1, paramString2, paramString3}) > 0;
        MethodBeat.o(91922);
        return bool;
    }

    public boolean updateLocalNameAndState(String paramString1, String paramString2, String paramString3, String paramString4, int paramInt) {
        MethodBeat.i(91923);
        SQLiteDatabase localSQLiteDatabase = helper.getWritableDatabase();
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("local_name", paramString4);
        localContentValues.put("state", Integer.valueOf(paramInt));
        boolean bool = localSQLiteDatabase.update("download_folder_info", localContentValues,
                "task_pc=? AND uid=? AND pc=? ", new String[]{paramString1, paramString2, paramString3}) > 0;
        MethodBeat.o(91923);
        return bool;
    }

    /**
     * Returns the oldest pending file, or null when none is left. The limit of 1 means the loop
     * runs at most once.
     */
    public synchronized com.melverel.cloudoffice.Download.New.task.DownloadTask getPendingTask(String task, String uid) {
        MethodBeat.i(91924);
        com.melverel.cloudoffice.Download.New.task.DownloadTask downloadTask = null;
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("download_folder_info", null, "task_pc=? AND uid=? AND state=? "
                    , new String[]{task, uid, "0"}, null, null, "_id asc", "1");
            while (cursor.moveToNext()) {
                downloadTask = new com.melverel.cloudoffice.Download.New.task.DownloadTask();
                downloadTask.setFileName(cursor.getString(cursor.getColumnIndex("name")));
                downloadTask.setPickCode(cursor.getString(cursor.getColumnIndex("pc")));
                downloadTask.setFileId(cursor.getString(cursor.getColumnIndex("fid")));
                try {
                    // A size stored as text that is not a number, such as "", falls back to 0
                    // instead of failing.
                    downloadTask.setFileSize(Long.parseLong(cursor.getString(cursor.getColumnIndex("size"))));
                } catch (NumberFormatException e) {
                    downloadTask.setFileSize(0L);
                }
                // The stored directory name is rewritten on read, so rows saved with the old
                // directory name are redirected to the new one.
                downloadTask.setSaveDir(cursor.getString(cursor.getColumnIndex("download_dir")).replace("115wangpan", "115CloudOffice"));
                downloadTask.setFolderId(cursor.getString(cursor.getColumnIndex("folder")));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            MethodBeat.o(91924);
        }
        return downloadTask;
    }

    public int countFailed(String task, String uid) {
        MethodBeat.i(91925);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("download_folder_info", new String[]{"_id"}, "task_pc=? AND uid=? AND state=? "
                    , new String[]{task, uid, "2"}, null, null, null);
            return cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            MethodBeat.o(91925);
        }
    }

    /**
     * Moves failed rows back to pending so that getPendingTask picks them up again. Returns false
     * when nothing had failed.
     */
    public boolean resetFailed(String hash, String uid) {
        MethodBeat.i(91926);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("state", Integer.valueOf(0));
        int ret = db.update("download_folder_info", values, "task_pc=? AND uid=? AND state=? "
                , new String[]{hash, uid, "2"});

        boolean ok = ret > 0;
        MethodBeat.o(91926);
        return ok;
    }
}
