package com.amap.api.services.database;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DatabaseDao {

    /**
     * One schema object per schema class, created on first request and then reused; its instance
     * also serves as the lock that serializes reads and writes in every DAO built from it.
     */
    private static Map<Class<? extends DatabaseSchema>, DatabaseSchema> instances = new HashMap();
    private DatabaseOpenHelper openHelper;
    private DatabaseSchema schema;
    private SQLiteDatabase database;

    /**
     * Synchronized so that two threads asking for the same class at once cannot create two schema
     * instances. The class needs an accessible no-argument constructor, or newInstance throws.
     */
    public static synchronized DatabaseSchema getInstance(Class<? extends DatabaseSchema> schemaClass) throws IllegalAccessException, InstantiationException {
        MethodBeat.i(8231);
        if(instances.get(schemaClass) == null)
            instances.put(schemaClass, (DatabaseSchema)schemaClass.newInstance());

        DatabaseSchema schema = (DatabaseSchema)instances.get(schemaClass);
        MethodBeat.o(8231);
        return schema;
    }

    public DatabaseDao(Context context, DatabaseSchema schema) {
        MethodBeat.i(8232);

        // A failure here is only printed, which leaves openHelper null; any later open attempt
        // then throws inside its own try and yields a null database, so calls become no-ops.
        try {
            this.openHelper = new DatabaseOpenHelper(context.getApplicationContext(), schema.getDatabaseName(), (SQLiteDatabase.CursorFactory)null, schema.getDatabaseVersion(), schema);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        this.schema = schema;
        MethodBeat.o(8232);
    }

    /**
     * Joins every entry as key = 'value' with " and ", following the map's iteration order. A null
     * map gives "", and an empty map also gives "". Keys are inserted as they are. A null value
     * becomes the text 'null', not SQL NULL. Example: {a=x'y} gives a = 'x''y'.
     */
    public static String buildWhereClause(Map<String, String> map) {
        MethodBeat.i(8233);
        if(map == null) {
            MethodBeat.o(8233);
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            boolean first = true;
            Iterator iterator = map.keySet().iterator();

            while(iterator.hasNext()) {
                String key = (String)iterator.next();
                // single quotes in values are doubled so they stay inside the SQL literal
                if(first) {
                    first = false;
                    builder.append(key).append(" = '").append(String.valueOf((String)map.get(key)).replace("'", "''")).append("'");
                } else {
                    builder.append(" and ").append(key).append(" = '").append(String.valueOf((String)map.get(key)).replace("'", "''")).append("'");
                }
            }

            String str = builder.toString();
            MethodBeat.o(8233);
            return str;
        }
    }

    /**
     * Writes every Column2 field of obj to the rows matching whereClause, with no bound arguments.
     * It returns quietly when obj is null, the class has no Table annotation, or the database
     * cannot be opened. The connection is always closed afterwards.
     */
    public <T> void update(String whereClause, Object obj, boolean abortWhenFail) {
        MethodBeat.i(8234);
        synchronized(this.schema) {
            if(obj == null) {
                MethodBeat.o(8234);
                return;
            }

            Class objClass = obj.getClass();
            Table table = this.getTable(objClass);
            String tableName = this.getTableName(table);
            if(TextUtils.isEmpty(tableName)) {
                MethodBeat.o(8234);
                return;
            }

            ContentValues values = this.toContentValues(obj, table);
            if(values == null) {
                MethodBeat.o(8234);
                return;
            }

            this.database = this.openWritableDatabase(abortWhenFail);
            if(this.database == null) {
                MethodBeat.o(8234);
                return;
            }

            try {
                this.database.update(tableName, values, whereClause, (String[])null);
            } catch (Throwable e) {
                // With abortWhenFail the error is only printed; otherwise it goes to
                // DbErrorReporter.
                if(!abortWhenFail) {
                    DbErrorReporter.report(e, "dbs", "udd");
                } else {
                    e.printStackTrace();
                }
            } finally {
                // The database is closed and cleared after each call so that the next operation
                // reopens it in the mode it needs.
                if(this.database != null) {
                    this.database.close();
                    this.database = null;
                }

            }
        }

        MethodBeat.o(8234);
    }

    public <T> void update(String whereClause, Object obj) {
        MethodBeat.i(8235);
        this.update(whereClause, obj, false);
        MethodBeat.o(8235);
    }

    public <T> void insert(T object) {
        MethodBeat.i(8236);
        this.insert(object, false);
        MethodBeat.o(8236);
    }

    /**
     * The database is opened, one row is inserted and it is closed again, all under the schema
     * lock. Unlike update, insert errors are reported whatever abortWhenFail is.
     */
    public <T> void insert(T object, boolean abortWhenFail) {
        MethodBeat.i(8237);
        synchronized(this.schema) {
            this.database = this.openWritableDatabase(abortWhenFail);
            if(this.database == null) {
                MethodBeat.o(8237);
                return;
            }

            try {
                this.insertRow(this.database, object);
            } catch (Throwable e) {
                DbErrorReporter.report(e, "dbs", "itd");
            } finally {
                if(this.database != null) {
                    this.database.close();
                    this.database = null;
                }

            }
        }

        MethodBeat.o(8237);
    }

    /**
     * obj.getClass() runs before the null check, so a null obj throws here; insert catches that
     * and reports it.
     */
    private <T> void insertRow(SQLiteDatabase database, T obj) {
        MethodBeat.i(8238);
        Class clazz = obj.getClass();
        Table table = this.getTable(clazz);
        String tableName = this.getTableName(table);
        if(TextUtils.isEmpty(tableName)) {
            MethodBeat.o(8238);
        } else if(obj != null && database != null) {
            ContentValues values = this.toContentValues(obj, table);
            if(values == null) {
                MethodBeat.o(8238);
            } else {
                database.insert(tableName, (String)null, values);
                MethodBeat.o(8238);
            }
        } else {
            MethodBeat.o(8238);
        }
    }

    /**
     * Returns every row matching whereClause, mapped onto new instances of clazz. The result is an
     * empty list, never null, when the table is unknown, whereClause is null, or the database
     * cannot be opened. With abortWhenFail, errors are swallowed without a report.
     */
    public <T> List<T> query(String whereClause, Class<T> clazz, boolean abortWhenFail) {
        MethodBeat.i(8239);
        synchronized(this.schema) {
            ArrayList list = new ArrayList();
            Table table = this.getTable(clazz);
            String tableName = this.getTableName(table);
            // Opens a readable connection only if none is held; a writable one left open is reused
            // as it is.
            if(this.database == null) {
                this.database = this.openReadableDatabase(abortWhenFail);
            }

            if(this.database != null && !TextUtils.isEmpty(tableName) && whereClause != null) {
                Cursor cursor = null;

                try {
                    cursor = this.database.query(tableName, (String[])null, whereClause, (String[])null, (String)null, (String)null, (String)null);
                    if(cursor != null) {
                        while(cursor.moveToNext()) {
                            Object row = this.readRow(cursor, clazz, table);
                            list.add(row);
                        }
                    } else {
                        this.database.close();
                        this.database = null;
                    }
                } catch (Throwable e) {
                    if(!abortWhenFail) {
                        DbErrorReporter.report(e, "dbs", "sld");
                    }
                } finally {
                    if(cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable e) {
                            if(!abortWhenFail) {
                                DbErrorReporter.report(e, "dbs", "sld");
                            }
                        }
                    }

                    try {
                        if(this.database != null) {
                            this.database.close();
                            this.database = null;
                        }
                    } catch (Throwable e) {
                        if(!abortWhenFail) {
                            DbErrorReporter.report(e, "dbs", "sld");
                        }
                    }

                }

                MethodBeat.o(8239);
                return list;
            } else {
                MethodBeat.o(8239);
                return list;
            }
        }
    }

    public <T> List<T> query(String whereClause, Class<T> clazz) {
        MethodBeat.i(8240);
        List list = this.query(whereClause, clazz, false);
        MethodBeat.o(8240);
        return list;
    }

    /**
     * clazz must have a no-argument constructor, which may be private. Fields without Column2 keep
     * their constructor defaults. A Column2 type outside 1 to 7 leaves the field untouched. If the
     * column is absent, getColumnIndex returns -1 and the cursor getter throws, which aborts the
     * whole query.
     */
    private <T> T readRow(Cursor cursor, Class<T> clazz, Table table) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        MethodBeat.i(8241);
        Field[] declaredFields = this.getFields(clazz, table.useSuperclassFields());
        Constructor con = clazz.getDeclaredConstructor(new Class[0]);
        con.setAccessible(true);
        Object obj = con.newInstance(new Object[0]);
        Field[] fieldsToRead = declaredFields;
        int fieldCount = declaredFields.length;

        for(int i = 0; i < fieldCount; ++i) {
            Field field = fieldsToRead[i];
            field.setAccessible(true);
            Annotation annotation = field.getAnnotation(Column2.class);
            if(annotation != null) {
                Column2 column = (Column2)annotation;
                int type = column.type();
                int index = cursor.getColumnIndex(column.name());
                switch(type) {
                    case 1:
                        field.set(obj, cursor.getShort(index));
                        break;
                    case 2:
                        field.set(obj, cursor.getInt(index));
                        break;
                    case 3:
                        field.set(obj, cursor.getFloat(index));
                        break;
                    case 4:
                        field.set(obj, cursor.getDouble(index));
                        break;
                    case 5:
                        field.set(obj, cursor.getLong(index));
                        break;
                    case 6:
                        field.set(obj, cursor.getString(index));
                        break;
                    case 7:
                        field.set(obj, cursor.getBlob(index));
                }
            }
        }

        MethodBeat.o(8241);
        return (T) obj;
    }

    /**
     * Maps the Column2 type code to the matching typed getter; the code must agree with the
     * field's Java type, otherwise the reflective getter throws IllegalArgumentException, which is
     * not caught here. Unknown codes add nothing.
     */
    private void putField(Object object, Field field, ContentValues values) {
        MethodBeat.i(8242);
        Annotation annotation = field.getAnnotation(Column2.class);
        if(annotation == null) {
            MethodBeat.o(8242);
        } else {
            Column2 column = (Column2)annotation;
            switch(column.type()) {
                case 1:
                    try {
                        short value = field.getShort(object);
                        values.put(column.name(), Short.valueOf(value));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        int value = field.getInt(object);
                        values.put(column.name(), Integer.valueOf(value));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        float value = field.getFloat(object);
                        values.put(column.name(), Float.valueOf(value));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        double value = field.getDouble(object);
                        values.put(column.name(), Double.valueOf(value));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    try {
                        long value = field.getLong(object);
                        values.put(column.name(), Long.valueOf(value));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    try {
                        String value = (String)field.get(object);
                        values.put(column.name(), value);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:
                    try {
                        byte[] value = (byte[])((byte[])field.get(object));
                        values.put(column.name(), value);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
            }

            MethodBeat.o(8242);
        }
    }

    /**
     * Only the fields chosen by getFields are written; inherited fields from other levels
     * are ignored.
     */
    private ContentValues toContentValues(Object obj, Table table) {
        MethodBeat.i(8243);
        ContentValues contentValues = new ContentValues();
        Field[] fields = this.getFields(obj.getClass(), table.useSuperclassFields());
        int fieldCount = fields.length;

        for(int i = 0; i < fieldCount; ++i) {
            Field field = fields[i];
            field.setAccessible(true);
            this.putField(obj, field, contentValues);
        }

        MethodBeat.o(8243);
        return contentValues;
    }

    /**
     * When isGenerateSuperFields is true, only the direct superclass's fields are returned and the
     * class's own fields are skipped. A class with no superclass would throw here.
     */
    private Field[] getFields(Class<?> clazz, boolean isGenerateSuperFields) {
        MethodBeat.i(8244);
        if(clazz == null) {
            MethodBeat.o(8244);
            return null;
        } else if(isGenerateSuperFields) {
            Field[] fields = clazz.getSuperclass().getDeclaredFields();
            MethodBeat.o(8244);
            return fields;
        } else {
            Field[] fields = clazz.getDeclaredFields();
            MethodBeat.o(8244);
            return fields;
        }
    }

    private SQLiteDatabase openReadableDatabase(boolean abortWhenFail) {
        MethodBeat.i(8245);

        try {
            if(this.database == null)
                this.database = this.openHelper.getReadableDatabase();
        } catch (Throwable e) {
            if(!abortWhenFail) {
                DbErrorReporter.report(e, "dbs", "grd");
            } else {
                e.printStackTrace();
            }
        }

        SQLiteDatabase db = this.database;
        MethodBeat.o(8245);
        return db;
    }

    /**
     * A read-only connection cannot write, so it is closed and replaced by a writable one. Errors
     * here are reported whatever abortWhenFail is.
     */
    private SQLiteDatabase openWritableDatabase(boolean abortWhenFail) {
        MethodBeat.i(8246);

        try {
            if(this.database == null || this.database.isReadOnly()) {
	            if(this.database != null)
		            this.database.close();

	            this.database = this.openHelper.getWritableDatabase();
            }
        } catch (Throwable e) {
	        DbErrorReporter.report(e, "dbs", "gwd");
        }

        SQLiteDatabase db = this.database;
        MethodBeat.o(8246);
        return db;
    }

    private <T> String getTableName(Table table) {
        MethodBeat.i(8247);
        if(table == null) {
            MethodBeat.o(8247);
            return null;
        } else {
            String name = table.name();
            MethodBeat.o(8247);
            return name;
        }
    }

    private <T> Table getTable(Class<T> clazz) {
        MethodBeat.i(8248);
        Annotation annotation = clazz.getAnnotation(Table.class);
        if(!this.hasAnnotation(annotation)) {
            MethodBeat.o(8248);
            return null;
        } else {
            Table table = (Table)annotation;
            MethodBeat.o(8248);
            return table;
        }
    }

    private boolean hasAnnotation(Annotation annotation) {
        return annotation != null;
    }

	static {
		MethodBeat.i(8249);
		MethodBeat.o(8249);
	}
}
