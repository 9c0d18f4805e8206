package com.melverel.cloudoffice.Download.New.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Single shared SQLite helper for the download, folder, upload and topic tables; every DAO obtains
 * it through getInstance so all share one database connection.
 */
public class HardDiskDbHelper
        extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "harddisk.db";
    private static final int DATABASE_VERSION = 6;
    private static HardDiskDbHelper instance;

    /**
     * Double-checked lazy creation. The field is not volatile, so the outer null check relies on
     * the class lock for visibility of a fully built instance.
     */
    public static HardDiskDbHelper getInstance(Context paramContext) {
        MethodBeat.i(91928);
        if (instance == null) {
            synchronized (HardDiskDbHelper.class) {
                try {
                    if (instance == null) {
                        instance = new HardDiskDbHelper(paramContext);
                    }
                } catch (Throwable e) {
                    // Closes the trace scope opened at entry before rethrowing, so i/o calls stay
                    // paired even when construction fails.
                    MethodBeat.o(91928);
                    throw e;
                }
            }
        }
        MethodBeat.o(91928);
        return instance;
    }

    private HardDiskDbHelper(Context paramContext) {
        super(paramContext, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase paramSQLiteDatabase) {
        MethodBeat.i(91929);
        paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS download_info(_id integer PRIMARY KEY AUTOINCREMENT, pickcode char, tid integer, down_size char, tem_path char)");

        paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS download_list_info(_id integer PRIMARY KEY AUTOINCREMENT, aid char, pc char, type integer, state integer, downloaded integer, save_path char, down_size char, size char, play_time integer, name char, percent char, finish_date char, folder integer, byfrom integer, chatGroupId char, gid char, fid char, sch_id char, sch_type integer, uid char)");

        paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS download_folder_info(_id integer PRIMARY KEY AUTOINCREMENT, task_pc char, name char, size char, pc char, fid char, folder char, download_dir char, local_name char, state integer, uid char)");

        paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS upload_list_info(_id integer PRIMARY KEY AUTOINCREMENT, aid char, finishedPersent char, cid char, uid char, isbackup char, finishedTime char, fileSize char, filePlayTime integer, isFinished char, isSingleTask char, sha1 char, path char, pickcode char, state char, message char, chatGroupId char, target char)");

        paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS topic(_id integer PRIMARY KEY autoincrement, t_id char,user_id char, g_id CHAR)");
        MethodBeat.o(91929);
    }

    /**
     * Any version change drops all five tables and does not recreate them here; stored rows are
     * lost, and the tables come back only through the DAO constructors' CREATE IF NOT EXISTS
     * statements.
     */
    @Override
    public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
        MethodBeat.i(91930);
        paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS download_info");
        paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS download_list_info");
        paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS download_folder_info");
        paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS upload_list_info");
        paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS topic");
        MethodBeat.o(91930);
    }

    /**
     * Runs raw SQL on the shared instance, not this, with no bound arguments; callers must pass
     * complete statements.
     */
    public synchronized void execSql(String paramString) {
        MethodBeat.i(91931);
        instance.getWritableDatabase().execSQL(paramString);
        MethodBeat.o(91931);
    }
}
