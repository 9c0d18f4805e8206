/*
 * Stand-in for ActiveAndroid's content provider (com.activeandroid.content.ContentProvider), which no
 * registry serves. createUri(Model class, id) gives content://<package>/<table>[/<id>]; the provider answers
 * query/insert/update/delete on that table of the ActiveAndroid database. It must be declared in the
 * manifest with android:authorities set to the application package to be reachable through a resolver.
 */
package com.activeandroid.content;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentProvider extends android.content.ContentProvider {

    /**
     * A URI is understood only for a table whose class has already gone through createUri in this
     * process. The library's provider registers every table's URIs when it starts.
     */
    private static final Map<String, Class<? extends Model>> sTypes = new HashMap<>();

    public static Uri createUri(Class<? extends Model> type, Long id) {
        String table = Cache.getTableName(type).toLowerCase();
        synchronized (sTypes) {
            sTypes.put(table, type);
        }
        StringBuilder uri = new StringBuilder("content://").append(authority()).append('/').append(table);
        if (id != null) {
            uri.append('/').append(id);
        }
        return Uri.parse(uri.toString());
    }

    private static String authority() {
        if (Cache.getContext() == null) {
            throw new IllegalStateException("ActiveAndroid is not initialized");
        }
        return Cache.getContext().getPackageName();
    }

    @Override
    public boolean onCreate() {
        if (!Cache.isInitialized() && getContext() != null) {
            ActiveAndroid.initialize(getContext());
        }
        return true;
    }

    private static Class<? extends Model> typeOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty()) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        Class<? extends Model> type;
        synchronized (sTypes) {
            type = sTypes.get(segments.get(0).toLowerCase());
        }
        if (type == null) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        Cache.ensureTable(type);
        return type;
    }

    private static String withId(Uri uri, TableInfo info, String selection) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) {
            return selection;
        }
        String idClause = "\"" + info.getIdName() + "\"=" + Long.parseLong(segments.get(1));
        return selection == null || selection.isEmpty() ? idClause : "(" + selection + ") AND " + idClause;
    }

    @Override
    public String getType(Uri uri) {
        Class<? extends Model> type = typeOf(uri);
        boolean single = uri.getPathSegments().size() > 1;
        return (single ? "vnd.android.cursor.item/vnd." : "vnd.android.cursor.dir/vnd.")
                + authority() + "." + Cache.getTableName(type);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        TableInfo info = Cache.getTableInfo(typeOf(uri));
        SQLiteDatabase db = Cache.openDatabase();
        Cursor cursor = db.query("\"" + info.getTableName() + "\"", projection, withId(uri, info, selection),
                selectionArgs, null, null, sortOrder);
        if (getContext() != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Class<? extends Model> type = typeOf(uri);
        long id = Cache.openDatabase().insert("\"" + Cache.getTableName(type) + "\"", null, values);
        if (id == -1) {
            return null;
        }
        Uri result = createUri(type, id);
        notify(result);
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        TableInfo info = Cache.getTableInfo(typeOf(uri));
        int count = Cache.openDatabase().update("\"" + info.getTableName() + "\"", values,
                withId(uri, info, selection), selectionArgs);
        notify(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        TableInfo info = Cache.getTableInfo(typeOf(uri));
        int count = Cache.openDatabase().delete("\"" + info.getTableName() + "\"", withId(uri, info, selection),
                selectionArgs);
        notify(uri);
        return count;
    }

    private void notify(Uri uri) {
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }
}
