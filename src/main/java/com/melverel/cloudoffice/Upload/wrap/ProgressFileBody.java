package com.melverel.cloudoffice.Upload.wrap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import org.apache.http.entity.mime.content.AbstractContentBody;

public class ProgressFileBody extends AbstractContentBody {

    private boolean cancelled;

    private final String charset;

    private final File file;

    private final String fileName;

    private UploadObservable observable;

    private long offset;

    private boolean resume;

    // 0: normal, 1: interrupted
    private int stopCode = 0;

    /**
     * @param file      the file to send.
     * @param fileName  the file name, or null to use the file's own name.
     * @param mimeType  the mime type.
     * @param charset   the charset.
     */
    public ProgressFileBody(final File file, final String fileName, final String mimeType,
            final String charset) {
        super(mimeType);
        if (file == null) {
            throw new IllegalArgumentException("File may not be null");
        }
        this.file = file;
        if (fileName != null) {
            this.fileName = fileName;
        } else {
            this.fileName = file.getName();
        }
        this.charset = charset;
    }

    public ProgressFileBody(UploadObservable observable, File file, String fileName) {
        this(file, fileName, "application/octet-stream", null);
        this.observable = observable;
    }

    public ProgressFileBody(UploadObservable observable, File file, String fileName, long offset) {
        this(observable, file, fileName);
        this.resume = true;
        this.offset = offset;
    }


    /**
     * write file to os, reporting progress starting from offset.
     *
     * @param os os
     * @throws java.io.IOException if an error occures.
     */
    public void writeFromOffset(final OutputStream os) throws IOException {

        final RandomAccessFile fileInputStream = new RandomAccessFile(file, "r");
        try {
            byte[] tmp = new byte[1094];
            int l;
            long total = offset;
            while ((l = fileInputStream.read(tmp)) != -1 && !cancelled) {
                os.write(tmp, 0, l);
                total += l;
                observable.notifyProgress(total);
            }
            os.flush();

            // transfer interrupted
            if (cancelled) {
                stopCode = 1;
            }

        } finally {
            fileInputStream.close();
        }
    }

    /**
     * Writes the data to the given {@link java.io.OutputStream}.
     *
     * @param out The stream to write to.
     * @throws java.io.IOException if an I/O error occurs.
     */
    @Override
    public void writeTo(final OutputStream out) throws IOException {
        if (out == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        }
        if (resume) {
            writeFromOffset(out);
            return;
        }
        final InputStream in = new FileInputStream(this.file);
        try {
            final byte[] tmp = new byte[1024];
            int l;
            long total = 0;
            while ((l = in.read(tmp)) != -1 && !cancelled) {
                out.write(tmp, 0, l);
                total += l;
                observable.notifyProgress(total);
            }
            out.flush();

            // transfer interrupted
            if (cancelled) {
                stopCode = 1;
            }

        }
        finally {
            in.close();
        }

    }

    @Override
    public String getTransferEncoding() {
        return "binary";
    }

    /**
     * @return the charset.
     */
    @Override
    public String getCharset() {
        return this.charset;
    }

    /**
     * Gets the length of the file.
     *
     * @return the content length.
     */
    @Override
    public long getContentLength() {
        return this.file.length();
    }

    /**
     * Returns the name of the file.
     *
     * @return The file name.
     */
    @Override
    public String getFilename() {
        return this.fileName;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
