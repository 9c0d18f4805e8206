/*
 * Part of the server stand-in: one reply (status, content type, body).
 */
package stubserver;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

final class Res {
    final int status;
    final String contentType;
    final byte[] body;

    Res(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Res json(int status, JsonElement json) {
        return new Res(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
