package com.melverel.cloudoffice.plugin.gallery.crop;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class CropUtil {

    /**
     * Does nothing for null or already recycled bitmaps, so repeated calls are harmless.
     */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Any Throwable from close is swallowed, Errors included.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable t) {
            // ignore
        }
    }

    /**
     * Returns 0 for a null file, an unreadable file, or any orientation other than the three plain
     * rotations, mirrored ones included.
     */
    public static int getExifRotation(File imageFile) {
        if (imageFile != null) {
            try {
                ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                }
            } catch (IOException e1) {
                // ignore
            }
        }

        return 0;
    }

    /**
     * File URIs map straight to their path. Content URIs are resolved through a media query, and
     * every other scheme gives null.
     */
    public static File getFileFromUri(ContentResolver contentResolver, Uri uri) {
        if (uri == null) {
            return null;
        }

        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }

        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // Only the first row is used. A missing column, an empty value, or a
                // SecurityException all give null.
                cursor = contentResolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String filePath;
                    int columnIndex;

                    String uriString = uri.toString();
                    // For this provider the DISPLAY_NAME column is used in place of DATA.
                    if (uriString.startsWith("content://com.google.android.gallery3d")) {
                        columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);
                    } else {
                        columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    }

                    if (columnIndex != -1) {
                        filePath = cursor.getString(columnIndex);
                        if (!TextUtils.isEmpty(filePath)) {
                            return new File(filePath);
                        }
                    }
                }
            } catch (SecurityException ignored) {
                // Ignore
            } finally {
                // Runs on the early return too, so the cursor is always closed.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return null;
    }
}
