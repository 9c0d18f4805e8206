package com.melverel.cloudoffice.Util;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/**
 * Picture file helpers: the rotation stored in a JPEG's EXIF data, and deleting a picture file.
 */
public class PictureUtil {

    /** The clockwise rotation (0, 90, 180 or 270) the picture at path must be shown with. */
    public static int getRotationDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
