package com.amap.api.services.a;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads LF-terminated lines from a stream through a fixed byte buffer. position is the next unread
 * index and limit is the end of valid data, with position <= limit after a refill. The buffer
 * being null marks the reader as closed.
 */
public class LineReader implements Closeable {
    private byte[] buf;
    private int limit;
    private final Charset charset;
    private final InputStream in;
    private int position;

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        MethodBeat.i(8309);
        if (inputStream == null || charset == null) {
            NullPointerException nullPointerException = new NullPointerException();
            MethodBeat.o(8309);
            throw nullPointerException;
        } else if (capacity < 0) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("capacity <= 0");
            MethodBeat.o(8309);
            throw illegalArgumentException;
        } else if (charset.equals(IoUtils.US_ASCII)) {
            this.in = inputStream;
            this.charset = charset;
            this.buf = new byte[capacity];
            MethodBeat.o(8309);
        } else {
            IllegalArgumentException illegalArgumentException2 = new IllegalArgumentException("Unsupported encoding");
            MethodBeat.o(8309);
            throw illegalArgumentException2;
        }
    }

    @Override
    public void close() throws IOException {
        MethodBeat.i(8310);
        try {
            // Locks on the wrapped stream, the same lock readLine() uses. Closing therefore cannot
            // interleave with a read in progress. A second close does nothing.
            synchronized (this.in) {
                if (this.buf != null) {
                    this.buf = null;
                    this.in.close();
                }
            }
        } catch (Throwable t) {
            MethodBeat.o(8310);
            throw t;
        }
        MethodBeat.o(8310);
    }

    /**
     * Returns the next line with its LF or CRLF removed. Throws IOException when closed and
     * EOFException at end of stream. Checked exceptions are rethrown without being declared.
     */
    public String readLine() {
        MethodBeat.i(8311);
        try {
            synchronized (this.in) {
                int i;
                String str;
                ByteArrayOutputStream byteArrayOutputStream;
                if (this.buf == null) {
                    IOException iOException = new IOException("LineReader is closed");
                    MethodBeat.o(8311);
                    throw iOException;
                }
                if (this.position >= this.limit) {
                    fillBuffer();
                }
                int pos = this.position;
                while (pos != this.limit) {
                    if (this.buf[pos] != (byte) 10) {
                        pos++;
                    } else {
                        // A CR just before the LF is dropped only when it lies in the current
                        // buffer. If the CR ended the previous fill, the multi-line path handles
                        // it in toString.
                        int end = (pos == this.position || this.buf[pos + -1] != (byte) 13) ? pos : pos - 1;
                        String line = new String(this.buf, this.position, end - this.position, this.charset.name());
                        this.position = pos + 1;
                        MethodBeat.o(8311);
                        return line;
                    }
                }
                // The output stream is sized for the leftover bytes plus 80 bytes of slack for the
                // rest of the line.
                byteArrayOutputStream = new ByteArrayOutputStream((this.limit - this.position) + 80) {
                    @Override
                    public String toString() {
                        MethodBeat.i(8308);
                        int i = (this.count <= 0 || this.buf[this.count + -1] != (byte) 13) ? this.count : this.count - 1;
                        try {
                            String str = new String(this.buf, 0, i, LineReader.this.charset.name());
                            // Strips one trailing carriage return, so a CRLF line that spans
                            // buffer refills still comes back without the CR.
                            MethodBeat.o(8308);
                            return str;
                        } catch (UnsupportedEncodingException e) {
                            AssertionError assertionError = new AssertionError(e);
                            MethodBeat.o(8308);
                            throw assertionError;
                        }
                    }
                };
                // Each pass copies the unread tail of the buffer into the output stream, refills,
                // and scans for LF. End of stream without a final LF throws EOFException, and the
                // partial line is discarded.
                while (true) {
                    byteArrayOutputStream.write(this.buf, this.position, this.limit - this.position);
                    // Setting limit to -1 before the refill means that if fillBuffer() throws
                    // EOFException, limit is not left pointing at data that was already copied into the
                    // output stream.
                    this.limit = -1;
                    fillBuffer();
                    i = this.position;
                    while (i != this.limit) {
                        if (this.buf[i] == (byte) 10) {
                            if (i != this.position) {
                                byteArrayOutputStream.write(this.buf, this.position, i - this.position);
                            }
                            this.position = i + 1;
                            str = byteArrayOutputStream.toString();
                            MethodBeat.o(8311);
                            return str;
                        } else {
                            i++;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            MethodBeat.o(8311);
            throw sneakyThrow(t);
        }
    }

    /**
     * Refills the whole buffer from index 0. A return of -1 becomes EOFException, and IOException
     * is rethrown without being declared.
     */
    private void fillBuffer() {
        MethodBeat.i(8312);
        try {
            int read = this.in.read(this.buf, 0, this.buf.length);
            if (read == -1) {
                EOFException eOFException = new EOFException();
                MethodBeat.o(8312);
                throw eOFException;
            }
            this.position = 0;
            this.limit = read;
            MethodBeat.o(8312);
        } catch (IOException ioException) {
            throw sneakyThrow(ioException);
        }
    }

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
