/*
 * Part of the server stand-in: sharing and forwarding into a chat (the share screen and its send service). A forward
 * is posted to the chat's address followed by a8l (the address part before a8l is the member the message goes to);
 * it is stored like a chat message, in the message area's table "messages" (mid, gid, from_id, contact_id, body,
 * send_time, read), so the chat's history and the conversation list show it. A forward to no member of the stand-in or
 * with an empty message is refused.
 */
package stubserver;

import com.google.gson.JsonObject;

final class ShareArea implements Area {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("/a8l", this::forward);
    }

    /** Stores the caller's forwarded message (message, the app's JSON) to the member named in the path; answers its mid. */
    private Object forward(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String[] parts = req.path.split("/");
        String to = parts.length > 1 ? parts[parts.length - 2] : "";
        boolean member = false;
        for (JsonObject other : store.users) {
            member |= Json.str(other, "user_id").equals(to);
        }
        if (!member) {
            return Json.fail(40004, "no such chat");
        }
        String body = req.param("message", "");
        if (body.isEmpty()) {
            return Json.fail(40001, "message is empty");
        }
        long now = System.currentTimeMillis() / 1000;
        String mid = String.valueOf(store.nextId());
        store.table("messages").add(Json.obj("mid", mid, "gid", store.currentGid(user), "from_id", Json.str(user, "user_id"),
                "contact_id", to, "body", body, "send_time", now, "read", 0));
        return Json.obj("state", 1, "data", Json.obj("mid", mid, "time", now));
    }
}
