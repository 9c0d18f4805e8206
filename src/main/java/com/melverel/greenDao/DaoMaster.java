package com.melverel.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import com.tencent.matrix.trace.core.MethodBeat;

public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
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

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name,
                SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only when the database file is first created; a change to SCHEMA_VERSION is not
            // handled by this class.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in the library's own database type and delegates to the
        // other constructor.
        this(new StandardDatabase(db));
        MethodBeat.i(33856);
        MethodBeat.o(33856);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        MethodBeat.i(33857);
        // Each DAO class is registered here so that newSession can build a DAO for it; a DAO left
        // out of this list has no table access through the session.
        registerDaoClass(BaseMessageDao.class);
        registerDaoClass(DraftDao.class);
        registerDaoClass(MsgCardDao.class);
        registerDaoClass(MsgFileModelDao.class);
        registerDaoClass(MsgNoticeDao.class);
        registerDaoClass(MsgNoticeFileInfoDao.class);
        registerDaoClass(MsgPicDao.class);
        registerDaoClass(MsgSmileDao.class);
        registerDaoClass(MsgUploadFileDao.class);
        registerDaoClass(MsgVoiceDao.class);
        registerDaoClass(OfficeFileModelDao.class);
        registerDaoClass(SchInfoDao.class);
        registerDaoClass(YywFileModelDao.class);
        registerDaoClass(EmojiCustomItemDetailDao.class);
        registerDaoClass(EmojiIndicatorDao.class);
        registerDaoClass(HashMapEntityDao.class);
        MethodBeat.o(33857);
    }

    public DaoSession newSession() {
        MethodBeat.i(33858);
        DaoSession daoSession = new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
        MethodBeat.o(33858);
        return daoSession;
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
