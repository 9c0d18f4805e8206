/*
 * Part of the server stand-in: the app's own push server (the TCP connection of tcp/TcpPushPresenterImpl). Serves the
 * push server list (mt: data.server ["host:port"]) with a TCP port of its own on 127.0.0.1, and on that port reads
 * what the app sends: a heartbeat (its 4-byte type, sent back as it came) and the frames of the native codec's
 * stand-in (src/test/java/com/android/jni/ShadowEc115), one text line each: the login ("MsgFirstReq ... mode=<user
 * id> nonce_len=<cmd> magic_len=<cmd_key> cid=cookie=<the session cookie, URL-encoded>") and the sync request
 * ("MsgNormalReq cid_len=<cmd> magic_len=<cmd_key> cid={"id": <last synced mid>}"). It answers in the frames the app
 * parses: a 16-byte header (type, cmd, cmd_key, body length; little-endian ints) and a JSON body. A reply (type
 * 1397706570) to the login says whether the session is signed in (cmd_key 0); one to a sync holds the messages
 * stored for the user after the given mid ("list", oldest first, 20 a page, with "max_id", "is_left" and the unread
 * count per sender in "contact"). When the message area keeps a message for a signed-in user, each of the user's
 * connections gets a notice (type 1397706571, mt 50332160, data.notice_id: the message's mid).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class PushArea implements Area {

    private static final int HEARTBEAT = 1397706567;
    private static final int RESPONSE = 1397706570;
    private static final int NOTICE = 1397706571;
    private static final int MT_SYNC_PUSH_DATA = 50332160;
    private static final int PAGE = 20;

    /** The signed-in connections: the user id and the socket of each. */
    private static final List<Object[]> CONNECTIONS = new CopyOnWriteArrayList<>();

    private Store store;
    private int port;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        try {
            ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            port = server.getLocalPort();
            Thread accept = new Thread(() -> accept(server), "stubserver-push");
            accept.setDaemon(true);
            accept.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        router.on("/mt", req -> Json.obj("state", true, "code", 0,
                "data", Json.obj("server", Collections.singletonList("127.0.0.1:" + port))));
    }

    /** Tells the signed-in connections of the message's receiver (contact_id) that a message was stored. */
    static void stored(JsonObject message) {
        byte[] notice = frame(NOTICE, 0, 0, Json.obj("mt", MT_SYNC_PUSH_DATA,
                "data", Json.obj("notice_id", Json.str(message, "mid"))));
        for (Object[] connection : CONNECTIONS) {
            if (connection[0].equals(Json.str(message, "contact_id"))) {
                write((Socket) connection[1], notice);
            }
        }
    }

    private void accept(ServerSocket server) {
        while (true) {
            try {
                Socket client = server.accept();
                Thread thread = new Thread(() -> serve(client), "stubserver-push-conn");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        String userId = null;
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] type = new byte[4];
            while (true) {
                in.readFully(type);
                if (ByteBuffer.wrap(type).order(ByteOrder.LITTLE_ENDIAN).getInt() == HEARTBEAT) {
                    write(socket, type);
                    continue;
                }
                ByteArrayOutputStream line = new ByteArrayOutputStream();
                line.write(type);
                for (int c = in.read(); c != '\n'; c = in.read()) {
                    if (c < 0) {
                        return;
                    }
                    line.write(c);
                }
                String text = line.toString("UTF-8");
                System.out.println("push " + userId + ": " + text.replaceAll("stub_session%3D[^%]*", "stub_session%3D..."));
                System.out.flush();
                Map<String, String> fields = new HashMap<>();
                int cid = text.indexOf(" cid=");
                for (String pair : text.substring(0, cid < 0 ? text.length() : cid).split(" ")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        fields.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
                String content = cid < 0 ? "" : text.substring(cid + 5);
                if (text.startsWith("MsgFirstReq ")) {
                    int cmd = Integer.parseInt(fields.getOrDefault("nonce_len", "0"));
                    int cmdKey = Integer.parseInt(fields.getOrDefault("magic_len", "0"));
                    JsonObject user = signedIn(content);
                    if (user == null || !Json.str(user, "user_id").equals(fields.get("mode"))) {
                        write(socket, frame(RESPONSE, cmd, cmdKey, Json.obj("state", false, "code", 401,
                                "message", "not signed in", "data", Json.obj("cmd_key", cmdKey))));
                        continue;
                    }
                    if (userId == null) {
                        userId = Json.str(user, "user_id");
                        CONNECTIONS.add(new Object[]{userId, socket});
                    }
                    write(socket, frame(RESPONSE, cmd, cmdKey, Json.obj("state", true, "data", Json.obj("cmd_key", cmdKey))));
                } else if (text.startsWith("MsgNormalReq ")) {
                    int cmd = Integer.parseInt(fields.getOrDefault("cid_len", "0"));
                    int cmdKey = Integer.parseInt(fields.getOrDefault("magic_len", "0"));
                    write(socket, frame(RESPONSE, cmd, cmdKey, sync(userId, content, cmdKey)));
                }
            }
        } catch (IOException | RuntimeException e) {
            // the app closed the connection, or sent what isn't a frame
        } finally {
            CONNECTIONS.removeIf(connection -> connection[1] == client);
        }
    }

    /** The user whose session the login's cookie names (cookie=<URL-encoded "stub_session=...&device_id=...">). */
    private JsonObject signedIn(String content) {
        String cookie = new Req("PUSH", "push", "/?" + content, Collections.emptyMap(), new byte[0]).param("cookie", "");
        String session = new Req("PUSH", "push", "/?" + cookie, Collections.emptyMap(), new byte[0])
                .param(Store.SESSION_COOKIE, "");
        return store.caller(new Req("PUSH", "push", "/", Collections.singletonMap("cookie",
                Store.SESSION_COOKIE + "=" + session), new byte[0]));
    }

    /** A page of the messages stored for the user after the mid in the request ({"id": mid}). */
    private JsonObject sync(String userId, String content, int cmdKey) {
        if (userId == null) {
            return Json.obj("state", false, "code", 401, "message", "not signed in", "data", Json.obj("cmd_key", cmdKey));
        }
        long after;
        try {
            after = Long.parseLong(Json.str(JsonParser.parseString(content).getAsJsonObject(), "id"));
        } catch (RuntimeException e) {
            return Json.obj("state", false, "code", 40002, "message", "id missing", "data", Json.obj("cmd_key", cmdKey));
        }
        JsonArray list = new JsonArray();
        JsonObject unread = new JsonObject();
        String maxId = String.valueOf(after);
        boolean left = false;
        for (JsonObject message : store.table("messages")) {
            if (!userId.equals(Json.str(message, "contact_id"))) {
                continue;
            }
            String from = Json.str(message, "from_id");
            if (message.get("read").getAsInt() == 0) {
                JsonElement count = unread.get(from);
                unread.addProperty(from, count == null ? 1 : count.getAsInt() + 1);
            }
            if (Long.parseLong(Json.str(message, "mid")) <= after) {
                continue;
            }
            if (list.size() == PAGE) {
                left = true;
                continue;
            }
            list.add(Json.obj("t", 590001, "mid", Json.str(message, "mid"), "gid", Json.str(message, "gid"),
                    "from_id", from, "to_id", userId, "from_type", 0, "body", Json.str(message, "body"),
                    "send_time", message.get("send_time").getAsLong(), "is_read", message.get("read").getAsInt()));
            maxId = Json.str(message, "mid");
        }
        return Json.obj("state", true, "data", Json.obj("cmd_key", cmdKey, "list", list, "max_id", maxId,
                "is_left", left ? 1 : 0, "contact", unread));
    }

    /** A frame as the app reads it: type, cmd, cmd_key, body length (little-endian), then the body. */
    private static byte[] frame(int type, int cmd, int cmdKey, JsonObject body) {
        byte[] json = body.toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(16 + json.length).order(ByteOrder.LITTLE_ENDIAN);
        frame.putInt(type).putInt(cmd).putInt(cmdKey).putInt(json.length).put(json);
        return frame.array();
    }

    private static void write(Socket socket, byte[] bytes) {
        try {
            synchronized (socket) {
                OutputStream out = socket.getOutputStream();
                out.write(bytes);
                out.flush();
            }
        } catch (IOException e) {
            // the connection is gone; serve() drops it
        }
    }
}
