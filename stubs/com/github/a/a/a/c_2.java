/*
 * Stand-in for the TCP client library that the push connection uses under obfuscated names
 * (com.github.a.a.a.c_2, a_2, b_2 and com.g.a.h), which no registry serves. One shared client over a
 * java.net.Socket: a(host, port, listener) connects on a background thread and then reads there, handing
 * every read to the listener; a(bytes, callback) writes on the caller's thread; b() disconnects;
 * c() tells whether it is connected.
 */
package com.github.a.a.a;

import com.g.a.h;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

public final class c_2 {

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final c_2 INSTANCE = new c_2();

    private final Object writeLock = new Object();
    private Socket socket;
    private boolean closing;

    private c_2() {
    }

    public static c_2 a() {
        return INSTANCE;
    }

    public void a(final String host, final int port, final a_2 listener) {
        b();
        Thread thread = new Thread(() -> run(host, port, listener), "tcp-client-" + host + ":" + port);
        thread.setDaemon(true);
        thread.start();
    }

    private void run(String host, int port, a_2 listener) {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            s.setKeepAlive(true);
            s.setTcpNoDelay(true);
        } catch (IOException | RuntimeException e) {
            closeQuietly(s);
            listener.c(e);
            return;
        }
        synchronized (this) {
            socket = s;
            closing = false;
        }
        listener.c();
        byte[] buffer = new byte[8192];
        try {
            InputStream in = s.getInputStream();
            int n;
            while ((n = in.read(buffer)) != -1) {
                listener.a(new h(n, System.currentTimeMillis()), Arrays.copyOf(buffer, n));
            }
            listener.b();
            release(s);
            listener.a();
        } catch (IOException e) {
            boolean byUs;
            synchronized (this) {
                byUs = closing || socket != s;
            }
            release(s);
            if (byUs) {
                listener.a();
            } else {
                listener.a(e);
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

    public void a(byte[] data, b_2 callback) {
        Socket s;
        synchronized (this) {
            s = socket;
        }
        if (s == null || s.isClosed() || !s.isConnected()) {
            callback.a(new IOException("not connected"));
            return;
        }
        try {
            synchronized (writeLock) {
                OutputStream out = s.getOutputStream();
                out.write(data);
                out.flush();
            }
            callback.a();
        } catch (IOException e) {
            callback.a(e);
        }
    }

    public void b() {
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

    public synchronized boolean c() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }
}
