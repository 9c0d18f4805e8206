package com.melverel.cloudoffice.plugin.gallery;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class GalleryFileUtils {
    private static final SimpleDateFormat dateFormat;

    static {
        MethodBeat.i(90624);
        // SimpleDateFormat is not thread-safe, so concurrent file creation on different threads
        // can produce mangled names through this shared instance.
        dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        MethodBeat.o(90624);
    }

    /**
     * Returns the storage directory. Its location depends on the
     * availability of external storage ({@code Environment.MEDIA_MOUNTED})
     * and the write permission; otherwise the app cache directory is used.
     *
     * @param context application context instance
     * @return storage directory
     */
    public static File getStorageDirectory(@NonNull Context context) {
        MethodBeat.i(90617);
        File directory = resolveStorageDirectory(context, true);
        MethodBeat.o(90617);
        return directory;
    }

    /**
     * External storage is used only when requested, mounted and writable with permission;
     * otherwise the app cache directory is used.
     */
    public static File resolveStorageDirectory(@NonNull Context context, boolean useExternal) {
        MethodBeat.i(90618);
        File extDirectory = null;
        String state = "";
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            // state stays empty, external storage is not used
        }
        // check external storage availability
        if (useExternal && Environment.MEDIA_MOUNTED.equals(state)
                && hasWriteStoragePermission(context)) {
            extDirectory = getExternalTempDirectory(context);
        }
        if (extDirectory == null) {
            extDirectory = context.getCacheDir();
        }
        if (extDirectory == null) {
            extDirectory = context.getCacheDir();
            Log.w("yyw_gallery", "Can't define system cache directory! '" + extDirectory.getAbsolutePath() + "' will be used.");
        }
        MethodBeat.o(90618);
        return extDirectory;
    }

    /**
     * Falls back to the storage directory itself when the subfolder can't be created.
     */
    public static File getAppGalleryDirectory(@NonNull Context context) {
        MethodBeat.i(90619);
        File storageDir = getStorageDirectory(context);
        File directory = new File(storageDir, "yyw-gallery");
        if (directory.exists() || directory.mkdir()) {
            storageDir = directory;
        }
        MethodBeat.o(90619);
        return storageDir;
    }

    private static File getExternalTempDirectory(@NonNull Context context) {
        MethodBeat.i(90620);
        File dataDirectory = new File(new File(Environment.getExternalStorageDirectory(), "115CloudOffice"), "temp");
        if (!dataDirectory.exists() && !dataDirectory.mkdirs()) {
            Log.w("yyw_gallery", "Unable to create external cache directory");
            MethodBeat.o(90620);
            return null;
        }
        MethodBeat.o(90620);
        return dataDirectory;
    }

    private static boolean hasWriteStoragePermission(Context context) {
        MethodBeat.i(90621);
        int perm = context.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean granted = perm == PackageManager.PERMISSION_GRANTED;
        MethodBeat.o(90621);
        return granted;
    }

    public static File createJpegFile(@NonNull Context context) {
        MethodBeat.i(90622);
        // Millisecond timestamps keep names distinct unless two files are created within the same
        // millisecond.
        File file = new File(getAppGalleryDirectory(context), dateFormat.format(new Date()) + ".jpg");
        MethodBeat.o(90622);
        return file;
    }

    /**
     * A case-insensitive png extension keeps PNG; everything else becomes jpg.
     */
    public static File createImageFile(@NonNull Context context, final String path) {
        MethodBeat.i(90623);
        String fileExtension = ImageFileUtils.getFileExtension(path);
        if (fileExtension.equalsIgnoreCase("png")) {
            File file = new File(getAppGalleryDirectory(context), dateFormat.format(new Date()) + ".png");
            MethodBeat.o(90623);
            return file;
        }
        File file = new File(getAppGalleryDirectory(context), dateFormat.format(new Date()) + ".jpg");
        MethodBeat.o(90623);
        return file;
    }
}
