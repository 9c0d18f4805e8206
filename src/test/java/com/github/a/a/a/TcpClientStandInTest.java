package com.github.a.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.g.a.h;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The TCP client stand-in (stubs/com/github/a/a/a): connect, send, receive and close over a socket. */
public class TcpClientStandInTest {

    @Test
    public void connectsSendsReceivesAndDisconnects() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            final CountDownLatch connected = new CountDownLatch(1);
            final CountDownLatch received = new CountDownLatch(1);
            final CountDownLatch closed = new CountDownLatch(1);
            final ByteArrayOutputStream data = new ByteArrayOutputStream();

            c_2.a().a("localhost", server.getLocalPort(), new a_2() {
                @Override
                public void c() {
                    connected.countDown();
                }

                @Override
                public void c(Exception e) {
                }

                @Override
                public void a(h header, byte[] bytes) {
                    data.write(bytes, 0, bytes.length);
                    if (data.size() >= 4) {
                        received.countDown();
                    }
                }

                @Override
                public void a() {
                    closed.countDown();
                }

                @Override
                public void a(Exception e) {
                    closed.countDown();
                }

                @Override
                public void b() {
                }

                @Override
                public void b(Exception e) {
                }
            });
            Socket peer = server.accept();
            assertTrue(connected.await(5, TimeUnit.SECONDS));
            assertTrue(c_2.a().c());

            final boolean[] sent = new boolean[1];
            c_2.a().a(new byte[]{1, 2, 3}, new b_2() {
                @Override
                public void a() {
                    sent[0] = true;
                }

                @Override
                public void a(Exception e) {
                }
            });
            assertTrue(sent[0]);
            InputStream in = peer.getInputStream();
            byte[] got = new byte[3];
            int n = 0;
            while (n < 3) {
                n += in.read(got, n, 3 - n);
            }
            assertArrayEquals(new byte[]{1, 2, 3}, got);

            OutputStream out = peer.getOutputStream();
            out.write(new byte[]{9, 8, 7, 6});
            out.flush();
            assertTrue(received.await(5, TimeUnit.SECONDS));
            assertArrayEquals(new byte[]{9, 8, 7, 6}, data.toByteArray());

            c_2.a().b();
            assertTrue(closed.await(5, TimeUnit.SECONDS));
            assertFalse(c_2.a().c());
            peer.close();
        }
    }

    @Test
    public void sendWithoutConnectionFails() {
        c_2.a().b();
        final Exception[] error = new Exception[1];
        c_2.a().a(new byte[]{1}, new b_2() {
            @Override
            public void a() {
            }

            @Override
            public void a(Exception e) {
                error[0] = e;
            }
        });
        assertEquals("not connected", error[0].getMessage());
    }
}
