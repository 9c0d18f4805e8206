/*
 * Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn.library.greendao), which no
 * registry serves. migrate(db, DAO classes...) keeps the rows of each DAO's table across a schema change:
 * the table is renamed to a temporary one, recreated by the DAO's static createTable(db, ifNotExists), the
 * columns that both versions share are copied back, and the temporary table is dropped.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {

    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tempTables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            if (!tableExists(db, table)) {
                tempTables.add(null);
                continue;
            }
            String temp = table + TEMP_SUFFIX;
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            tempTables.add(temp);
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            invokeStatic(daoClass, "createTable", db, false);
        }
        for (int i = 0; i < daoClasses.length; i++) {
            String temp = tempTables.get(i);
            if (temp == null) {
                continue;
            }
            DaoConfig config = new DaoConfig(db, daoClasses[i]);
            List<String> oldColumns = columnsOf(db, temp);
            List<String> shared = new ArrayList<>();
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    shared.add("\"" + column + "\"");
                }
            }
            if (!shared.isEmpty()) {
                String columns = String.join(",", shared);
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + columns + ") SELECT " + columns
                        + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            int index = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(index));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static void invokeStatic(Class<?> daoClass, String name, Database db, boolean flag) {
        try {
            Method method = daoClass.getDeclaredMethod(name, Database.class, boolean.class);
            method.setAccessible(true);
            method.invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot call " + daoClass.getName() + "." + name, e);
        }
    }
}
