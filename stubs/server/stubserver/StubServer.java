/*
 * Stand-in for the app's server, which can't be had here (README, "The server stand-in"). A program in a JVM of its
 * own: an HTTP proxy on 127.0.0.1 that answers CONNECT, speaks TLS on the tunnel with a certificate naming the
 * requested host (Tls), and serves the app's requests from stores kept while it runs (Store, seeded from seed.json).
 * Each area of the app has one file (AccountArea, MessageArea, ...) that registers the endpoints its jobs call.
 *
 * Usage: java -cp <test classpath> stubserver.StubServer <seed.json> <trust-store.p12>
 * Prints "stubserver listening <port>" once ready; every request it gets, and each it can't route, goes to stdout.
 */
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLSocket;

public final class StubServer {

    private final Router router = new Router();
    private final Tls tls;

    StubServer(Store store, Tls tls) {
        this.tls = tls;
        for (Area area : new Area[]{new AccountArea(), new MessageArea(), new GroupArea(), new ContactsArea(), new TaskArea(),
                new CalendarArea(), new FileArea(), new CircleArea(), new RecruitArea(), new CrmArea(), new NewsArea(),
                new AttendArea(), new MeArea(), new PayArea(), new TransferArea(), new SettingArea(), new ShareArea(), new VideoArea()}) {
            area.register(router, store);
        }
        new PushArea().register(router, store);
        // what the stand-in keeps, for the tests to check: /_store/<table> (or users, companies, departments)
        router.on("/_store/*", req -> {
            String table = req.path.substring("/_store/".length());
            return Json.array("users".equals(table) ? store.users : "companies".equals(table) ? store.companies
                    : "departments".equals(table) ? store.departments : store.table(table));
        });
    }

    public static void main(String[] args) throws Exception {
        Store store = Store.load(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
        Tls tls = new Tls();
        tls.writeTrustStore(Paths.get(args[1]), "changeit");
        StubServer server = new StubServer(store, tls);
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.out.println("stubserver listening " + socket.getLocalPort());
        System.out.flush();
        while (true) {
            Socket client = socket.accept();
            Thread thread = new Thread(() -> server.serve(client), "stubserver-conn");
            thread.setDaemon(true);
            thread.start();
        }
    }

    private void serve(Socket socket) {
        try (Socket client = socket) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            String first = readLine(in);
            if (first == null) {
                return;
            }
            String[] parts = first.split(" ");
            Map<String, String> headers = readHeaders(in);
            if ("CONNECT".equals(parts[0])) {
                String host = parts[1].substring(0, parts[1].lastIndexOf(':'));
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                SSLSocket ssl = (SSLSocket) tls.contextFor(host).getSocketFactory().createSocket(client, in, true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                InputStream sin = new BufferedInputStream(ssl.getInputStream());
                OutputStream sout = ssl.getOutputStream();
                for (String line = readLine(sin); line != null && !line.isEmpty(); line = readLine(sin)) {
                    if (!exchange(host, line.split(" "), readHeaders(sin), sin, sout)) {
                        break;
                    }
                }
                return;
            }
            // a plain http:// request through the proxy: the request line holds the whole URL
            String[] request = parts;
            while (request != null && exchange(null, request, headers, in, out)) {
                String line = readLine(in);
                if (line == null || line.isEmpty()) {
                    break;
                }
                request = line.split(" ");
                headers = readHeaders(in);
            }
        } catch (IOException e) {
            // the app closed the connection
        }
    }

    /** Reads one request's body, answers it; false when the connection is to close. */
    private boolean exchange(String host, String[] line, Map<String, String> headers, InputStream in, OutputStream out)
            throws IOException {
        String target = line[1];
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int start = target.indexOf("://") + 3;
            int slash = target.indexOf('/', start);
            host = target.substring(start, slash < 0 ? target.length() : slash);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        if (host == null) {
            host = headers.getOrDefault("host", "");
        }
        byte[] body = readBody(in, headers);
        Req req = new Req(line[0], host, target, headers, body);
        Res res;
        try {
            res = router.dispatch(req);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            res = Res.json(500, Json.fail(500, String.valueOf(e)));
        }
        System.out.println(req.method + " " + host + req.path + " " + req.params + " -> " + res.status);
        System.out.flush();
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(res.status).append(res.status == 200 ? " OK" : " Error")
                .append("\r\nContent-Type: ").append(res.contentType)
                .append("\r\nContent-Length: ").append(res.body.length).append("\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
        if (!"HEAD".equals(req.method)) {
            out.write(res.body);
        }
        out.flush();
        return !"close".equalsIgnoreCase(headers.get("connection"));
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size = Integer.parseInt(readLine(in).trim().split(";")[0], 16); size > 0;
                 size = Integer.parseInt(readLine(in).trim().split(";")[0], 16)) {
                body.write(readFully(in, size));
                readLine(in);
            }
            readHeaders(in);
        } else if (headers.containsKey("content-length")) {
            body.write(readFully(in, Integer.parseInt(headers.get("content-length").trim())));
        }
        return body.toByteArray();
    }

    private static byte[] readFully(InputStream in, int size) throws IOException {
        byte[] bytes = new byte[size];
        for (int read = 0; read < size; ) {
            int n = in.read(bytes, read, size - read);
            if (n < 0) {
                throw new IOException("body cut short");
            }
            read += n;
        }
        return bytes;
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                return line.size() == 0 ? null : line.toString("UTF-8");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("UTF-8");
    }
}
