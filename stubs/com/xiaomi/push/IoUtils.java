/*
 * Stand-in for Xiaomi push's IoUtils (com.xiaomi.push.IoUtils), which no registry serves: quiet closing
 * and creating a file with its folders.
 */
package com.xiaomi.push;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public final class IoUtils {

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    /** Creates the file (and its parent folders) when it does not exist yet. */
    public static void prepareFile(File file) throws IOException {
        if (file.exists()) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        file.createNewFile();
    }
}
