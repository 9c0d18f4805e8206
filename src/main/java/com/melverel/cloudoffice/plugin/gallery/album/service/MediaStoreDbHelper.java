package com.melverel.cloudoffice.plugin.gallery.album.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 存放图片和视频信息的db
 */
class MediaStoreDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "media_store.db";
    private static final int DB_VERSION = 1;

    private static MediaStoreDbHelper instance;

    private MediaStoreDbHelper(Context context) {
        // The database file is opened lazily by SQLiteOpenHelper on the first read or write, not
        // in this constructor.
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        MethodBeat.i(91023);
        // Failures are only printed, so onCreate may leave either table missing; replaceImages and
        // replaceVideos create them again if needed.
        try {
            final String createImageTable = "create table images(_id integer primary key," +
                    "bucket_id String not null," +
                    "bucket_display_name String not null," +
                    "_data String not null," +
                    "date_added bigint," +
                    "_size integer," +
                    "mime_type String not null" +
                    ")";
            db.execSQL(createImageTable);

            final String createVideoTable = "create table videos(_id integer primary key," +
                    "bucket_id String not null," +
                    "bucket_display_name String not null," +
                    "_data String not null," +
                    "date_added bigint," +
                    "_size integer," +
                    "mime_type String not null" +
                    ")";
            db.execSQL(createVideoTable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        MethodBeat.o(91023);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Double-checked lazy singleton locked on the interned DB_NAME constant. The first caller's
     * context is kept for the whole process, and the field is not volatile.
     */
    public static MediaStoreDbHelper getInstance(Context context) {
        MethodBeat.i(91024);
        if (instance == null) {
            synchronized (DB_NAME) {
                if (instance == null) {
                    instance = new MediaStoreDbHelper(context);
                }
            }
        }
        final MediaStoreDbHelper helper = instance;
        MethodBeat.o(91024);
        return helper;
    }

    private boolean createVideosTable() {
        MethodBeat.i(91025);
        try {
            final String createVideoTable = "create table videos(_id integer primary key," +
                    "bucket_id String not null," +
                    "bucket_display_name String not null," +
                    "_data String not null," +
                    "date_added bigint," +
                    "_size integer," +
                    "mime_type String not null" +
                    ")";
            getWritableDatabase()
                    .execSQL(createVideoTable);
        } catch (Throwable t) {
            t.printStackTrace();
            MethodBeat.o(91025);
            return false;
        }
        MethodBeat.o(91025);
        return true;
    }

    private boolean createImagesTable() {
        MethodBeat.i(91026);
        try {
            final String createImageTable = "create table images(_id integer primary key," +
                    "bucket_id String not null," +
                    "bucket_display_name String not null," +
                    "_data String not null," +
                    "date_added bigint," +
                    "_size integer," +
                    "mime_type String not null" +
                    ")";
            getWritableDatabase()
                    .execSQL(createImageTable);
        } catch (Throwable t) {
            t.printStackTrace();
            MethodBeat.o(91026);
            return false;
        }
        MethodBeat.o(91026);
        return true;
    }

    /**
     * Returns false both when the table is missing and when the check itself fails.
     */
    private boolean tableExists(String tableName) {
        MethodBeat.i(91027);
        Cursor cursorCount = null;
        try {
            // Counts the rows in sqlite_master with this name; a count above zero means the table
            // exists.
            final String checkSql = "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?";
            cursorCount = getReadableDatabase()
                    .rawQuery(checkSql, new String[]{tableName});
            if (cursorCount != null) {
                if (cursorCount.moveToNext()) {
                    int count = cursorCount.getInt(0);
                    if (count > 0) {
                        MethodBeat.o(91027);
                        return true;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursorCount != null && !cursorCount.isClosed()) {
                cursorCount.close();
            }
        }
        MethodBeat.o(91027);
        return false;
    }

    /**
     * Newest first; returns null on failure, and the caller must close the cursor.
     */
    public Cursor queryImages() {
        MethodBeat.i(91028);
        Cursor cursor;
        try {
            final String query = "SELECT * FROM images ORDER BY date_added DESC";
            cursor = getReadableDatabase()
                    .rawQuery(query, null);
        } catch (Throwable t) {
            t.printStackTrace();
            MethodBeat.o(91028);
            return null;
        }
        MethodBeat.o(91028);
        return cursor;
    }

    public Cursor queryImageBuckets() {
        MethodBeat.i(91029);
        Cursor cursor;
        try {
            // Returns one row per bucket with its item count in _count; the other columns come
            // from an arbitrary row in that group, as SQLite allows.
            final String query = "SELECT *,COUNT(*) as _count FROM images GROUP BY bucket_id order by date_added DESC";
            cursor = getReadableDatabase()
                    .rawQuery(query, null);
        } catch (Throwable t) {
            t.printStackTrace();
            MethodBeat.o(91029);
            return null;
        }
        MethodBeat.o(91029);
        return cursor;
    }

    private void dropVideosTable() {
        MethodBeat.i(91030);
        try {
            getWritableDatabase()
                    .execSQL("DROP TABLE videos");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        MethodBeat.o(91030);
    }

    private void dropImagesTable() {
        MethodBeat.i(91031);
        try {
            getWritableDatabase()
                    .execSQL("DROP TABLE images");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        MethodBeat.o(91031);
    }

    /**
     * Rebuilds the images table: drop it if present, create it again, then insert every item in
     * one transaction.
     */
    public void replaceImages(ArrayList<MediaItem> items) {
        MethodBeat.i(91032);
        try {
            if (tableExists("images")) {
                dropImagesTable();
            }
            if (createImagesTable()) {
                final SQLiteDatabase db = getWritableDatabase();
                final int totalCount = items.size();
                final int batchSize = 200;
                // With 450 items there are two full batches of 200 followed by one remaining batch
                // of 50.
                final int batchNum = totalCount / batchSize;
                final int remainCount = totalCount % batchSize;
                int i = 0;

                // A single transaction wraps all batches, so the batching only splits the list and
                // does not add commit points.
                db.beginTransaction();

                for (; i < batchNum; i++) {
                    final int fromIndex = i * batchSize;
                    final int toIndex = fromIndex + batchSize;
                    // subList is a view of items, so the list must not change while it is being
                    // inserted.
                    insertImages(db, items.subList(fromIndex, toIndex));
                }
                if (remainCount > 0) {
                    final int fromIndex = i * batchSize;
                    final int toIndex = fromIndex + remainCount;
                    insertImages(db, items.subList(fromIndex, toIndex));
                }

                // An exception before this point skips endTransaction and leaves the transaction
                // open on this connection.
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        MethodBeat.o(91032);
    }

    /**
     * Same rebuild-and-batch steps as replaceImages, applied to the videos table.
     */
    public void replaceVideos(ArrayList<MediaItem> items) {
        MethodBeat.i(91033);
        try {
            if (tableExists("videos")) {
                dropVideosTable();
            }
            if (createVideosTable()) {
                final SQLiteDatabase db = getWritableDatabase();
                final int totalCount = items.size();
                final int batchSize = 200;
                final int batchNum = totalCount / batchSize;
                final int remainCount = totalCount % batchSize;
                int i = 0;

                db.beginTransaction();

                for (; i < batchNum; i++) {
                    final int fromIndex = i * batchSize;
                    final int toIndex = fromIndex + batchSize;
                    insertVideos(db, items.subList(fromIndex, toIndex));
                }
                if (remainCount > 0) {
                    final int fromIndex = i * batchSize;
                    final int toIndex = fromIndex + remainCount;
                    insertVideos(db, items.subList(fromIndex, toIndex));
                }

                db.setTransactionSuccessful();
                db.endTransaction();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        MethodBeat.o(91033);
    }

    /**
     * The order of these values must match the column order in both insert statements.
     */
    private static Object[] rowArgs(MediaItem item) {
        return new Object[]{
                item.id,
                item.bucketId,
                String.valueOf(item.bucketDisplayName),
                String.valueOf(item.data),
                item.dateAdded,
                item.size,
                String.valueOf(item.mimeType)
        };
    }

    private void insertImages(SQLiteDatabase db, List<MediaItem> items) {
        MethodBeat.i(91034);
        if (items != null && items.size() > 0) {
            try {
                final StringBuilder insertSql = new StringBuilder();
                insertSql.append("INSERT INTO ").append("images").append(" (")
                        .append("_id,")
                        .append("bucket_id,")
                        .append("bucket_display_name,")
                        .append("_data,")
                        .append("date_added,")
                        .append("_size,")
                        .append("mime_type")
                        .append(") VALUES(?,?,?,?,?,?,?)");
                final String sql = insertSql.toString();
                final int size = items.size();
                // A failing row stops the rest of its batch, but the error is only printed, so the
                // outer transaction still commits whatever rows were already inserted.
                for (int i = 0; i < size; i++) {
                    db.execSQL(sql, rowArgs(items.get(i)));
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        MethodBeat.o(91034);
    }

    private void insertVideos(SQLiteDatabase db, List<MediaItem> items) {
        MethodBeat.i(91035);
        if (items != null && items.size() > 0) {
            try {
                final StringBuilder insertSql = new StringBuilder();
                insertSql.append("INSERT INTO ").append("videos").append(" (")
                        .append("_id,")
                        .append("bucket_id,")
                        .append("bucket_display_name,")
                        .append("_data,")
                        .append("date_added,")
                        .append("_size,")
                        .append("mime_type")
                        .append(") VALUES(?,?,?,?,?,?,?)");
                final String sql = insertSql.toString();
                final int size = items.size();
                for (int i = 0; i < size; i++) {
                    db.execSQL(sql, rowArgs(items.get(i)));
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        MethodBeat.o(91035);
    }
}
