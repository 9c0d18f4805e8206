package com.amap.api.a.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps annotated classes to SQLite rows by reflection. Public operations lock on the config given
 * to the constructor, so instances built with the same config never run at the same time. Each
 * write opens the handle in database, then closes it and clears database before
 * returning.
 */
public class DatabaseDao {
    private DatabaseOpenHelper openHelper;
    private ho config;
    private SQLiteDatabase database;
    /**
     * One config per class. It is created on first request and reused after that, and it is
     * guarded by the static synchronized getInstance(Class).
     */
    private static Map<Class<? extends ho>, ho> configs;

    static {
        MethodBeat.i(5293);
        configs = new HashMap<>();
        MethodBeat.o(5293);
    }

    /**
     * Creates the config with its no-arg constructor only the first time. If newInstance throws,
     * the exception propagates and nothing is cached.
     */
    public static synchronized ho getInstance(Class<? extends ho> c) throws IllegalAccessException, InstantiationException {
        MethodBeat.i(5272);
        if (configs.get(c) == null) {
            configs.put(c, c.newInstance());
        }
        MethodBeat.o(5272);
        return configs.get(c);
    }


    public DatabaseDao(Context context, ho dbConfig) {
        MethodBeat.i(5273);
        try {
            // A failure here is only printed and leaves the helper null. Later opens then throw
            // inside openReadableDatabase(boolean) or openWritableDatabase(boolean), where it is
            // caught, so each operation returns without effect.
            openHelper = new DatabaseOpenHelper(context.getApplicationContext(), dbConfig.b(), null, dbConfig.c(), dbConfig);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        this.config = dbConfig;
        MethodBeat.o(5273);
    }

    /**
     * Builds a where clause of the form key = 'value' joined with and.
     */
    public static String buildWhereClause(Map<String, String> wheres) {
        MethodBeat.i(5274);
        if (wheres == null) {
            MethodBeat.o(5274);
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean isStart = true;
        for (String key : wheres.keySet()) {
            if (isStart) {
                isStart = false;
                sb.append(key).append(" = '").append(String.valueOf(wheres.get(key)).replace("'", "''")).append("'");
            } else {
                sb.append(" and ").append(key).append(" = '").append(String.valueOf(wheres.get(key)).replace("'", "''")).append("'");
            }
        }
        String sql = sb.toString();
        MethodBeat.o(5274);
        return sql;
    }


    /**
     * Deletes the rows matching the where clause from the table of the given class.
     */
    public <T> void delete(String whereClause, Class<T> cls) {
        MethodBeat.i(5275);
        // Returns without effect when the class has no Table annotation.
        synchronized (config) {
            Table table = getTable(cls);
            String tableName = getTableName(table);
            if (TextUtils.isEmpty(tableName)) {
                MethodBeat.o(5275);
                return;
            }

            // Deleting needs a writable handle, and openWritableDatabase(false) reopens a
            // read-only one.
            database = openWritableDatabase(false);
            if (database == null) {
                MethodBeat.o(5275);
                return;
            }
            try {
                database.delete(tableName, whereClause, null);
            } catch (Throwable e) {
                hh.a(e, "dbs", "dld");
            } finally {
                if (database != null) {
                    database.close();
                    database = null;
                }
            }

        }
        MethodBeat.o(5275);
    }


    /**
     * Updates the rows matching the where clause with the column values of the object.
     */
    public <T> void update(String where, Object updateObject, boolean isDebug) {
        MethodBeat.i(5276);
        synchronized (config) {
            if (updateObject == null) {
                MethodBeat.o(5276);
                return;
            }
            Table table = getTable(updateObject.getClass());
            String tableName = getTableName(table);
            if (TextUtils.isEmpty(tableName)) {
                MethodBeat.o(5276);
                return;
            }

            ContentValues contentValues = toContentValues(updateObject, table);
            if (contentValues == null) {
                MethodBeat.o(5276);
                return;
            }

            database = openWritableDatabase(isDebug);
            if (database == null) {
                MethodBeat.o(5276);
                return;
            }
            try {
                database.update(tableName, contentValues, where, null);
            } catch (Throwable e) {
                if (!isDebug) {
                    hh.a(e, "dbs", "udd");
                } else {
                    e.printStackTrace();
                }
            } finally {
                if (database != null) {
                    database.close();
                    database = null;
                }
            }
            MethodBeat.o(5276);
        }
    }

    public <T> void update(String whereClause,Object updateObject) {
        MethodBeat.i(5277);
        update(whereClause, updateObject, false);
        MethodBeat.o(5277);
    }

    /**
     * Updates the matching rows, or inserts the object when none match.
     */
    public void insertOrUpdate(Object u, String uWhere) {
        MethodBeat.i(5278);
        synchronized (config) {
            List l = query(uWhere, u.getClass());
            if (l == null || l.size() == 0) {
                insert(u);
            } else {
                update(uWhere, u);
            }
            MethodBeat.o(5278);
        }
    }

    public <T> void insert(T entry) {
        MethodBeat.i(5279);
        insert(entry, false);
        MethodBeat.o(5279);
    }

    public <T> void insert(T entry, boolean isDebugModel) {
        MethodBeat.i(5280);
        synchronized (config) {
            database = openWritableDatabase(isDebugModel);
            if (database == null) {
                MethodBeat.o(5280);
                return;
            }
            try {
                insertRow(database, entry);
            } catch (Throwable e) {
                hh.a(e, "dbs", "itd");
            } finally {
                if (database != null) {
                    database.close();
                    database = null;
                }
            }
        }
        MethodBeat.o(5280);
    }

    /**
     * Writes one row on the caller's handle and leaves it open, because the callers own opening
     * and closing it.
     */
    private <T> void insertRow(SQLiteDatabase db, T entry) {
        MethodBeat.i(5281);
        Table table = getTable(entry.getClass());
        String tableName = getTableName(table);
        if (TextUtils.isEmpty(tableName)) {
            MethodBeat.o(5281);
            return;
        }

        if (entry == null || db == null) {
            MethodBeat.o(5281);
            return;
        }

        ContentValues cv = toContentValues(entry, table);
        if (cv == null) {
            MethodBeat.o(5281);
            return;
        }

        db.insert(tableName, null, cv);
        MethodBeat.o(5281);
    }

    /**
     * Inserts all entries in one transaction.
     */
    public <T> void insertAll(List<T> entries) {
        MethodBeat.i(5282);
        synchronized (config) {
            if (entries == null || entries.size() == 0) {
                MethodBeat.o(5282);
                return;
            }

            database = openWritableDatabase(false);
            if (database == null) {
                MethodBeat.o(5282);
                return;
            }
            try {
                database.beginTransaction();
                for (T entry : entries) {
                    insertRow(database, entry);
                }
                database.setTransactionSuccessful();
            } catch (Throwable e) {
                hh.a(e, "dbs", "ild");
            } finally {
                // endTransaction and close each have their own try, so a failure in the first
                // still closes the handle.
                try {
                    if (database.inTransaction()) {
                        database.endTransaction();
                    }
                } catch (Throwable e) {
                    hh.a(e, "dbs", "ild");
                }
                try {
                    database.close();
                    database = null;
                } catch (Throwable e) {
                    hh.a(e, "dbs", "ild");
                }
                MethodBeat.o(5282);
            }
        }
    }

    /**
     * Reads the rows matching the where clause into new instances of the given class.
     */
    public <T> List<T> query(String whereClause, Class<T> cls, boolean isDebug) {
        MethodBeat.i(5283);
        List<T> res = new ArrayList<>();
        synchronized (config) {
            Table table = getTable(cls);
            String tableName = getTableName(table);
            // An already open handle is reused instead of opening a readable one.
            if (database == null) {
                database = openReadableDatabase(isDebug);
            }

            if (database == null || TextUtils.isEmpty(tableName) || whereClause == null) {
                MethodBeat.o(5283);
                return res;
            }
            Cursor c = null;
            try {
                c = database.query(tableName, null, whereClause, null, null, null, null);
                if (c != null) {
                    while (c.moveToNext()) {

                        res.add(readRow(c, cls, table));

                    }
                } else {
                    database.close();
                    database = null;
                }
            } catch (Throwable e) {
                if (!isDebug) {
                    hh.a(e, "dbs", "sld");
                }
            } finally {
                if (c != null) {
                    try {
                        c.close();
                    } catch (Throwable e) {
                        if (!isDebug) {
                            hh.a(e, "dbs", "sld");
                        }
                    }
                }
                try {
                    if (database != null) {
                        database.close();
                        database = null;
                    }
                } catch (Throwable e) {
                    if (!isDebug) {
                        hh.a(e, "dbs", "sld");
                    }
                }

            }
        }
        MethodBeat.o(5283);
        return res;
    }

    public <T> List<T> query(String whereClause, Class<T> cls) {
        MethodBeat.i(5284);
        List<T> list = query(whereClause, cls, false);
        MethodBeat.o(5284);
        return list;
    }

    /**
     * The class needs a no-arg constructor, which may be private. Each column is found by its Column
     * name. A type code outside 1 to 7 leaves the field at its default.
     */
    private <T> T readRow(Cursor cursor, Class<T> clazz, Table table)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        MethodBeat.i(5285);
        Field[] fields = getFields(clazz, table.useSuperclassFields());
        T e = null;

        Constructor<T> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        e = constructor.newInstance();

        for (Field field : fields) {
            field.setAccessible(true);
            Column c = field.getAnnotation(Column.class);
            if (c == null) {
                continue;
            }
            int type = c.type();

            int columnIndex = cursor.getColumnIndex(c.name());
            switch (type) {
                case 1:
                    field.set(e, cursor.getShort(columnIndex));
                    break;
                case 2:
                    field.set(e, cursor.getInt(columnIndex));
                    break;
                case 3:
                    field.set(e, cursor.getFloat(columnIndex));
                    break;
                case 4:
                    field.set(e, cursor.getDouble(columnIndex));
                    break;
                case 5:
                    field.set(e, cursor.getLong(columnIndex));
                    break;
                case 6:
                    field.set(e, cursor.getString(columnIndex));
                    break;
                case 7:
                    field.set(e, cursor.getBlob(columnIndex));
                    break;
            }
        }
        MethodBeat.o(5285);
        return e;
    }

    /**
     * The type code picks the getter: 1 short, 2 int, 3 float, 4 double, 5 long, 6 String, 7
     * byte[]. Fields without Column, and unknown codes, add nothing.
     */
    private void putField(Object entry, Field field, ContentValues cv) {
        MethodBeat.i(5286);
        Column c = field.getAnnotation(Column.class);
        if (c == null) {
            MethodBeat.o(5286);
            return;
        }

        int type = c.type();
        switch (type) {
            case 1:
                try {
                    short value1 = field.getShort(entry);
                    cv.put(c.name(), Short.valueOf(value1));

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    int value2 = field.getInt(entry);
                    cv.put(c.name(), Integer.valueOf(value2));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    float value3 = field.getFloat(entry);
                    cv.put(c.name(), Float.valueOf(value3));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    double value4 = field.getDouble(entry);
                    cv.put(c.name(), Double.valueOf(value4));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    long value5 = field.getLong(entry);
                    cv.put(c.name(), Long.valueOf(value5));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    String value6 = (String) field.get(entry);
                    cv.put(c.name(), value6);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    byte[] value7 = (byte[]) field.get(entry);
                    cv.put(c.name(), value7);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
        }
        MethodBeat.o(5286);
    }

    /**
     * Always returns a non-null ContentValues, which is empty when no field carries Column.
     */
    private ContentValues toContentValues(Object entry, Table table) {
        MethodBeat.i(5287);
        ContentValues cv = new ContentValues();
        Field[] fields = getFields(entry.getClass(), table.useSuperclassFields());
        for (Field field : fields) {
            field.setAccessible(true);
            putField(entry, field, cv);
        }
        MethodBeat.o(5287);
        return cv;
    }

    private Field[] getFields(Class<?> cls, boolean includeParent) {
        MethodBeat.i(5288);
        if (cls == null) {
            MethodBeat.o(5288);
            return null;
        }

        if (includeParent) {
            Field[] pf = cls.getSuperclass().getDeclaredFields();
            MethodBeat.o(5288);
            return pf;
        } else {
            Field[] f = cls.getDeclaredFields();
            MethodBeat.o(5288);
            return f;
        }
    }

    /**
     * Opens a readable handle only when none is held. On failure database keeps its old value, which may
     * be null.
     */
    private SQLiteDatabase openReadableDatabase(boolean isDebug) {
        MethodBeat.i(5289);
        try {
            if (database == null) {
                database = openHelper.getReadableDatabase();
            }
        } catch (Throwable e) {
            if (!isDebug) {
                hh.a(e, "dbs", "grd");
            } else {
                e.printStackTrace();
            }

        }
        SQLiteDatabase sQLiteDatabase = database;
        MethodBeat.o(5289);
        return sQLiteDatabase;
    }

    /**
     * A missing or read-only handle is replaced by a writable one, and the read-only one is closed
     * first. A writable handle already held is reused. Failures are reported whether or not debug
     * is set.
     */
    private SQLiteDatabase openWritableDatabase(boolean debug) {
        MethodBeat.i(5290);
        try {
            if (database == null || database.isReadOnly()) {
                if (database != null) {
                    database.close();
                }
                database = openHelper.getWritableDatabase();
            }
        } catch (Throwable e) {
            hh.a(e, "dbs", "gwd");
        }
        SQLiteDatabase sQLiteDatabase = database;
        MethodBeat.o(5290);
        return sQLiteDatabase;
    }

    private <T> String getTableName(Table table) {
        MethodBeat.i(5291);
        if (table == null) {
            MethodBeat.o(5291);
            return null;
        }
        String tableName = table.name();
        MethodBeat.o(5291);
        return tableName;
    }

    /**
     * A null result means the class is not mapped, and every caller then returns without effect.
     */
    private <T> Table getTable(Class<T> cls) {
        MethodBeat.i(5292);
        Annotation t = cls.getAnnotation(Table.class);
        if (!hasAnnotation(t)) {
            MethodBeat.o(5292);
            return null;
        }
        MethodBeat.o(5292);
        return (Table) t;
    }

    private boolean hasAnnotation(Annotation a) {
        return a != null;
    }
}
