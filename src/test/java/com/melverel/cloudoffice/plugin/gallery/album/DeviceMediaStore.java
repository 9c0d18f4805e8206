/*
 * Serves MediaStore queries in tests as a ContentProvider under the authority "media", answering
 * from the static pictures list. put appends files, registers a fresh provider, asks
 * MediaStoreSyncService to start, skips started-service intents until it reaches that service's
 * own and runs it, so that the service reads the files through query. The list only grows in this
 * code, so files from earlier calls in the same JVM stay listed.
 */
package com.melverel.cloudoffice.plugin.gallery.album;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.melverel.cloudoffice.plugin.gallery.album.service.MediaStoreSyncService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The device's MediaStore for the tests of the picture chooser: the provider of "content://media" holding the picture
 * files put in it, and the app's MediaStore sync service started the way Android starts it, so that the chooser lists
 * them.
 */
public class DeviceMediaStore extends ContentProvider {
    /**
     * Static, so the provider instance Robolectric creates sees what put added; list order gives
     * each row's _ID and DATE_ADDED.
     */
    static final List<File> pictures = new ArrayList<>();

    /** Puts the picture files on the device and lets the app's sync service (asked for by the main screen) read them. */
    public static void put(Application app, File... files) {
        pictures.addAll(Arrays.asList(files));
        Robolectric.buildContentProvider(DeviceMediaStore.class).create("media");
        MediaStoreSyncService.startIfNeeded();
        Intent service;
        // The first intent is fetched unconditionally; if the sync service's intent never comes,
        // service turns null and the loop condition fails on it.
        do {
            service = shadowOf(app).getNextStartedService();
        } while (!MediaStoreSyncService.class.getName().equals(service.getComponent().getClassName()));
        Robolectric.buildService(MediaStoreSyncService.class, service).create().startCommand(0, 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Only the external images URI gets rows; any other URI, such as videos, gets an empty
        // cursor with the asked-for columns.
        if (!uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
            return cursor;   // no videos
        }
        for (int i = 0; i < pictures.size(); i++) {
            File file = pictures.get(i);
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    // IDs are 1-based list positions: the first file gets 1.
                    case MediaStore.MediaColumns._ID: row[c] = i + 1; break;
                    case MediaStore.MediaColumns.DATA: row[c] = file.getPath(); break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[c] = "image/png"; break;
                    case MediaStore.MediaColumns.SIZE: row[c] = file.length(); break;
                    // Dates fall with list position: the first file gets 1700000000, the second
                    // 1699999999.
                    case MediaStore.MediaColumns.DATE_ADDED: row[c] = 1700000000L - i; break;
                    // The parent path's hash, so files in one folder share a bucket id.
                    case MediaStore.Images.ImageColumns.BUCKET_ID: row[c] = file.getParent().hashCode(); break;
                    case MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME: row[c] = file.getParentFile().getName(); break;
                    // Columns not handled here are left null in the row.
                    default: break;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
