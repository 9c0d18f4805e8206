/*
 * Stand-in for the TCP client library that the push connection uses under obfuscated packages
 * (com.github.a.a.a: TcpClient, ConnectionListener, RequestCallback; com.g.a: ReadHeader), which no registry
 * serves; the class and member names are read from the callers' use. One shared client over a
 * java.net.Socket: connect(host, port, listener) connects on a background thread and then reads there,
 * handing every read to the listener; send(bytes, callback) writes on the caller's thread; disconnect()
 * disconnects; isConnected() tells whether it is connected.
 */
package com.github.a.a.a;

import com.g.a.ReadHeader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

public final class TcpClient {

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final TcpClient INSTANCE = new TcpClient();

    private final Object writeLock = new Object();
    private Socket socket;
    private boolean closing;

    private TcpClient() {
    }

    public static TcpClient getInstance() {
        return INSTANCE;
    }

    public void connect(final String host, final int port, final ConnectionListener listener) {
        disconnect();
        Thread thread = new Thread(() -> run(host, port, listener), "tcp-client-" + host + ":" + port);
        thread.setDaemon(true);
        thread.start();
    }

    private void run(String host, int port, ConnectionListener listener) {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            s.setKeepAlive(true);
            s.setTcpNoDelay(true);
        } catch (IOException | RuntimeException e) {
            closeQuietly(s);
            listener.onConnectFail(e);
            return;
        }
        synchronized (this) {
            socket = s;
            closing = false;
        }
        listener.onConnectSuccess();
        byte[] buffer = new byte[8192];
        try {
            InputStream in = s.getInputStream();
            int n;
            while ((n = in.read(buffer)) != -1) {
                listener.onDataAvailable(new ReadHeader(n, System.currentTimeMillis()), Arrays.copyOf(buffer, n));
            }
            listener.onEndSuccess();
            release(s);
            listener.onClosedSuccess();
        } catch (IOException e) {
            boolean byUs;
            synchronized (this) {
                byUs = closing || socket != s;
            }
            release(s);
            if (byUs) {
                listener.onClosedSuccess();
            } else {
                listener.onClosedException(e);
            }
        }
    }

    private synchronized void release(Socket s) {
        closeQuietly(s);
        if (socket == s) {
            socket = null;
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    public void send(byte[] data, RequestCallback callback) {
        Socket s;
        synchronized (this) {
            s = socket;
        }
        if (s == null || s.isClosed() || !s.isConnected()) {
            callback.onRequestException(new IOException("not connected"));
            return;
        }
        try {
            synchronized (writeLock) {
                OutputStream out = s.getOutputStream();
                out.write(data);
                out.flush();
            }
            callback.onRequestComplete();
        } catch (IOException e) {
            callback.onRequestException(e);
        }
    }

    public void disconnect() {
        Socket s;
        synchronized (this) {
            s = socket;
            closing = true;
            socket = null;
        }
        if (s != null) {
            closeQuietly(s);
        }
    }

    public synchronized boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }
}
