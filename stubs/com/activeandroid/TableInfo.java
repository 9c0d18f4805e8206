/*
 * Part of the ActiveAndroid stand-in (com.activeandroid, which no registry serves): what the @Table and
 * @Column annotations of one Model class say, and the CREATE TABLE statement made from it.
 */
package com.activeandroid;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.serializer.TypeSerializer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {

    private final Class<? extends Model> mType;
    private final String mTableName;
    private final String mIdName;
    private final Map<Field, String> mColumnNames = new LinkedHashMap<>();

    public TableInfo(Class<? extends Model> type) {
        mType = type;
        Table table = type.getAnnotation(Table.class);
        if (table != null) {
            mTableName = table.name();
            mIdName = table.id();
        } else {
            mTableName = type.getSimpleName();
            mIdName = Table.DEFAULT_ID_NAME;
        }
        // Superclass columns first, as the class hierarchy declares them.
        List<Class<?>> chain = new ArrayList<>();
        // The walk stops before Model, so Model's own id field is never put among the columns and
        // getFields leaves it out. The library's TableInfo also maps that id field to the id
        // column name.
        for (Class<?> c = type; c != null && c != Model.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                String name = column.name();
                if (name == null || name.isEmpty()) {
                    name = field.getName();
                }
                mColumnNames.put(field, name);
            }
        }
    }

    public Class<? extends Model> getType() {
        return mType;
    }

    public String getTableName() {
        return mTableName;
    }

    public String getIdName() {
        return mIdName;
    }

    public Collection<Field> getFields() {
        return Collections.unmodifiableCollection(mColumnNames.keySet());
    }

    public String getColumnName(Field field) {
        return mColumnNames.get(field);
    }

    /** SQLite type of a field type, or null when the type cannot be stored. */
    static String sqlType(Class<?> type) {
        TypeSerializer serializer = Cache.getParserForType(type);
        if (serializer != null) {
            type = serializer.getSerializedType();
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || java.util.Date.class.isAssignableFrom(type)
                || java.util.Calendar.class.isAssignableFrom(type) || Model.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class || type.isEnum()) {
            return "TEXT";
        }
        if (type == byte[].class || type == Byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /** The column definition of a field for CREATE TABLE / ALTER TABLE, or null when it cannot be stored. */
    String columnDefinition(Field field, boolean withConstraints) {
        String sqlType = sqlType(field.getType());
        if (sqlType == null) {
            return null;
        }
        Column column = field.getAnnotation(Column.class);
        StringBuilder sb = new StringBuilder();
        sb.append('"').append(getColumnName(field)).append("\" ").append(sqlType);
        if (column.length() > -1) {
            sb.append('(').append(column.length()).append(')');
        }
        if (withConstraints) {
            if (column.notNull()) {
                sb.append(" NOT NULL ON CONFLICT ").append(column.onNullConflict().name());
            }
            if (column.unique()) {
                sb.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
            }
        }
        if (Model.class.isAssignableFrom(field.getType())) {
            @SuppressWarnings("unchecked")
            TableInfo ref = Cache.getTableInfo((Class<? extends Model>) field.getType());
            sb.append(" REFERENCES \"").append(ref.getTableName()).append("\"(\"").append(ref.getIdName()).append("\")");
            sb.append(" ON DELETE ").append(column.onDelete().name().replace('_', ' '));
            sb.append(" ON UPDATE ").append(column.onUpdate().name().replace('_', ' '));
        }
        return sb.toString();
    }

    String createTableSql() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS \"").append(mTableName).append("\" (\"").append(mIdName)
                .append("\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : mColumnNames.keySet()) {
            String definition = columnDefinition(field, true);
            if (definition != null && !getColumnName(field).equalsIgnoreCase(mIdName)) {
                sb.append(", ").append(definition);
            }
        }
        sb.append(')');
        return sb.toString();
    }
}
