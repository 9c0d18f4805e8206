/*
 * Part of the server stand-in: sharing and forwarding into a chat (the share screen and its send service). A forward
 * is posted to the chat's address followed by a8l (the address part before a8l is the member the message goes to);
 * it is stored like a chat message, in the message area's table "messages" (mid, gid, from_id, contact_id, body,
 * send_time, read), so the chat's history and the conversation list show it. A forward to no member of the stand-in or
 * with an empty message is refused. The chat's forward of stored messages (ih: mid, a comma list, to the member
 * contact_id) stores a copy of each message the caller took part in, from the caller to that member, and answers the
 * new mid under each forwarded one; none found among the caller's is refused. A merged forward (afk after the member
 * it goes to: mids, a comma list, of the chat contact_id in the company contact_gid, to the member to_contact_id)
 * keeps a copy of each message the caller took part in as one chat record in "message_indexes" (index_id, gid,
 * user_id, contact_id, to_contact_id, messages) and answers its index_id, which the app then sends to that member as
 * the record's card (a8l); an unknown member or no message found is refused.
 */
package stubserver;

import com.google.gson.JsonObject;

final class ShareArea implements Area {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("/a8l", this::forward);
        router.on("/ih", this::forwardStored);
        router.on("afk", this::combine);
    }

    /** Keeps copies of the caller's stored messages named in mids as one chat record for to_contact_id; answers its index_id. */
    private Object combine(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = req.param("contact_gid", store.currentGid(user));
        if (!user.getAsJsonArray("companies").toString().contains("\"" + gid + "\"")) {
            throw new Store.NoCompany(gid);
        }
        String me = Json.str(user, "user_id");
        String to = req.param("to_contact_id", "");
        if (store.user(to) == null) {
            return Json.fail(40004, "no such chat");
        }
        String chat = req.param("contact_id", "");
        java.util.List<String> mids = java.util.Arrays.asList(req.param("mids", "").split(","));
        com.google.gson.JsonArray copies = new com.google.gson.JsonArray();
        for (JsonObject message : store.table("messages")) {
            String from = Json.str(message, "from_id");
            String with = Json.str(message, "contact_id");
            boolean mine = me.equals(from) || me.equals(with);
            boolean inChat = chat.isEmpty() || chat.equals(from) || chat.equals(with);
            if (mine && inChat && mids.contains(Json.str(message, "mid"))) {
                copies.add(message.deepCopy());
            }
        }
        if (copies.size() == 0) {
            return Json.fail(40004, "no such message");
        }
        String indexId = String.valueOf(store.nextId());
        store.table("message_indexes").add(Json.obj("index_id", indexId, "gid", gid, "user_id", me, "contact_id", chat,
                "to_contact_id", to, "messages", copies));
        return Json.obj("state", true, "data", Json.obj("index_id", indexId));
    }

    /** Copies the caller's stored messages named in mid into the chat with contact_id; answers {old mid: {mid, time}}. */
    private Object forwardStored(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String me = Json.str(user, "user_id");
        String to = req.param("contact_id", "");
        if (store.user(to) == null) {
            return Json.fail(40004, "no such chat");
        }
        java.util.List<String> mids = java.util.Arrays.asList(req.param("mid", "").split(","));
        long now = System.currentTimeMillis() / 1000;
        JsonObject data = new JsonObject();
        for (JsonObject message : store.table("messages")) {
            String mid = Json.str(message, "mid");
            boolean mine = me.equals(Json.str(message, "from_id")) || me.equals(Json.str(message, "contact_id"));
            if (!mine || !mids.contains(mid) || data.has(mid)) {
                continue;
            }
            data.add(mid, Json.obj("mid", MessageArea.keep(store, user, to, Json.str(message, "body"), now), "time", now));
        }
        if (data.size() == 0) {
            return Json.fail(40004, "no such message");
        }
        return Json.obj("state", true, "data", data);
    }

    /** Stores the caller's forwarded message (message, the app's JSON) to the member named in the path; answers its mid. */
    private Object forward(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String[] parts = req.path.split("/");
        String to = parts.length > 1 ? parts[parts.length - 2] : "";
        if (store.user(to) == null) {
            return Json.fail(40004, "no such chat");
        }
        return MessageArea.send(store, req, to);
    }
}
