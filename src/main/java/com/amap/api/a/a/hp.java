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
 * write opens the handle in b, then closes it and clears b before returning.
 */
public class hp {
    private hs a;
    private ho c;
    private SQLiteDatabase b;
    /**
     * One config per class. It is created on first request and reused after that, and it is
     * guarded by the static synchronized a(Class).
     */
    private static Map<Class<? extends ho>, ho> d;

    static {
        MethodBeat.i(5293);
        d = new HashMap<>();
        MethodBeat.o(5293);
    }

    /**
     * Creates the config with its no-arg constructor only the first time. If newInstance throws,
     * the exception propagates and nothing is cached.
     */
    public static synchronized ho a(Class<? extends ho> c) throws IllegalAccessException, InstantiationException {
        MethodBeat.i(5272);
        if (d.get(c) == null) {
            d.put(c, c.newInstance());
        }
        MethodBeat.o(5272);
        return d.get(c);
    }


    public hp(Context context, ho dbConfig) {
        MethodBeat.i(5273);
        try {
            // A failure here is only printed and leaves the helper null. Later opens then throw
            // inside a(boolean) or b(boolean), where it is caught, so each operation returns
            // without effect.
            a = new hs(context.getApplicationContext(), dbConfig.b(), null, dbConfig.c(), dbConfig);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        this.c = dbConfig;
        MethodBeat.o(5273);
    }

    /**
     * Builds a where clause of the form key = 'value' joined with and.
     */
    public static String a(Map<String, String> wheres) {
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
    public <T> void a(String whereClause, Class<T> cls) {
        MethodBeat.i(5275);
        // Returns without effect when the class has no Table annotation.
        synchronized (c) {
            Table table = b(cls);
            String tableName = a(table);
            if (TextUtils.isEmpty(tableName)) {
                MethodBeat.o(5275);
                return;
            }

            // Deleting needs a writable handle, and b(false) reopens a read-only one.
            b = b(false);
            if (b == null) {
                MethodBeat.o(5275);
                return;
            }
            try {
                b.delete(tableName, whereClause, null);
            } catch (Throwable e) {
                hh.a(e, "dbs", "dld");
            } finally {
                if (b != null) {
                    b.close();
                    b = null;
                }
            }

        }
        MethodBeat.o(5275);
    }


    /**
     * Updates the rows matching the where clause with the column values of the object.
     */
    public <T> void a(String where, Object updateObject, boolean isDebug) {
        MethodBeat.i(5276);
        synchronized (c) {
            if (updateObject == null) {
                MethodBeat.o(5276);
                return;
            }
            Table table = b(updateObject.getClass());
            String tableName = a(table);
            if (TextUtils.isEmpty(tableName)) {
                MethodBeat.o(5276);
                return;
            }

            ContentValues contentValues = a(updateObject, table);
            if (contentValues == null) {
                MethodBeat.o(5276);
                return;
            }

            b = b(isDebug);
            if (b == null) {
                MethodBeat.o(5276);
                return;
            }
            try {
                b.update(tableName, contentValues, where, null);
            } catch (Throwable e) {
                if (!isDebug) {
                    hh.a(e, "dbs", "udd");
                } else {
                    e.printStackTrace();
                }
            } finally {
                if (b != null) {
                    b.close();
                    b = null;
                }
            }
            MethodBeat.o(5276);
        }
    }

    public <T> void a(String whereClause,Object updateObject) {
        MethodBeat.i(5277);
        a(whereClause, updateObject, false);
        MethodBeat.o(5277);
    }

    /**
     * Updates the matching rows, or inserts the object when none match.
     */
    public void a(Object u, String uWhere) {
        MethodBeat.i(5278);
        synchronized (c) {
            List l = b(uWhere, u.getClass());
            if (l == null || l.size() == 0) {
                a(u);
            } else {
                a(uWhere, u);
            }
            MethodBeat.o(5278);
        }
    }

    public <T> void a(T entry) {
        MethodBeat.i(5279);
        a(entry, false);
        MethodBeat.o(5279);
    }

    public <T> void a(T entry, boolean isDebugModel) {
        MethodBeat.i(5280);
        synchronized (c) {
            b = b(isDebugModel);
            if (b == null) {
                MethodBeat.o(5280);
                return;
            }
            try {
                a(b, entry);
            } catch (Throwable e) {
                hh.a(e, "dbs", "itd");
            } finally {
                if (b != null) {
                    b.close();
                    b = null;
                }
            }
        }
        MethodBeat.o(5280);
    }

    /**
     * Writes one row on the caller's handle and leaves it open, because the callers own opening
     * and closing it.
     */
    private <T> void a(SQLiteDatabase db, T entry) {
        MethodBeat.i(5281);
        Table table = b(entry.getClass());
        String tableName = a(table);
        if (TextUtils.isEmpty(tableName)) {
            MethodBeat.o(5281);
            return;
        }

        if (entry == null || db == null) {
            MethodBeat.o(5281);
            return;
        }

        ContentValues cv = a(entry, table);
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
    public <T> void a(List<T> entries) {
        MethodBeat.i(5282);
        synchronized (c) {
            if (entries == null || entries.size() == 0) {
                MethodBeat.o(5282);
                return;
            }

            b = b(false);
            if (b == null) {
                MethodBeat.o(5282);
                return;
            }
            try {
                b.beginTransaction();
                for (T entry : entries) {
                    a(b, entry);
                }
                b.setTransactionSuccessful();
            } catch (Throwable e) {
                hh.a(e, "dbs", "ild");
            } finally {
                // endTransaction and close each have their own try, so a failure in the first
                // still closes the handle.
                try {
                    if (b.inTransaction()) {
                        b.endTransaction();
                    }
                } catch (Throwable e) {
                    hh.a(e, "dbs", "ild");
                }
                try {
                    b.close();
                    b = null;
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
    public <T> List<T> a(String whereClause, Class<T> cls, boolean isDebug) {
        MethodBeat.i(5283);
        List<T> res = new ArrayList<>();
        synchronized (c) {
            Table table = b(cls);
            String tableName = a(table);
            // An already open handle is reused instead of opening a readable one.
            if (b == null) {
                b = a(isDebug);
            }

            if (b == null || TextUtils.isEmpty(tableName) || whereClause == null) {
                MethodBeat.o(5283);
                return res;
            }
            // This local c shadows the config field, but the lock above still holds the config.
            Cursor c = null;
            try {
                c = b.query(tableName, null, whereClause, null, null, null, null);
                if (c != null) {
                    while (c.moveToNext()) {

                        res.add(a(c, cls, table));

                    }
                } else {
                    b.close();
                    b = null;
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
                    if (b != null) {
                        b.close();
                        b = null;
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

    public <T> List<T> b(String whereClause, Class<T> cls) {
        MethodBeat.i(5284);
        List<T> list = a(whereClause, cls, false);
        MethodBeat.o(5284);
        return list;
    }

    /**
     * The class needs a no-arg constructor, which may be private. Each column is found by its Column
     * name. A type code outside 1 to 7 leaves the field at its default.
     */
    private <T> T a(Cursor cursor, Class<T> clazz, Table table)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        MethodBeat.i(5285);
        Field[] fields = a(clazz, table.useSuperclassFields());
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
    private void a(Object entry, Field field, ContentValues cv) {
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
    private ContentValues a(Object entry, Table table) {
        MethodBeat.i(5287);
        ContentValues cv = new ContentValues();
        Field[] fields = a(entry.getClass(), table.useSuperclassFields());
        for (Field field : fields) {
            field.setAccessible(true);
            a(entry, field, cv);
        }
        MethodBeat.o(5287);
        return cv;
    }

    private Field[] a(Class<?> cls, boolean includeParent) {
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
     * Opens a readable handle only when none is held. On failure b keeps its old value, which may
     * be null.
     */
    private SQLiteDatabase a(boolean isDebug) {
        MethodBeat.i(5289);
        try {
            if (b == null) {
                b = a.getReadableDatabase();
            }
        } catch (Throwable e) {
            if (!isDebug) {
                hh.a(e, "dbs", "grd");
            } else {
                e.printStackTrace();
            }

        }
        SQLiteDatabase sQLiteDatabase = b;
        MethodBeat.o(5289);
        return sQLiteDatabase;
    }

    /**
     * A missing or read-only handle is replaced by a writable one, and the read-only one is closed
     * first. A writable handle already held is reused. Failures are reported whether or not debug
     * is set.
     */
    private SQLiteDatabase b(boolean debug) {
        MethodBeat.i(5290);
        try {
            if (b == null || b.isReadOnly()) {
                if (b != null) {
                    b.close();
                }
                b = a.getWritableDatabase();
            }
        } catch (Throwable e) {
            hh.a(e, "dbs", "gwd");
        }
        SQLiteDatabase sQLiteDatabase = b;
        MethodBeat.o(5290);
        return sQLiteDatabase;
    }

    private <T> String a(Table table) {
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
    private <T> Table b(Class<T> cls) {
        MethodBeat.i(5292);
        Annotation t = cls.getAnnotation(Table.class);
        if (!a(t)) {
            MethodBeat.o(5292);
            return null;
        }
        MethodBeat.o(5292);
        return (Table) t;
    }

    private boolean a(Annotation a) {
        return a != null;
    }
}
