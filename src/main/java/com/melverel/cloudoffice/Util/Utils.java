package com.melverel.cloudoffice.Util;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The helpers of DisplayUtil under the name its importers use, with the file helpers they add.
 */
public class Utils extends DisplayUtil {

    public static String getRandomString(int length, boolean upper, boolean lower, boolean digits) {
        return randomString(length, upper, lower, digits);
    }

    /** The SHA-1 of the file's content as upper-case hex; "" when it cannot be read. */
    public static String getFileHash(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** True when the file decodes as a picture. */
    public static boolean isDisplayableByUri(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
