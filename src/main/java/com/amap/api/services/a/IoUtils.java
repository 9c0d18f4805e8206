package com.amap.api.services.a;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Shared charsets and helpers for the line reader and file cleanup.
 */
public final class IoUtils {
    public static final Charset US_ASCII;
    static final Charset UTF_8;

    static {
        MethodBeat.i(8315);
        US_ASCII = Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        MethodBeat.o(8315);
    }

    /**
     * Deletes everything inside the directory, depth first, and leaves the directory itself in
     * place. Throws IOException on an unreadable directory or on the first file that cannot be
     * deleted, and entries already removed stay deleted.
     */
    static void deleteContents(File file) {
        MethodBeat.i(8313);
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            IOException iOException = new IOException("not a readable directory: " + file);
            MethodBeat.o(8313);
            throw sneakyThrow(iOException);
        }
        int length = listFiles.length;
        int i = 0;
        while (i < length) {
            File child = listFiles[i];
            if (child.isDirectory()) {
                deleteContents(child);
            }
            if (child.delete()) {
                i++;
            } else {
                IOException deleteFailure = new IOException("failed to delete file: " + child);
                MethodBeat.o(8313);
                throw sneakyThrow(deleteFailure);
            }
        }
        MethodBeat.o(8313);
    }

    /**
     * Closes quietly. Null is ignored and checked exceptions are swallowed, but RuntimeException
     * still propagates.
     */
    static void closeQuietly(Closeable closeable) {
        MethodBeat.i(8314);
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                RuntimeException runtimeException = e;
                MethodBeat.o(8314);
                throw runtimeException;
            } catch (Exception e2) {
            }
        }
        MethodBeat.o(8314);
    }

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
