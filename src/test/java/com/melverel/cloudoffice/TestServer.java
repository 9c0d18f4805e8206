package com.melverel.cloudoffice;

import com.melverel.net.HttpClient;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts the server stand-in (stubs/server) once per test JVM, in a JVM of its own, and points this JVM at it by its
 * settings alone: the proxy (https.proxyHost/Port, http.proxyHost/Port) and the trust store holding the stand-in's
 * certificate authority. Its log (each request it got) goes to target/stubserver-<pid of this JVM>.log.
 */
public final class TestServer {

    private static final String PORT = "stubserver.port";

    private TestServer() {
    }

    /** Starts the stand-in if this JVM has none yet; answers its port. */
    public static synchronized int start() {
        String running = System.getProperty(PORT);
        if (running != null) {
            return Integer.parseInt(running);
        }
        try {
            File target = new File("target");
            File log = logFile();
            File trustStore = new File(target, "stubserver-trust-" + ProcessHandle.current().pid() + ".p12");
            Files.deleteIfExists(log.toPath());
            Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-Xmx256m", "-cp", System.getProperty("java.class.path"), "stubserver.StubServer",
                    new File("stubs/server/seed.json").getPath(), trustStore.getPath())
                    .redirectErrorStream(true).redirectOutput(log).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            int port = 0;
            for (int wait = 0; port == 0 && wait < 600; wait++) {
                Thread.sleep(100);
                if (!process.isAlive()) {
                    throw new IllegalStateException("stubserver ended: " + read(log));
                }
                String text = read(log);
                int at = text.indexOf("stubserver listening ");
                if (at >= 0 && text.indexOf('\n', at) > 0) {
                    port = Integer.parseInt(text.substring(at + 21, text.indexOf('\n', at)).trim());
                }
            }
            if (port == 0) {
                throw new IllegalStateException("stubserver did not start: " + read(log));
            }
            for (String scheme : new String[]{"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", String.valueOf(port));
            }
            System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty(PORT, String.valueOf(port));
            // a client made before the settings (by an earlier test) knew neither the proxy nor the trust store
            HttpClient.getInstance().reset();
            return port;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the stand-in keeps in one of its tables (or "users", "companies"), as JSON. */
    public static String stored(String table) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://stubserver/_store/" + table)
                    .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", start())));
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in's log: each request it got, with its parameters. */
    public static String log() {
        try {
            return read(logFile());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One log a test JVM (the build runs two at a time): target/stubserver-<pid>.log. */
    private static File logFile() {
        return new File("target", "stubserver-" + ProcessHandle.current().pid() + ".log");
    }

    private static String read(File file) throws Exception {
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }
}
