package com.melverel.cloudoffice.Download.New.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Upload.util.MimeTypes;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DownloadDao {

    private static final String tag = DownloadDao.class.getSimpleName();
    private HardDiskDbHelper dbHelper;

    /**
     * SimpleDateFormat is not thread-safe, and this single instance is shared by every
     * DownloadDao.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public DownloadDao(Context context) {
        dbHelper = HardDiskDbHelper.getInstance(context);
        dbHelper.execSql("CREATE TABLE IF NOT EXISTS download_list_info(_id integer PRIMARY KEY AUTOINCREMENT, aid char, pc char, type integer, state integer, downloaded integer, save_path char, down_size char, size char, play_time integer, name char, percent char, finish_date char, folder integer, byfrom integer, chatGroupId char, gid char, fid char, sch_id char, sch_type integer, uid char)");
    }

    public void saveInfos(List<TransferFile> tasks) {
        log("=====saveInfos====");
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();

            for (TransferFile file : tasks) {
                log("=====saveInfos===file=" + file.toString());
                values.clear();
                fillValues(values, file);
                // Rows are keyed by pickcode plus type: an existing pair is updated, otherwise a
                // new row is inserted, all inside one transaction.
                if (hasTask(file.getPickcode(), file.getType() + "")) {
                    db.update("download_list_info", values, "pc=? AND type=?", new String[]{file.getPickcode(), file.getType() + ""});
                } else {
                    db.insert("download_list_info", null, values);
                }
            }
            db.setTransactionSuccessful();

            log("=====saveInfos===setTransactionSuccessful");
        } catch (Exception e) {
            // Any failure skips setTransactionSuccessful, so endTransaction rolls back every row
            // written in this call, and the error is only printed.
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public boolean saveSingleTask(TransferFile task) {
        log("======saveSingleTask=====" + task.toString());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = toContentValues(task);
        long row_count = db.update("download_list_info", values, "pc=? AND type=?", new String[]{task.getPickcode(), task.getType() + ""});
        // update returns 0 when no row matches pc and type, and only then is the task inserted; a
        // failed insert returns -1, which makes this method return false.
        if (row_count == 0) {
            row_count = db.insert("download_list_info", null, values);
        }
        log("======saveSingleTask==row_count=" + row_count);
        return row_count != -1;
    }

    public ArrayList<TransferFile> getInfos() {

        log("======getInfos=====");

        SQLiteDatabase db;
        db = dbHelper.getReadableDatabase();

        ArrayList<TransferFile> files = new ArrayList<TransferFile>();
        String current_uid = AccountUtil.getCurrentUid();
        // Without a logged-in uid no rows are returned, because rows are read only for the current
        // user.
        if (current_uid == null) return files;

        Cursor cursor = null;
        try {
            cursor = db.query("download_list_info", null, "uid=?", new String[]{current_uid},
                    null, null, null);
            if (cursor.getCount() <= 0) {
                return files;
            }
            TransferFile file;
            while (cursor.moveToNext()) {
                file = new TransferFile();
                file.setAid(cursor.getString(cursor.getColumnIndex("aid")));
                file.setPickcode(cursor.getString(cursor.getColumnIndex("pc")));
                file.setType(cursor.getInt(cursor.getColumnIndex("type")));
                int state = cursor.getInt(cursor.getColumnIndex("state"));
                file.setState(state);

                String save_path = cursor.getString(cursor.getColumnIndex("save_path"));
                // Stored paths containing the old directory name "115wangpan" are rewritten to
                // "115yun" on every read; the row itself is left unchanged.
                file.setSavePath(save_path.replace("115wangpan", "115yun"));

                // down_size, size and percent are stored as text and parsed back here; a null or
                // non-numeric value throws, which ends the whole loop and returns only the rows
                // read so far.
                file.setDownloadSize(Long.parseLong(cursor.getString(cursor.getColumnIndex("down_size"))));
                file.setFileSize(Long.valueOf(cursor.getString(cursor.getColumnIndex("size"))));
                file.setTsId(cursor.getInt(cursor.getColumnIndex("play_time")));
                file.setFileName(cursor.getString(cursor.getColumnIndex("name")));
                file.setPercent(Double.parseDouble(cursor.getString(cursor.getColumnIndex("percent"))));
                file.setGid(cursor.getString(cursor.getColumnIndex("gid")));
                file.setChatGroupId(cursor.getString(cursor.getColumnIndex("chatGroupId")));
                file.setFrom(cursor.getInt(cursor.getColumnIndex("byfrom")));
                file.setSchId(cursor.getString(cursor.getColumnIndex("sch_id")));
                file.setSchType(cursor.getInt(cursor.getColumnIndex("sch_type")));
                String time = cursor.getString(cursor.getColumnIndex("finish_date"));
                try {
                    // finish_date may hold either epoch milliseconds (written by fillValues from
                    // getDate()) or a "yyyy-MM-dd HH:mm:ss" string; all-digit values are taken as
                    // milliseconds, e.g. "1500000000000".
                    if (time.matches("\\d+")) {
                        file.setDate(Long.parseLong(time));
                    } else {
                        file.setDate(dateFormat.parse(time).getTime());
                    }
                } catch (Exception e) {
                    // A null or unparseable date falls back to the current time, so such a row
                    // appears to have finished at load time.
                    file.setDate(System.currentTimeMillis());// make a default value
                }
                file.setFileId(cursor.getString(cursor.getColumnIndex("fid")));
                int is_folder = cursor.getInt(cursor.getColumnIndex("folder"));
                file.setFolder(is_folder == 1);

                // set ico
                file.setIco(MimeTypes.getExtension(file.getFileName()));
                if (file.getType() != 0) {
                    if (!file.isFailed()) {
                        // a download size below 2000 is taken as the ts download index
                        long _downloadSize = file.getDownloadSize();
                        // For rows with a non-zero type that are not failed, down_size doubles as
                        // a segment index when it is below 2000, e.g. 37 becomes ts download index
                        // 37.
                        if (_downloadSize < 2000) {
                            file.setTsDownloadIndex((int) _downloadSize);
                        }
                    }
                }

                log("======getInfos====file=" + file.toString());

                // Rows without a pickcode are skipped, since every update and delete here matches
                // rows by pc.
                if (file.getPickcode() != null && !"".equals(file.getPickcode())) {
                    files.add(file);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return files;
    }

    public boolean hasTask(String pickcode, String type) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("download_list_info", null, "pc=? AND type=? ", new String[]{pickcode, type}, null, null, null);
            return cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public int deleteTask(String pickcode, String type) {
        // An empty pickcode is turned into null before it is bound as a selection argument.
        if (("").equals(pickcode)) {
            pickcode = null;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        return db.delete("download_list_info", "pc=? AND type=? ", new String[]{pickcode, type});
    }

    public void updateOnCompleted(TransferFile file) {
        ContentValues values = new ContentValues();
        values.clear();
        values.put("state", file.getState());
        // The "downloaded" column is written from !isFailed(), and getSavePath and fileExists only
        // match rows where downloaded is 1.
        values.put("downloaded", !file.isFailed());
        values.put("save_path", file.getSavePath());
        values.put("down_size", file.getDownloadSize());
        values.put("percent", file.getPercent());
        // The date is stored as a long, which getInfos reads back through its all-digit branch.
        values.put("finish_date", file.getDate());
        values.put("size", file.getFileSize());
        values.put("play_time", file.getTsId());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = db.update("download_list_info", values, "pc=? AND type=? ", new String[]{file.getPickcode(), file.getType() + ""});
        log("======updateOnCompleted==count=" + count);
    }

    public String getSavePath(String pickcode, String type) {
        String save_path = "";
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // Only the first matching row is read; an empty string is returned when there is none.
            cursor = db.query("download_list_info", new String[]{"save_path"}, "pc=? AND downloaded=? AND type=? ", new String[]{pickcode, "1", type}, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                save_path = cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return save_path;
    }

    public boolean fileExists(String pickcode, String type) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("download_list_info", new String[]{"save_path"}, "pc=? AND downloaded=? AND type=? ", new String[]{pickcode, "1", type}, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String is_exit = cursor.getString(0);
                Logger.debug("isExit:" + is_exit);
                // Returns true only if the stored path still exists on disk; any exception, such
                // as a null path, yields false.
                File file = new File(is_exit);
                return file.exists();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public void updateName(TransferFile file, String name) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Matches by pickcode and the given name, not by type, so every type sharing that pickcode
        // and name is overwritten with all of the file's values.
        db.update("download_list_info", toContentValues(file), "pc=? AND name=?", new String[]{file.getPickcode(), name});
    }

    public void updateProgress(final String pickcode, String file_name, long total_byte, double p) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final ContentValues cv = new ContentValues();
        final String pc = pickcode;
        final String name = file_name;
        final long size = total_byte;
        cv.put("down_size", size);
        cv.put("percent", p);
        // Only down_size and percent change; rows are matched by pickcode and file name, and no
        // rows change if either differs from the stored values.
        db.update("download_list_info", cv, "pc=? AND name=?", new String[]{pc, name});
    }

    private ContentValues toContentValues(TransferFile file) {
        ContentValues values = new ContentValues();
        values.clear();
        fillValues(values, file);
        return values;
    }

    private void fillValues(ContentValues values, TransferFile file) {
        values.put("aid", file.getAid());
        values.put("pc", file.getPickcode());
        values.put("type", file.getType());
        values.put("state", file.getState());
        values.put("downloaded", file.isFailed());
        values.put("save_path", file.getSavePath());
        values.put("down_size", file.getDownloadSize());
        values.put("size", file.getFileSize());
        values.put("play_time", file.getTsId());
        values.put("name", file.getFileName());
        values.put("percent", file.getPercent());
        values.put("finish_date", file.getDate());
        values.put("fid", file.getFileId());
        values.put("byfrom", file.getFrom());
        values.put("chatGroupId", file.getChatGroupId());
        values.put("gid", file.getGid());
        // Every saved row is stamped with the uid of the user logged in at save time, which
        // getInfos later filters on.
        values.put("uid", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid());//current user
        values.put("folder", file.isFolder() ? 1 : 0);
        values.put("sch_id", file.getSchId());
        values.put("sch_type", file.getSchType());
    }

    private void log(String s) {
        Logger.debug("download dao: " + s);
    }
}
