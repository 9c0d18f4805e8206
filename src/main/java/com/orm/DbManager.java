package com.orm;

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

public final class DbManager {
    private SQLiteDatabase database;
    private DbOpenHelper helper;
    private DbSchema config;
    /**
     * One schema object per schema class, created on first request in getInstance under the class
     * lock.
     */
    private static Map<Class<? extends DbSchema>, DbSchema> instances;

    static {
        MethodBeat.i(1742);
        instances = new HashMap<>();
        MethodBeat.o(1742);
    }

    private static ContentValues toContentValues(Object obj,
                                                 Table tableObj) {
        MethodBeat.i(1736);
        ContentValues values = new ContentValues();
        Field[] fields =
                getFields(obj.getClass(), tableObj.includeSuperclass());
        for (Field field : fields) {
            field.setAccessible(true);
            Column column =
                    (Column) field.getAnnotation(Column.class);
            if (column != null) {
                try {
                    // column types: 1 short, 2 int, 3 float, 4 double, 5 long, 6 string, 7 blob
                    int type = column.columnType();
                    switch (type) {
                        case 1:
                            values.put(column.columnName(),
                                    field.getShort(obj));
                            break;
                        case 2:
                            values.put(column.columnName(),
                                    field.getInt(obj));
                            break;
                        case 3:
                            values.put(column.columnName(),
                                    field.getFloat(obj));
                            break;
                        case 4:
                            values.put(column.columnName(),
                                    field.getDouble(obj));
                            break;

                        case 5:
                            values.put(column.columnName(),
                                    field.getLong(obj));
                            break;

                        case 6:
                            values.put(column.columnName(),
                                    (String) field.get(obj));
                            break;
                        case 7:
                            values.put(column.columnName(),
                                    (byte[]) field.get(obj));
                            break;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        }
        MethodBeat.o(1736);
        return values;
    }

    /**
     * The schema class needs an accessible no-arg constructor. If creation throws, the exception
     * reaches the caller and nothing is cached.
     */
    public static synchronized DbSchema getInstance(Class<? extends DbSchema> c)
            throws IllegalAccessException,
            InstantiationException {
        MethodBeat.i(1728);
        if (instances.get(c) == null) {
            instances.put(c, c.newInstance());
        }
        DbSchema schema = instances.get(c);
        MethodBeat.o(1728);

        return schema;
    }

    /**
     * Failures are logged, not thrown, so callers must null-check the result and skip the write
     * when it is null.
     */
    private SQLiteDatabase getWritableDb() {
        MethodBeat.i(1739);
        try {
            // A handle opened read-only by a query cannot write, so it is closed and replaced.
            if (database == null || database.isReadOnly()) {
                if (database != null) {
                    database.close();
                }
                database = helper.getWritableDatabase();
            }

        } catch (Throwable e) {

            DbLogger.log(e, "dbs", "gwd");

        }
        MethodBeat.o(1739);
        return database;
    }

    /**
     * When closeControl is true, failures are only printed, not sent to DbLogger; query passes its
     * forceReturn flag here. An existing handle is reused even if it is writable.
     */
    private SQLiteDatabase getReadableDb(boolean closeControl) {
        MethodBeat.i(1738);
        try {
            if (database == null) {
                database = helper.getReadableDatabase();
            }
        } catch (Throwable e) {
            if (!closeControl) {
                DbLogger.log(e, "dbs", "grd");
            } else {
                e.printStackTrace();
            }
        }
        MethodBeat.o(1738);

        return database;
    }

    // with includeSuperclass, only the superclass's declared fields are used
    private static Field[] getFields(Class<?> c,
                                     boolean includeSuperclass) {
        MethodBeat.i(1737);
        Field[] fields = null;
        if (c != null) {
            if (includeSuperclass) {
                fields = c.getSuperclass().getDeclaredFields();
            } else {
                fields = c.getDeclaredFields();
            }
        }
        MethodBeat.o(1737);
        return fields;
    }

    private static <T> T
    cursorToObject(Cursor cursor, Class<T> c, Table tableObj)
            throws IllegalAccessException,
            InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        MethodBeat.i(1735);
        Field[] fields =
                getFields(c, tableObj.includeSuperclass());
        Constructor<T> con =
                c.getDeclaredConstructor();
        con.setAccessible(true);
        T obj = con.newInstance();
        for (Field field : fields) {
            field.setAccessible(true);
            Column column =
                    field.getAnnotation(Column.class);
            if (column != null) {
                int type = column.columnType();
                // This is -1 when the name is not a column of the result, so each columnName must
                // match a column in the table.
                int columnIndex =
                        cursor.getColumnIndex(column.columnName());
                switch (type) {
                    case 1:
                        field.set(obj, cursor.getShort(columnIndex));
                        break;
                    case 2:
                        field.set(obj, cursor.getInt(columnIndex));
                        break;
                    case 3:
                        field.set(obj, cursor.getFloat(columnIndex));
                        break;
                    case 4:
                        field.set(obj, cursor.getDouble(columnIndex));
                        break;
                    case 5:
                        field.set(obj, cursor.getLong(columnIndex));
                        break;
                    case 6:
                        field.set(obj, cursor.getString(columnIndex));
                        break;
                    case 7:
                        field.set(obj, cursor.getBlob(columnIndex));
                        break;
                }
            }
        }
        MethodBeat.o(1735);
        return obj;
    }

    private static <T> Table getTableAnnotation(Class<T> c) {
        MethodBeat.i(1741);
        Annotation annotation =
                c.getAnnotation(Table.class);
        boolean annotationPresent =
                annotation == null ? false : true;
        MethodBeat.o(1741);
        return annotationPresent ? (Table) annotation : null;
    }

    private static <T> String getTableName(Table tableObj) {
        MethodBeat.i(1740);
        String tableName =
                tableObj == null ? null : tableObj.tableName();
        MethodBeat.o(1740);
        return tableName;
    }

    /**
     * Uses the application context so an Activity context is not kept. If the helper cannot be
     * built, later opens fail inside their try blocks and every operation does nothing.
     */
    public DbManager(Context context, DbSchema config) {
        MethodBeat.i(1729);
        try {
            helper = new DbOpenHelper(
                    context.getApplicationContext(), config.getDatabaseName(),
                    config);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        this.config = config;
        MethodBeat.o(1729);
    }

    /**
     * Produces, for example, {name: O'Neil, age: 3} as name = 'O''Neil' and age = '3', in the
     * map's iteration order. Keys go in unquoted, a null value becomes 'null', and an empty map
     * gives an empty string.
     */
    public static String
    buildWhere(Map<String, String> arg) {
        MethodBeat.i(1730);
        StringBuilder bui = new StringBuilder();
        boolean first = true;
        for (String key : arg.keySet()) {
            // single quotes in values are doubled so they stay inside the literal
            String value = String.valueOf(arg.get(key)).replace("'", "''");
            if (first) {
                first = false;
                bui.append(key);
                bui.append(" = \'");
                bui.append(value);
                bui.append("\'");
            } else {
                bui.append(" and ");
                bui.append(key);
                bui.append(" = \'");
                bui.append(value);
                bui.append("\'");
            }
        }
        String sql = bui.toString();
        MethodBeat.o(1730);
        return sql;
    }

    public final <T> void update(String where, Object obj) {
        MethodBeat.i(1731);
        // Locks on the schema object, so managers sharing one schema instance also serialize their
        // use of the connection.
        synchronized (this.config) {
            if (obj == null) {
                MethodBeat.o(1731);
                return;
            }
            Table tableObj =
                    getTableAnnotation(obj.getClass());
            String tableName =
                    getTableName(tableObj);
            if (!TextUtils.isEmpty(tableName)) {
                ContentValues values =
                        toContentValues(obj, tableObj);
                database = getWritableDb();
                if (database == null) {
                    MethodBeat.o(1731);
                    return;
                }
                try {
                    database.update(tableName, values, where,
                            null);
                } catch (Throwable e) {
                    DbLogger.log(e, "dbs", "udd");
                } finally {
                    if (database != null) {
                        database.close();
                        database = null;
                    }
                }
                MethodBeat.o(1731);
                return;
            } else {
                MethodBeat.o(1731);
                return;
            }
        }
    }

    /**
     * The check and the write share one lock, and the inner calls re-enter it, so no other caller
     * on this schema can write in between. A failed query returns an empty list, so this then
     * inserts. t must be non-null.
     */
    public final void upsert(Object t, String where) {
        MethodBeat.i(1732);
        synchronized (this.config) {
            if (query(where, t.getClass(),
                    false).size() == 0) {
                insert(t);
            } else {
                update(where, t);
            }
        }
        MethodBeat.o(1732);
    }

    /**
     * A null t fails at getClass inside the try and is logged rather than thrown.
     */
    public final <T> void insert(T t) {
        MethodBeat.i(1733);
        synchronized (this.config) {
            database = getWritableDb();
            if (database == null) {
                MethodBeat.o(1733);
                return;
            }
            try {
                SQLiteDatabase db = database;
                Table tableObj =
                        getTableAnnotation(t.getClass());
                String tableName = getTableName(tableObj);
                if (!TextUtils.isEmpty(tableName) && t != null
                        && db != null) {
                    db.insert(tableName, null,
                            toContentValues(t, tableObj));
                }
            } catch (Throwable e) {
                DbLogger.log(e, "dbs", "itd");
            } finally {
                if (database != null) {
                    database.close();
                    database = null;
                }

            }
        }
        MethodBeat.o(1733);
    }

    public final <T> List<T> query(String where,
                                   Class<T> c, boolean forceReturn) {
        MethodBeat.i(1734);
        synchronized (this.config) {
            List<T> result = new ArrayList<>();
            Table tableObj = getTableAnnotation(c);
            String tableName = getTableName(tableObj);
            if (database == null) {
                database =
                        getReadableDb(forceReturn);
            }
            if (database == null || TextUtils.isEmpty(tableName) || where == null) {
                MethodBeat.o(1734);
                return result;
            } else {
                Cursor cursor = null;
                try {
                    cursor = database.query(tableName, null, where, null,
                            null, null, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            result.add(
                                    cursorToObject(cursor, c, tableObj));
                        }
                    } else {
                        database.close();
                        database = null;
                    }
                } catch (Throwable e) {
                    if (!forceReturn) {
                        DbLogger.log(e, "dbs", "sld");
                    }
                } finally {
                    // The cursor close has its own try, so the database is still closed if closing
                    // the cursor throws.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable e) {
                            if (!forceReturn) {
                                DbLogger.log(e, "dbs", "sld");
                            }
                        }
                    }

                    try {
                        if (database != null) {
                            database.close();
                            database = null;
                        }
                    } catch (Throwable e) {
                        if (!forceReturn) {
                            DbLogger.log(e, "dbs", "sld");
                        }
                    }
                }
                MethodBeat.o(1734);
                return result;
            }
        }
    }
}
