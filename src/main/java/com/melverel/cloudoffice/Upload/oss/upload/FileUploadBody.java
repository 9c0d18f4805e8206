package com.melverel.cloudoffice.Upload.oss.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import lombok.SneakyThrows;

/**
 * Streams a file as a binary multipart body. setCancelled stops the copy loop after the current
 * buffer, and finishState becomes 1 after the flush.
 */
public class FileUploadBody extends org.apache.http.entity.mime.content.AbstractContentBody {

    private final File file;
    private final String charset;
    private final String fileName;
    private Uploader progressListener;
    private int finishState = 0;
    long bytesSent = 0;
    public int transferState = 0;
    private boolean cancelled;
    private boolean resumable;
    private long resumeOffset;
    private boolean withoutProgress;

    /**
     * A null name falls back to the file's own name. charset may stay null.
     */
    public FileUploadBody(final File file, final String name, final String mimeType,
                          final String charset) {
        super(mimeType);
        if (file == null) {
            throw new IllegalArgumentException("File may not be null");
        }
        this.file = file;
        if (name != null) {
            this.fileName = name;
        } else {
            this.fileName = file.getName();
        }
        this.charset = charset;
    }

    public FileUploadBody(Uploader progressListener,
                          final File file, final String name) {
        this(file, name, "application/octet-stream", null);
        this.progressListener = progressListener;
    }


    /**
     * Copies the whole file without progress reports and resets bytesSent to 0. The file is read
     * from its start, not from resumeOffset.
     */
    public void writeRandomAccess(final OutputStream out) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "rwd");
        byte[] buffer = new byte[1024 + 70];
        int size;
        bytesSent = 0;
        try {
            while (((size = raf.read(buffer)) != -1) && cancelled != true) {
                out.write(buffer, 0, size);
                bytesSent += size;
            }
            out.flush();
            if (cancelled) {
                finishState = 1;
            }
        } finally {
            raf.close();
        }
    }

    public void writeWithProgress(final OutputStream out) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "rwd");
        // Progress starts at resumeOffset, but the file is read from byte 0. For example, offset
        // 1000 plus a 10000-byte file reports 11000 at the end.
        long count = resumeOffset;
        byte[] buffer = new byte[1024 + 70];
        int size;
        try {
            while (((size = raf.read(buffer)) != -1) && cancelled != true) {
                out.write(buffer, 0, size);
                count += size;
                progressListener.setOffset(count);
            }
            out.flush();
            if (cancelled) {
                finishState = 1;
            }
        } finally {
            raf.close();
        }
    }


    // Writes the file content to the output stream.
    @Override
    @SneakyThrows
    public void writeTo(final OutputStream out) throws IOException {
        if (out == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        }

        // resumable and withoutProgress have no setters in this class, so they stay false and the
        // plain stream branch always runs.
        if (resumable) {
            if (withoutProgress) {
                writeRandomAccess(out);
            } else {
                writeWithProgress(out);
            }
        } else {
            InputStream in = new FileInputStream(file);
            long count = 0;
            try {
                byte[] tmp = new byte[1024];
                int l;
                while (((l = in.read(tmp)) != -1) && cancelled != true) {
                    out.write(tmp, 0, l);
                    count += l;
                    // Requires progressListener to be set; the four-argument constructor leaves it
                    // null, which makes this line throw.
                    progressListener.setOffset(count);
                }
                out.flush();
                if (cancelled) {
                    finishState = 1;
                }
            } finally {
                in.close();
            }
        }
    }

    // Charset of this body.
    @Override
    public String getCharset() {
        return charset;
    }

    // Content length of this body.
    @Override
    public long getContentLength() {
        return this.file.length();
    }

    // File name of this body.
    @Override
    public String getFilename() {
        return this.fileName;
    }

    /**
     * Returns transfer encoding of this content body.
     *
     * @return "binary".
     */
    @Override
    public String getTransferEncoding() {
        return "binary";
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
