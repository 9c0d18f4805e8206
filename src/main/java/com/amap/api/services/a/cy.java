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
 * Reads LF-terminated lines from a stream through a fixed byte buffer. d is the next unread index
 * and e is the end of valid data, with d <= e after a refill. The buffer being null marks the
 * reader as closed.
 */
public class cy implements Closeable {
    private byte[] c;
    private int e;
    private final Charset b;
    private final InputStream a;
    private int d;

    public cy(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    public cy(InputStream inputStream, int capacity, Charset charset) {
        MethodBeat.i(8309);
        if (inputStream == null || charset == null) {
            NullPointerException nullPointerException = new NullPointerException();
            MethodBeat.o(8309);
            throw nullPointerException;
        } else if (capacity < 0) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("capacity <= 0");
            MethodBeat.o(8309);
            throw illegalArgumentException;
        } else if (charset.equals(cz.a)) {
            this.a = inputStream;
            this.b = charset;
            this.c = new byte[capacity];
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
            // Locks on the wrapped stream, the same lock a() uses. Closing therefore cannot
            // interleave with a read in progress. A second close does nothing.
            synchronized (this.a) {
                if (this.c != null) {
                    this.c = null;
                    this.a.close();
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
    public String a() {
        MethodBeat.i(8311);
        try {
            synchronized (this.a) {
                int i;
                String str;
                ByteArrayOutputStream byteArrayOutputStream;
                if (this.c == null) {
                    IOException iOException = new IOException("LineReader is closed");
                    MethodBeat.o(8311);
                    throw iOException;
                }
                if (this.d >= this.e) {
                    b();
                }
                int pos = this.d;
                while (pos != this.e) {
                    if (this.c[pos] != (byte) 10) {
                        pos++;
                    } else {
                        // A CR just before the LF is dropped only when it lies in the current
                        // buffer. If the CR ended the previous fill, the multi-line path handles
                        // it in toString.
                        int end = (pos == this.d || this.c[pos + -1] != (byte) 13) ? pos : pos - 1;
                        String line = new String(this.c, this.d, end - this.d, this.b.name());
                        this.d = pos + 1;
                        MethodBeat.o(8311);
                        return line;
                    }
                }
                // The output stream is sized for the leftover bytes plus 80 bytes of slack for the
                // rest of the line.
                byteArrayOutputStream = new ByteArrayOutputStream((this.e - this.d) + 80) {
                    @Override
                    public String toString() {
                        MethodBeat.i(8308);
                        int i = (this.count <= 0 || this.buf[this.count + -1] != (byte) 13) ? this.count : this.count - 1;
                        try {
                            String str = new String(this.buf, 0, i, cy.this.b.name());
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
                    byteArrayOutputStream.write(this.c, this.d, this.e - this.d);
                    // Setting e to -1 before the refill means that if b() throws EOFException, e
                    // is not left pointing at data that was already copied into the output stream.
                    this.e = -1;
                    b();
                    i = this.d;
                    while (i != this.e) {
                        if (this.c[i] == (byte) 10) {
                            if (i != this.d) {
                                byteArrayOutputStream.write(this.c, this.d, i - this.d);
                            }
                            this.d = i + 1;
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
    private void b() {
        MethodBeat.i(8312);
        try {
            int read = this.a.read(this.c, 0, this.c.length);
            if (read == -1) {
                EOFException eOFException = new EOFException();
                MethodBeat.o(8312);
                throw eOFException;
            }
            this.d = 0;
            this.e = read;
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
