/*
 * Part of the ActiveAndroid stand-in (com.activeandroid, which no registry serves): the application
 * context, the open database, the table descriptions of the Model classes and the type serializers.
 * A table is created the first time its Model class is used (and missing columns are added), so no
 * model list is needed; the manifest meta-data AA_DB_NAME, AA_DB_VERSION, AA_MODELS and AA_SERIALIZERS
 * are read when present.
 */
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.activeandroid.serializer.TypeSerializer;
import com.activeandroid.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Cache {

    static final String DEFAULT_DB_NAME = "Application.db";

    private static Context sContext;
    private static SQLiteOpenHelper sDatabaseHelper;
    private static final Map<Class<?>, TableInfo> sTableInfos = new HashMap<>();
    private static final Map<Class<?>, TypeSerializer> sSerializers = new HashMap<>();
    private static final Set<Class<?>> sCreatedTables = new HashSet<>();
    /** The tables this thread is creating now (a model that refers to another creates that one on the way). */
    private static final ThreadLocal<Set<Class<?>>> sCreating = ThreadLocal.withInitial(HashSet::new);
    private static boolean sIsInitialized = false;

    private Cache() {
    }

    static synchronized void initialize(Context context) {
        if (sIsInitialized) {
            return;
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Bundle meta = null;
        try {
            ApplicationInfo info = sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
        } catch (Exception e) {
            Log.w("No application meta-data: " + e);
        }
        String dbName = DEFAULT_DB_NAME;
        int dbVersion = 1;
        if (meta != null) {
            if (meta.getString("AA_DB_NAME") != null) {
                dbName = meta.getString("AA_DB_NAME");
            }
            dbVersion = Math.max(1, meta.getInt("AA_DB_VERSION", 1));
            for (String name : split(meta.getString("AA_SERIALIZERS"))) {
                try {
                    TypeSerializer serializer = (TypeSerializer) Class.forName(name).newInstance();
                    sSerializers.put(serializer.getDeserializedType(), serializer);
                } catch (Exception e) {
                    Log.e("Couldn't instantiate TypeSerializer " + name, e);
                }
            }
        }
        sDatabaseHelper = new SQLiteOpenHelper(sContext, dbName, null, dbVersion) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            // Left empty here, unlike real ActiveAndroid, whose helper creates the table of every
            // registered model at this point and then runs the migration scripts; in this stub a
            // table appears only when ensureTable first meets its class.
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            // Also empty, unlike real ActiveAndroid, which runs the numbered SQL scripts in the
            // app's assets/migrations folder for each version above the old one; here raising
            // AA_DB_VERSION runs nothing, and new columns come only from the ALTER TABLE step in
            // ensureTable.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        sIsInitialized = true;
        if (meta != null) {
            for (String name : split(meta.getString("AA_MODELS"))) {
                try {
                    Class<?> type = Class.forName(name);
                    if (Model.class.isAssignableFrom(type)) {
                        ensureTable(type.asSubclass(Model.class));
                    }
                } catch (ClassNotFoundException e) {
                    Log.e("Couldn't find model " + name, e);
                }
            }
        }
        Log.v("ActiveAndroid initialized successfully.");
    }

    private static String[] split(String list) {
        if (list == null || list.trim().isEmpty()) {
            return new String[0];
        }
        String[] parts = list.split(",");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }

    /**
     * In real ActiveAndroid, clear() empties the cache of loaded model instances; this stub keeps
     * no such cache and instead forgets which tables were checked, so the next use of each model
     * runs the CREATE and column check again.
     */
    static synchronized void clear() {
        sCreatedTables.clear();
    }

    static synchronized void dispose() {
        closeDatabase();
        sCreatedTables.clear();
        sDatabaseHelper = null;
        sIsInitialized = false;
        Log.v("ActiveAndroid disposed. Call initialize to use library.");
    }

    public static boolean isInitialized() {
        return sIsInitialized;
    }

    public static synchronized SQLiteDatabase openDatabase() {
        if (sDatabaseHelper == null) {
            throw new IllegalStateException("ActiveAndroid is not initialized; call ActiveAndroid.initialize(context)");
        }
        return sDatabaseHelper.getWritableDatabase();
    }

    public static synchronized void closeDatabase() {
        if (sDatabaseHelper != null) {
            sDatabaseHelper.close();
        }
    }

    public static Context getContext() {
        return sContext;
    }

    public static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo info = sTableInfos.get(type);
        if (info == null) {
            info = new TableInfo(type);
            sTableInfos.put(type, info);
        }
        return info;
    }

    public static String getTableName(Class<? extends Model> type) {
        return getTableInfo(type).getTableName();
    }

    public static synchronized TypeSerializer getParserForType(Class<?> type) {
        return sSerializers.get(type);
    }

    /**
     * Creates the table of a model class if it does not stand yet, and adds the columns it lacks. The SQL runs outside
     * the lock: a thread in a transaction that waited for the lock would hold the connection this one waits for.
     */
    public static void ensureTable(Class<? extends Model> type) {
        synchronized (Cache.class) {
            if (sCreatedTables.contains(type)) {
                return;
            }
        }
        if (!sCreating.get().add(type)) {
            return;
        }
        try {
            createTable(type);
        } finally {
            sCreating.get().remove(type);
        }
    }

    private static void createTable(Class<? extends Model> type) {
        SQLiteDatabase db = openDatabase();
        // Inside a transaction the table may still be rolled back, so it is checked again next time.
        if (!db.inTransaction()) {
            synchronized (Cache.class) {
                sCreatedTables.add(type);
            }
        }
        TableInfo info = getTableInfo(type);
        for (Field field : info.getFields()) {
            if (Model.class.isAssignableFrom(field.getType()) && field.getType() != type) {
                ensureTable(field.getType().asSubclass(Model.class));
            }
        }
        db.execSQL(info.createTableSql());
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + info.getTableName() + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        for (Field field : info.getFields()) {
            String column = info.getColumnName(field);
            if (!existing.contains(column.toLowerCase())) {
                String definition = info.columnDefinition(field, false);
                if (definition != null) {
                    try {
                        db.execSQL("ALTER TABLE \"" + info.getTableName() + "\" ADD COLUMN " + definition);
                    } catch (SQLException e) {
                        // another thread added it first
                        Log.v("Column not added: " + e.getMessage());
                    }
                    existing.add(column.toLowerCase());
                }
            }
        }
    }
}
