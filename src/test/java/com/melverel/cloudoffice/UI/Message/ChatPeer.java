package com.melverel.cloudoffice.UI.Message;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/**
 * The other member of a chat: signs a seeded user in at the server stand-in and sends a chat message or creates a group
 * chat as that user, with the requests the app makes (the password sign-in, then the reply to the chat's address or
 * the group create request).
 */
public final class ChatPeer {

    private final String cookie;

    private ChatPeer(String cookie) {
        this.cookie = cookie;
    }

    public static ChatPeer signIn(String account, String password) {
        JSONObject reply = post("http://passportapi.cloud.example/app/1.0/qandroid/26.0.0/login/login",
                "account=" + account + "&passwd=" + password, null);
        return new ChatPeer("stub_session=" + reply.optJSONObject("data").optJSONObject("cookie").optString("stub_session"));
    }

    /** Sends text to the member whose user id is to; answers the stored message's mid. */
    public String send(String to, String text) {
        try {
            String message = new JSONObject().put("b", text).toString();
            return post("http://bd6/cr426.0.0/" + to, "from=3&message=" + URLEncoder.encode(message, "UTF-8"), cookie)
                    .optJSONObject("data").optString("mid");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends a recorded voice (its bytes, duration in seconds) to the member whose user id is to, as the app's voice send
     * does (the chat's address, a multipart body with the file part voice); answers the stored message's mid.
     */
    public String sendVoice(String to, byte[] voice, int duration) {
        try {
            String boundary = "voice" + System.nanoTime();
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            String[][] fields = {{"contact_id", to}, {"from", "3"}, {"voice_duration", String.valueOf(duration)},
                    {"voice_size", String.valueOf(voice.length)}, {"message", new JSONObject().put("b", "").toString()}};
            for (String[] field : fields) {
                body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field[0] + "\"\r\n\r\n"
                        + field[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"voice\"; filename=\"voice.amr\"\r\n"
                    + "Content-Type: audio/amr\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            body.write(voice);
            body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            return post("http://bd6/cr426.0.0/" + to, body.toByteArray(), "multipart/form-data; boundary=" + boundary, cookie)
                    .optJSONObject("data").optString("mid");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates a group chat of this user and the members ({"uid": "gid", ...}), as the app's create request; answers its tid. */
    public String createGroup(String name, String members) {
        try {
            return post("http://bd6/cr526.0.0/1001/jf", "name=" + URLEncoder.encode(name, "UTF-8")
                    + "&members=" + URLEncoder.encode(members, "UTF-8"), cookie).optJSONObject("data").optString("tid");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper and the background requests run until done holds (up to 10 s). */
    public static boolean waitFor(BooleanSupplier done) {
        for (int wait = 0; wait < 50 && !done.getAsBoolean(); wait++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return done.getAsBoolean();
    }

    private static JSONObject post(String url, String form, String cookie) {
        return post(url, form.getBytes(StandardCharsets.UTF_8), "application/x-www-form-urlencoded", cookie);
    }

    private static JSONObject post(String url, byte[] form, String type, String cookie) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url)
                    .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", TestServer.start())));
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", type);
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form);
            }
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the messages the chat list shows, by position (null for another row). */
    public static List<String> shown(ListView list) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof ChatMessage3) {
                texts.add(((ChatMessage3) adapter.getItem(i)).getText());
            } else {
                texts.add(null);
            }
        }
        return texts;
    }
}
