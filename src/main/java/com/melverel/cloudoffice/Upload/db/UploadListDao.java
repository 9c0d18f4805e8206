package com.melverel.cloudoffice.Upload.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.db.HardDiskDbHelper;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 上传任务数据库操作
 */
public class UploadListDao {

    /**
     * Table columns are all char except filePlayTime and _id, so numbers and booleans are stored
     * as text.
     */
    private HardDiskDbHelper dbHelper;
    private static String[] COLUMNS;

    private static SimpleDateFormat DATE_FORMAT;

    static {
        MethodBeat.i(96021);
        // Every name here must match a column in the CREATE statement, or the query fails.
        COLUMNS = new String[]{"_id", "aid", "cid", "uid", "path", "finishedTime",
                "fileSize", "filePlayTime", "isFinished", "isbackup",
                "finishedPersent", "pickcode", "sha1", "isSingleTask", "state", "target", "message", "chatGroupId"};
        // Reads the older text form of finishedTime, e.g. "2000-01-01 00:00:00". SimpleDateFormat
        // is not thread-safe and this instance is shared.
        DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        MethodBeat.o(96021);
    }

    public UploadListDao() {
        MethodBeat.i(96011);
        dbHelper = HardDiskDbHelper.getInstance(YYWCloudOfficeApplication.getInstance());
        // Runs on every construction; IF NOT EXISTS makes it a no-op once the table exists.
        dbHelper.execSql("CREATE TABLE IF NOT EXISTS upload_list_info(_id integer PRIMARY KEY AUTOINCREMENT, aid char, finishedPersent char, cid char, uid char, isbackup char, finishedTime char, fileSize char, filePlayTime integer, isFinished char, isSingleTask char, sha1 char, path char, pickcode char, state char, message char, chatGroupId char, target char)");
        MethodBeat.o(96011);
    }

    /**
     * One transaction covers the whole list. An exception in any item rolls back all of them and
     * propagates.
     */
    public void saveInfos(List<MessageItem> infos) {
        MethodBeat.i(96012);
        log("======saveInfos...");
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (MessageItem info : infos) {
                log("======saveInfos=====" + info.toString());
                ContentValues cv = buildContentValues(info);
                // A row is identified by current user, path, target, aid and cid, so saving the
                // same key again updates instead of duplicating.
                if (exists(info)) {
                    db.update("upload_list_info", cv,
                            "uid=? AND path=? AND target=? AND aid=? AND cid=? ",
                            new String[]{YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode(),
                                    info.getPath(),
                                    info.getTarget(),
                                    info.getAid(),
                                    info.getCid()
                            });
                } else {
                    db.insert("upload_list_info", null, cv);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            MethodBeat.o(96012);
        }
    }

    /**
     * Unlike saveInfos, there is no transaction and failures are printed, not thrown. exists and
     * the write are separate steps.
     */
    public void saveInfo(MessageItem info) {
        MethodBeat.i(96013);
        log("======saveInfo=====" + info.toString());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues cv = buildContentValues(info);

            if (exists(info)) {
                int updated = db.update("upload_list_info", cv,
                        "uid=? AND path=? AND target=? AND aid=? AND cid=? ",
                        new String[]{YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode(),
                                info.getPath(),
                                info.getTarget(),
                                info.getAid(),
                                info.getCid()
                        });
                log("======saveInfo===update==" + updated);
            } else {
                long rowId = db.insert("upload_list_info", null, cv);
                log("======saveInfo===insert==" + rowId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(96013);
    }

    /**
     * Returns only the current user's rows, oldest finishedTime first. Because the column is text,
     * the ordering is by string order.
     */
    public ConcurrentLinkedQueue<MessageItem> getInfos() {
        MethodBeat.i(96014);
        log("=====getInfos=====");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ConcurrentLinkedQueue<MessageItem> ret = new ConcurrentLinkedQueue<MessageItem>();
        String[] args = new String[]{
                YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode()
        };
        Cursor c = db.query("upload_list_info", COLUMNS, " uid = ?", args, null, null, "finishedTime asc ");
        try {
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    ret.add(buildUploadFileFromCursor(c));
                }
            }
        } finally {
            c.close();
            MethodBeat.o(96014);
        }
        return ret;
    }

    /**
     * Assumes path and finishedPersent are non-null. A null path or a non-numeric percent throws
     * here.
     */
    private MessageItem buildUploadFileFromCursor(Cursor c) {
        MethodBeat.i(96015);
        MessageItem info = new MessageItem();
        info.setAid(c.getString(c.getColumnIndex("aid")));
        info.setCid(c.getString(c.getColumnIndex("cid")));
        String path = c.getString(c.getColumnIndex("path"));
        info.setPath(path);
        info.setState(c.getInt(c.getColumnIndex("state")));
        info.setMessage(c.getString(c.getColumnIndex("message")));

        String lastTime = c.getString(c.getColumnIndex("finishedTime"));
        try {
            // Digits alone are read as epoch milliseconds, e.g. "1000" gives 1000. Anything else
            // is parsed as a date. A null or unparseable value falls back to the current time.
            if (lastTime.matches("\\d+")) {
                info.setFinishedTime(Long.parseLong(lastTime));
            } else {
                Date lastDate = DATE_FORMAT.parse(lastTime);
                info.setFinishedTime(lastDate.getTime());
            }
        } catch (Exception e) {
            info.setFinishedTime(System.currentTimeMillis());
        }
        info.setCid(c.getString(c.getColumnIndex("cid")));
        info.setSha1(c.getString(c.getColumnIndex("sha1")));
        info.setPickcode(c.getString(c.getColumnIndex("pickcode")));
        info.setFinishedPercent(Double.valueOf(c.getString(c.getColumnIndex("finishedPersent"))).doubleValue());
        // File name is the text after the last "/", e.g. "/a/b.mp4" gives "b.mp4". With no slash,
        // the whole path is used.
        info.setFileName(path.substring(path.lastIndexOf("/") + 1, path.length()));
        info.setTarget(info.parseTarget(c.getString(c.getColumnIndex("target"))));
        info.setFileSize(c.getString(c.getColumnIndex("fileSize")));
        info.setFilePlayTime(c.getInt(c.getColumnIndex("filePlayTime")));//文件播放总时间
        info.setChatGroupId(c.getString(c.getColumnIndex("chatGroupId")));
        log("=====buildUploadFileFromCursor=====" + info);
        MethodBeat.o(96015);
        return info;
    }

    /**
     * Uses the same five-column key as the update and delete calls. These must stay in step.
     */
    public boolean exists(MessageItem info) {
        MethodBeat.i(96016);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("select _id from upload_list_info where uid=? AND path=? AND target=? AND aid=? AND cid=? ",
                new String[]{YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode(),
                        info.getPath(),
                        info.getTarget(),
                        info.getAid(),
                        info.getCid()
                }
        );
        try {
            boolean found = c.getCount() > 0;
            return found;
        } finally {
            c.close();
            MethodBeat.o(96016);
        }
    }

    /**
     * Deletes by the same key used in exists, for the current user only.
     */
    public void delete3(MessageItem info) {
        MethodBeat.i(96017);
        dbHelper.getWritableDatabase().delete("upload_list_info",
                " uid=? AND path=? AND target=? AND aid=? AND cid=? ", new String[]{
                        YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode(),
                        info.getPath(),
                        info.getTarget(),
                        info.getAid(),
                        info.getCid()
                }
        );
        MethodBeat.o(96017);
    }

    /**
     * Always inserts without checking exists, so it can add a second row with the same key.
     * Returns false when insert reports -1.
     */
    public boolean saveSingleTask(MessageItem info) {
        MethodBeat.i(96018);
        log("=====saveSingleTask=====" + info.toString());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long ret = db.insert("upload_list_info", null, buildContentValues(info));
        MethodBeat.o(96018);
        return ret != -1;
    }

    private ContentValues buildContentValues(MessageItem info) {
        MethodBeat.i(96019);
        ContentValues cv = new ContentValues();
        cv.put("aid", info.getAid());
        cv.put("cid", info.getCid());
        cv.put("finishedTime", info.getFinishedTime());
        cv.put("isFinished", info.isFinished());
        cv.put("fileSize", info.getFileSize());
        cv.put("filePlayTime", info.getFilePlayTime());
        cv.put("path", info.getPath());
        cv.put("pickcode", info.getPickcode());
        // uid comes from the current user, not from the item, so rows always belong to whoever is
        // signed in when saving.
        cv.put("uid", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
        // Stored as text and read back with Double.valueOf, e.g. 0.5 is stored as "0.5".
        cv.put("finishedPersent", info.getFinishedPercent() + "");
        cv.put("state", info.getState());
        cv.put("target", info.getTarget());
        cv.put("message", info.getMessage());
        cv.put("chatGroupId", info.getChatGroupId());
        cv.put("sha1", info.getSha1());
        MethodBeat.o(96019);
        return cv;
    }

    private void log(String msg) {
        MethodBeat.i(96020);
        Logger.debug("==TransferUploadDao: " + msg);
        MethodBeat.o(96020);
    }

}
