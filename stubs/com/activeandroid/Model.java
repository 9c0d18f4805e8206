/*
 * Stand-in for ActiveAndroid's Model (com.activeandroid.Model), which no registry serves. A subclass is one
 * row of the table named by its @Table annotation; its @Column fields are the columns. save() inserts the
 * row (or updates it once it has an id), delete() removes it, getId() is the row id.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.content.ContentProvider;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.serializer.TypeSerializer;
import com.activeandroid.util.Log;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Model {

    private Long mId = null;
    private transient TableInfo mTableInfo;

    public Model() {
    }

    private TableInfo tableInfo() {
        if (mTableInfo == null) {
            mTableInfo = Cache.getTableInfo(getClass());
        }
        return mTableInfo;
    }

    public final Long getId() {
        return mId;
    }

    /** Sets the row id, as when a row read by hand from a cursor is turned into a model. */
    public final void setId(Long id) {
        mId = id;
    }

    public final void delete() {
        TableInfo info = tableInfo();
        Cache.ensureTable(getClass());
        Cache.openDatabase().delete("\"" + info.getTableName() + "\"", "\"" + info.getIdName() + "\"=?",
                new String[]{String.valueOf(mId)});
        notifyChange(mId);
    }

    public final Long save() {
        TableInfo info = tableInfo();
        Cache.ensureTable(getClass());
        SQLiteDatabase db = Cache.openDatabase();
        ContentValues values = new ContentValues();
        for (Field field : info.getFields()) {
            String name = info.getColumnName(field);
            if (name.equalsIgnoreCase(info.getIdName()) || TableInfo.sqlType(field.getType()) == null) {
                continue;
            }
            try {
                putValue(values, name, field.getType(), field.get(this));
            } catch (IllegalAccessException e) {
                Log.e(e.getClass().getName(), e);
            }
        }
        if (mId == null) {
            long id = db.insert("\"" + info.getTableName() + "\"", null, values);
            // Real ActiveAndroid stores the result of insert as it is, so a failed insert leaves
            // the id at -1; this stub turns -1 into null, so the next save tries another insert
            // instead of updating row -1.
            mId = id == -1 ? null : id;
        } else {
            db.update("\"" + info.getTableName() + "\"", values, "\"" + info.getIdName() + "\"=?",
                    new String[]{String.valueOf(mId)});
        }
        notifyChange(mId);
        return mId;
    }

    private void notifyChange(Long id) {
        if (Cache.getContext() != null) {
            try {
                Cache.getContext().getContentResolver().notifyChange(ContentProvider.createUri(getClass(), id), null);
            } catch (RuntimeException e) {
                Log.w("notifyChange failed: " + e);
            }
        }
    }

    static void putValue(ContentValues values, String name, Class<?> type, Object value) {
        TypeSerializer serializer = Cache.getParserForType(type);
        if (serializer != null) {
            value = serializer.serialize(value);
            if (value != null) {
                type = value.getClass();
            }
        }
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Integer) {
            values.put(name, (Integer) value);
        } else if (value instanceof Long) {
            values.put(name, (Long) value);
        } else if (value instanceof Short) {
            values.put(name, (Short) value);
        } else if (value instanceof Byte) {
            values.put(name, (Byte) value);
        } else if (value instanceof Boolean) {
            values.put(name, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float) {
            values.put(name, (Float) value);
        } else if (value instanceof Double) {
            values.put(name, (Double) value);
        } else if (value instanceof Date) {
            values.put(name, ((Date) value).getTime());
        } else if (value instanceof Calendar) {
            values.put(name, ((Calendar) value).getTimeInMillis());
        } else if (value instanceof byte[]) {
            values.put(name, (byte[]) value);
        } else if (value instanceof Model) {
            Long id = ((Model) value).getId();
            if (id == null) {
                values.putNull(name);
            } else {
                values.put(name, id);
            }
        } else if (value instanceof Enum) {
            values.put(name, ((Enum) value).name());
        } else {
            values.put(name, value.toString());
        }
    }

    public final void loadFromCursor(Cursor cursor) {
        TableInfo info = tableInfo();
        int idIndex = cursor.getColumnIndex(info.getIdName());
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            mId = cursor.getLong(idIndex);
        }
        for (Field field : info.getFields()) {
            String name = info.getColumnName(field);
            int index = cursor.getColumnIndex(name);
            if (index < 0) {
                continue;
            }
            Class<?> type = field.getType();
            try {
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(this, null);
                    }
                    continue;
                }
                TypeSerializer serializer = Cache.getParserForType(type);
                Class<?> storedType = serializer != null ? serializer.getSerializedType() : type;
                Object value = readValue(cursor, index, storedType);
                if (serializer != null) {
                    value = serializer.deserialize(value);
                }
                if (value != null || !type.isPrimitive()) {
                    field.set(this, value);
                }
            } catch (IllegalAccessException | IllegalArgumentException e) {
                Log.e(e.getClass().getName(), e);
            }
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            return s == null || s.isEmpty() ? null : s.charAt(0);
        } else if (type == String.class) {
            return cursor.getString(index);
        } else if (type == byte[].class) {
            return cursor.getBlob(index);
        } else if (type == java.sql.Date.class) {
            return new java.sql.Date(cursor.getLong(index));
        } else if (Date.class.isAssignableFrom(type)) {
            return new Date(cursor.getLong(index));
        } else if (Calendar.class.isAssignableFrom(type)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(cursor.getLong(index));
            return calendar;
        } else if (Model.class.isAssignableFrom(type)) {
            long id = cursor.getLong(index);
            Class<? extends Model> modelType = (Class<? extends Model>) type;
            return new Select().from(modelType).where("\"" + Cache.getTableInfo(modelType).getIdName() + "\"=?", id)
                    .executeSingle();
        } else if (type.isEnum()) {
            String s = cursor.getString(index);
            try {
                return Enum.valueOf((Class<Enum>) type, s);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return cursor.getString(index);
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        TableInfo info = Cache.getTableInfo(type);
        return new Select().from(type).where("\"" + info.getIdName() + "\"=?", id).executeSingle();
    }

    public static void delete(Class<? extends Model> type, long id) {
        TableInfo info = Cache.getTableInfo(type);
        new Delete().from(type).where("\"" + info.getIdName() + "\"=?", id).execute();
    }

    @Override
    public String toString() {
        return tableInfo().getTableName() + "@" + getId();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Model && mId != null) {
            Model other = (Model) obj;
            return mId.equals(other.mId) && tableInfo().getTableName().equals(other.tableInfo().getTableName());
        }
        return this == obj;
    }

    @Override
    public int hashCode() {
        int hash = 13;
        hash += 31 * hash + tableInfo().getTableName().hashCode();
        hash += 31 * hash + (mId != null ? mId.hashCode() : super.hashCode());
        return hash;
    }
}
