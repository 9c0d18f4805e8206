package com.melverel.cloudoffice.UI.circle.utils;

import com.melverel.cloudoffice.Util.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class FileTextReader {
    private static final String TAG = FileTextReader.class.getSimpleName();

    /**
     * 读取文本文件为文本字符串
     */
    public static String readTextFile(File file) {
        // file must be non-null, because getName() is called before the existence check.
        Logger.info("readTextFile :" + file.getName());
        // Returns null for a missing file and on any read error, never an empty placeholder.
        if (!file.exists()) {
            Logger.info("File Not Exists");
            return null;
        }
        String content = null;
        InputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(file));
            try {
                long fileSize = file.length();
                // Presizes the buffer to the file length; a length of 0 (empty or unknown) falls
                // back to 1024.
                ByteArrayOutputStream ops = new ByteArrayOutputStream(fileSize > 0 ? (int) fileSize : 1024);
                final byte[] buffer = new byte[4096];
                // Reading stops when read returns 0 or -1; resetting buffer[0] has no effect on
                // the output.
                for (int n = 0; (n = is.read(buffer)) > 0; buffer[0] = 0) {
                    ops.write(buffer, 0, n);
                }
                ops.close();
                // Decodes with the platform default charset, so files in another encoding may come
                // out garbled.
                content = ops.toString();
            } catch (Exception ex) {
                Logger.error("readTextFile Error : " + ex);
            }
        } catch (Exception ex) {
            Logger.error("readTextFile Error : " + ex);
        } finally {
            // Close failures are ignored, so content that was already read is still returned.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
            }
        }
        if (content != null) {
            return content;
        }
        return null;
    }
}
