package com.melverel.cloudoffice.plugin.gallery.crop;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class CropUtils {
    /**
     * Accepts null. Any Throwable from close() is swallowed, runtime errors included.
     */
    public static void closeQuietly(Closeable closeable) {
        MethodBeat.i(90631);
        if (closeable == null) {
            MethodBeat.o(90631);
            return;
        }
        try {
            closeable.close();
        } catch (Throwable th) {
        }
        MethodBeat.o(90631);
    }

    /**
     * Maps EXIF orientation to degrees: 3 → 180, 6 → 90, 8 → 270. Any other value, a missing tag,
     * a null file or an IOException gives 0.
     */
    public static int getExifRotation(File file) {
        MethodBeat.i(90632);
        if (file == null) {
            MethodBeat.o(90632);
            return 0;
        }
        try {
            switch (new ExifInterface(file.getAbsolutePath()).getAttributeInt("Orientation", 0)) {
                case 3:
                    MethodBeat.o(90632);
                    return 180;
                case 6:
                    MethodBeat.o(90632);
                    return 90;
                case 8:
                    MethodBeat.o(90632);
                    return 270;
                default:
                    MethodBeat.o(90632);
                    return 0;
            }
        } catch (IOException e) {
            MethodBeat.o(90632);
            return 0;
        }
    }

    /**
     * A file URI gives its path directly. A content URI is resolved through a provider query. Null
     * or any other scheme returns null.
     */
    public static File getFileFromUri(ContentResolver contentResolver, Uri uri) {
        MethodBeat.i(90633);
        if (uri == null) {
            MethodBeat.o(90633);
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            MethodBeat.o(90633);
            return file;
        } else if ("content".equals(uri.getScheme())) {
            String[] projection = {"_data", "_display_name"};
            Cursor cursor = null;
            File file = null;
            try {
                cursor = contentResolver.query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // URIs from this gallery provider use the display-name column in place of the
                    // data column.
                    int columnIndex = uri.toString().startsWith("content://com.google.android.gallery3d") ? cursor.getColumnIndex("_display_name") : cursor.getColumnIndex("_data");
                    // A missing column or an empty value leaves file null.
                    if (columnIndex != -1) {
                        String string = cursor.getString(columnIndex);
                        if (!TextUtils.isEmpty(string)) {
                            file = new File(string);
                        }
                    }
                }
            } catch (SecurityException e) {
                // A permission denial yields null instead of propagating.
                file = null;
            } catch (Throwable th) {
                // Any other failure closes the cursor and is rethrown.
                if (cursor != null) {
                    cursor.close();
                }
                MethodBeat.o(90633);
                throw th;
            }
            if (cursor != null) {
                cursor.close();
            }
            MethodBeat.o(90633);
            return file;
        } else {
            MethodBeat.o(90633);
            return null;
        }
    }

    /**
     * Safe to call on null or on an already recycled bitmap.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        MethodBeat.i(90634);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        MethodBeat.o(90634);
    }
}
