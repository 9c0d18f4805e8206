package com.melverel.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.tencent.matrix.trace.core.MethodBeat;

import org.greenrobot.greendao.database.Database;

public class DatabaseOpenHelper extends DaoMaster.OpenHelper {

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * On a version bump only these four DAOs' tables go through MigrationHelper; this method does
     * nothing to the other tables.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MethodBeat.i(33760);
        MigrationHelper.migrate(db, BaseMessageDao.class, EmojiIndicatorDao.class, EmojiCustomItemDetailDao.class,
                DraftDao.class);
        MethodBeat.o(33760);
    }
}
