package com.melverel.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;

public class DaoMaster extends org.a.a.b_2 {
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.a.a.a.a_2 db, boolean ifNotExists) {
        MethodBeat.i(33855);
        BaseMessageDao.createTable(db, ifNotExists);
        DraftDao.createTable(db, ifNotExists);
        MsgCardDao.createTable(db, ifNotExists);
        MsgFileModelDao.createTable(db, ifNotExists);
        MsgNoticeDao.createTable(db, ifNotExists);
        MsgNoticeFileInfoDao.createTable(db, ifNotExists);
        MsgPicDao.createTable(db, ifNotExists);
        MsgSmileDao.createTable(db, ifNotExists);
        MsgUploadFileDao.createTable(db, ifNotExists);
        MsgVoiceDao.createTable(db, ifNotExists);
        OfficeFileModelDao.createTable(db, ifNotExists);
        SchInfoDao.createTable(db, ifNotExists);
        YywFileModelDao.createTable(db, ifNotExists);
        EmojiCustomItemDetailDao.createTable(db, ifNotExists);
        EmojiIndicatorDao.createTable(db, ifNotExists);
        HashMapEntityDao.createTable(db, ifNotExists);
        MethodBeat.o(33855);
    }

    public static abstract class OpenHelper extends org.a.a.a.b_2 {
        public OpenHelper(Context context, String name,
                SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void a(org.a.a.a.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only when the database file is first created; a change to SCHEMA_VERSION is not
            // handled by this class.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in the library's own database type and delegates to the
        // other constructor.
        this(new org.a.a.a.d_2(db));
        MethodBeat.i(33856);
        MethodBeat.o(33856);
    }

    public DaoMaster(org.a.a.a.a_2 db) {
        super(db, SCHEMA_VERSION);
        MethodBeat.i(33857);
        // Each DAO class is registered here so that newSession can build a DAO for it; a DAO left
        // out of this list has no table access through the session.
        a(BaseMessageDao.class);
        a(DraftDao.class);
        a(MsgCardDao.class);
        a(MsgFileModelDao.class);
        a(MsgNoticeDao.class);
        a(MsgNoticeFileInfoDao.class);
        a(MsgPicDao.class);
        a(MsgSmileDao.class);
        a(MsgUploadFileDao.class);
        a(MsgVoiceDao.class);
        a(OfficeFileModelDao.class);
        a(SchInfoDao.class);
        a(YywFileModelDao.class);
        a(EmojiCustomItemDetailDao.class);
        a(EmojiIndicatorDao.class);
        a(HashMapEntityDao.class);
        MethodBeat.o(33857);
    }

    public DaoSession newSession() {
        MethodBeat.i(33858);
        DaoSession daoSession = new DaoSession(a, org.a.a.b.d_2.Session, c);
        MethodBeat.o(33858);
        return daoSession;
    }
}
