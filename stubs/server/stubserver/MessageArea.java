/*
 * Part of the server stand-in: the messages endpoints of the chat tab: the conversation list (an1) with the chat
 * settings it reads (jb; those of the chats named in "contacts", o0), and one-to-one chats: a reply to a member (posted to the chat's address, which ends with the
 * member's user id), a chat's history (bhk, on the account's msg_prefix host) and the message search over all chats
 * (qh, also right after the company id, as the global search joins it) and in one chat (qj; qk, as the chat details' search asks it). Keeps the one-to-one chat messages in the table "messages" (mid, gid, from_id, contact_id, body, send_time, read)
 * and the caller's chat settings per contact in "message_settings" (user_id, contact_id, hide, fix_contacts,
 * deny_notify). The conversation list is computed from the messages: one row per other member, its last message and
 * the count of the caller's unread ones; a conversation the caller took off the list (api_remove_im_last, table
 * "removed_conversations": user_id, contact_id, the mid of its last message then) is left out until a newer message comes. The screenshot notices ("/message/screenshot_notice_fail", asked for again
 * when one failed to send): the caller's stored messages whose body is a screenshot notice ("t":"screenshot").
 * Collected messages (mf): the caller's collection in "collected_messages" (id, user_id, contact_id, kind, mid, from_id,
 * to_id, send_time, body, add_time); nothing in the app collects a message, so two of wang's chat with li are made at start;
 * the caller deletes his own by their ids (id, right after the company id). A batch of messages (h7, the chat messages
 * of files sent to chats) keeps each in "messages". A chat's clear history (js, or ju in a role-1 chat, after the company
 * id, clean 1) and a message's delete (the same, mids) hide those messages from the caller alone, in
 * "hidden_messages" (user_id, contact_id, mid): his history, conversation list and searches leave them out.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageArea implements Area {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("/an1", this::conversations);
        router.on("/jb", this::settings);
        router.on("/o0", this::contactSettings);
        router.on("bhk", this::history);
        router.on("qh", this::searchChats);
        router.on("/qj", this::searchChat);
        router.on("qk", this::searchChat);
        router.on("/message/screenshot_notice_fail", this::screenshotNotices);
        router.on("mf", this::collected);
        router.on("api_remove_im_last", this::removeConversation);
        // the collected messages' delete stands right after the company id on the messages host (cr526.0.0/<gid>id)
        for (JsonObject company : store.companies) {
            router.on(Json.str(company, "gid") + "id", this::removeCollected);
        }
        collectAtStart(store);
        // a reply goes to the chat's own address: the message host's path ends with the member written to
        for (JsonObject member : store.users) {
            String to = Json.str(member, "user_id");
            router.on("/cr426.0.0/" + to, req -> send(store, req, to));
        }
        router.on("/h7", this::sendBatch);
        // a chat's clear history and a message's delete, after the company id (ju in a role-1 chat)
        router.on("/js", this::hide);
        router.on("/ju", this::hide);
    }

    /**
     * Hides messages of the caller's chat with contact_id from the caller: all of them with clean 1 (its clear history),
     * else those of mids (joined by commas; its delete), each a message of that chat. Answers state 1.
     */
    private Object hide(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        store.gid(req, user);
        String me = Json.str(user, "user_id");
        String other = req.param("contact_id", "");
        boolean clean = req.intParam("clean", 0) == 1;
        List<String> mids = Arrays.asList(req.param("mids", "").split(","));
        List<String> found = new java.util.ArrayList<>();
        for (JsonObject message : store.table("messages")) {
            String from = Json.str(message, "from_id");
            String to = Json.str(message, "contact_id");
            boolean inChat = me.equals(from) && other.equals(to) || other.equals(from) && me.equals(to);
            if (inChat && (clean || mids.contains(Json.str(message, "mid")))) {
                found.add(Json.str(message, "mid"));
            }
        }
        if (other.isEmpty() || !clean && found.size() < mids.size()) {
            return Json.obj("state", 0, "code", 40404, "message", "no such message");
        }
        for (String mid : found) {
            if (!hidden(me, mid)) {
                store.table("hidden_messages").add(Json.obj("user_id", me, "contact_id", other, "mid", mid));
            }
        }
        return Json.obj("state", 1, "message", "");
    }

    /** Whether the user cleared or deleted the message of the mid from his chats. */
    private boolean hidden(String user, String mid) {
        return store.find("hidden_messages", "user_id", user, "mid", mid) != null;
    }

    /**
     * Stores each message of a batch (batch: [{"contact_id": to, "message": the app's JSON}], the chat messages of files
     * sent to chats) as a message from the caller to its contact; answers under each contact id its mid and time.
     */
    private Object sendBatch(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonArray batch;
        try {
            batch = com.google.gson.JsonParser.parseString(req.param("batch", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Json.fail(40001, "batch missing");
        }
        for (com.google.gson.JsonElement item : batch) {
            if (Json.str(item.getAsJsonObject(), "contact_id").isEmpty() || !item.getAsJsonObject().has("message")) {
                return Json.fail(40001, "message is empty");
            }
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject data = new JsonObject();
        for (com.google.gson.JsonElement item : batch) {
            JsonObject message = item.getAsJsonObject();
            String to = Json.str(message, "contact_id");
            data.add(to, Json.obj("state", 1, "data", Json.obj("mid", keep(store, user, to, message.get("message").toString(), now), "time", now)));
        }
        return Json.obj("state", true, "data", data);
    }

    /** Stores a message from the caller to a member: message is the app's JSON ({"b": text, ...}); answers its mid. */
    static Object send(Store store, Req req, String to) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String body = req.param("message", "");
        if (body.isEmpty()) {
            return Json.fail(40001, "message is empty");
        }
        long now = System.currentTimeMillis() / 1000;
        Req.Part voice = req.files.get("voice");
        if (voice != null) {
            return sendVoice(store, req, user, to, body, voice, now);
        }
        return Json.obj("state", 1, "data", Json.obj("mid", keep(store, user, to, body, now), "time", now));
    }

    /**
     * A voice sent to a member (its file part voice and voice_duration, beside the message's JSON): its bytes are kept
     * as FileArea keeps an upload, under a new voice id, and the message is kept with the voice as the chat's parsers
     * read it ("vo": [{id, du, si}]); answers its mid, time and voice_id, by which the chats fetch it (voice/<id>.amr).
     */
    private static Object sendVoice(Store store, Req req, JsonObject user, String to, String body, Req.Part voice, long now) {
        JsonObject message;
        try {
            message = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return Json.fail(40001, "message is not JSON");
        }
        if (voice.content.length == 0) {
            return Json.fail(40001, "voice is empty");
        }
        String id = FileArea.keepVoice(store, user, voice);
        JsonArray vo = new JsonArray();
        vo.add(Json.obj("id", id, "du", req.param("voice_duration", "0"), "si", String.valueOf(voice.content.length)));
        message.add("vo", vo);
        return Json.obj("state", 1, "data", Json.obj("mid", keep(store, user, to, message.toString(), now), "time", now,
                "voice_id", id));
    }

    /**
     * Keeps a message (body) from the user to the member to, sent at now (seconds), unread, and tells the member's push
     * connections (PushArea); answers its mid.
     */
    static String keep(Store store, JsonObject user, String to, String body, long now) {
        String mid = String.valueOf(store.nextId());
        JsonObject message = Json.obj("mid", mid, "gid", store.currentGid(user), "from_id", Json.str(user, "user_id"),
                "contact_id", to, "body", body, "send_time", now, "read", 0);
        store.table("messages").add(message);
        PushArea.stored(message);
        return mid;
    }

    /**
     * The messages between the caller and the member of contacts ({"member": [begin mid, end mid]}), oldest first;
     * the caller's unread ones among them are marked read.
     */
    private Object history(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String me = Json.str(user, "user_id");
        JsonObject contacts;
        try {
            contacts = com.google.gson.JsonParser.parseString(req.param("contacts", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Json.fail(40002, "contacts missing");
        }
        JsonObject list = new JsonObject();
        JsonObject unread = new JsonObject();
        for (String other : contacts.keySet()) {
            JsonArray items = new JsonArray();
            int fresh = 0;
            for (JsonObject message : store.table("messages")) {
                String from = Json.str(message, "from_id");
                String to = Json.str(message, "contact_id");
                if (!(me.equals(from) && other.equals(to)) && !(other.equals(from) && me.equals(to))) {
                    continue;
                }
                if (hidden(me, Json.str(message, "mid"))) {
                    continue;
                }
                if (me.equals(to) && message.get("read").getAsInt() == 0) {
                    fresh++;
                    message.addProperty("read", 1);
                }
                items.add(Json.obj("mid", Json.str(message, "mid"), "from_id", from, "to_id", to,
                        "send_time", message.get("send_time").getAsLong(), "body", Json.str(message, "body")));
            }
            list.add(other, items);
            unread.addProperty(other, fresh);
        }
        return Json.obj("state", true, "data", Json.obj("list", list, "unread", unread));
    }

    /**
     * Message search over the caller's chats (keyword): one row per chat with a match, its newest matching message and
     * in total the count of its matches; state 1 as the search parser reads it.
     */
    private Object searchChats(Req req) {
        JsonObject user = store.caller(req);
        String keyword = req.param("keyword", "").trim().toLowerCase();
        if (user == null || keyword.isEmpty()) {
            return Json.obj("state", 0, "code", user == null ? 401 : 40003, "message", "nothing to search");
        }
        String me = Json.str(user, "user_id");
        Map<String, JsonObject> last = new LinkedHashMap<>();
        Map<String, Integer> matches = new LinkedHashMap<>();
        for (JsonObject message : store.table("messages")) {
            String from = Json.str(message, "from_id");
            String to = Json.str(message, "contact_id");
            if ((!me.equals(from) && !me.equals(to)) || !text(message).toLowerCase().contains(keyword) || hidden(me, Json.str(message, "mid"))) {
                continue;
            }
            String other = me.equals(from) ? to : from;
            last.put(other, message);
            matches.merge(other, 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        last.forEach((other, message) -> list.add(Json.obj("mid", Json.str(message, "mid"),
                "send_time", message.get("send_time").getAsLong(), "from_id", Json.str(message, "from_id"),
                "to_id", Json.str(message, "contact_id"), "total", matches.get(other), "body", Json.str(message, "body"))));
        return Json.obj("state", 1, "data", Json.obj("total", list.size(), "list", list));
    }

    /** Message search in one chat (contact_id, keyword, start, limit): the matching messages, newest first. */
    private Object searchChat(Req req) {
        JsonObject user = store.caller(req);
        String keyword = req.param("keyword", "").trim().toLowerCase();
        String other = req.param("contact_id", "");
        if (user == null || keyword.isEmpty() || other.isEmpty()) {
            return Json.fail(user == null ? 401 : 40003, "nothing to search");
        }
        String me = Json.str(user, "user_id");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject message : store.table("messages")) {
            String from = Json.str(message, "from_id");
            String to = Json.str(message, "contact_id");
            boolean inChat = (me.equals(from) && other.equals(to)) || (other.equals(from) && me.equals(to));
            if (inChat && text(message).toLowerCase().contains(keyword) && !hidden(me, Json.str(message, "mid"))) {
                found.add(0, message);
            }
        }
        int start = req.intParam("start", 0);
        int limit = req.intParam("limit", 20);
        JsonArray list = new JsonArray();
        found.stream().skip(start).limit(limit).forEach(message -> list.add(Json.obj("mid", Json.str(message, "mid"),
                "send_time", message.get("send_time").getAsLong(), "from_id", Json.str(message, "from_id"),
                "to_id", Json.str(message, "contact_id"), "body", Json.str(message, "body"))));
        return Json.obj("state", true, "data", Json.obj("list", list, "start", start, "limit", limit, "total", found.size()));
    }

    /**
     * Takes a conversation (contact_id) off the caller's list, after the company id: its last message is kept in
     * "removed_conversations", so the list shows the conversation again once a newer message comes.
     */
    private Object removeConversation(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        store.gid(req, user);
        String me = Json.str(user, "user_id");
        String other = req.param("contact_id", "");
        String lastMid = null;
        for (JsonObject message : store.table("messages")) {
            String from = Json.str(message, "from_id");
            String to = Json.str(message, "contact_id");
            if (me.equals(from) && other.equals(to) || other.equals(from) && me.equals(to)) {
                lastMid = Json.str(message, "mid");
            }
        }
        if (lastMid == null) {
            return Json.obj("state", 0, "code", 40404, "message", "no such conversation");
        }
        store.table("removed_conversations").add(Json.obj("user_id", me, "contact_id", other, "mid", lastMid));
        return Json.obj("state", 1, "message", "");
    }

    /** The caller's conversations, newest first: the other member, the last message, the unread count. */
    private Object conversations(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String me = Json.str(user, "user_id");
        Map<String, JsonObject> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (JsonObject message : store.table("messages")) {
            String from = Json.str(message, "from_id");
            String to = Json.str(message, "contact_id");
            if (!me.equals(from) && !me.equals(to) || hidden(me, Json.str(message, "mid"))) {
                continue;
            }
            String other = me.equals(from) ? to : from;
            if (store.find("removed_conversations", "user_id", me, "contact_id", other, "mid", Json.str(message, "mid")) != null) {
                last.remove(other);
                unread.remove(other);
                continue;
            }
            JsonObject before = last.get(other);
            if (before == null || message.get("send_time").getAsLong() >= before.get("send_time").getAsLong()) {
                last.put(other, message);
            }
            if (!me.equals(from) && message.get("read").getAsInt() == 0) {
                unread.merge(other, 1, Integer::sum);
            }
        }
        JsonArray list = new JsonArray();
        last.entrySet().stream()
                .sorted((a, b) -> Long.compare(b.getValue().get("send_time").getAsLong(), a.getValue().get("send_time").getAsLong()))
                .skip(req.intParam("start", 0)).limit(req.intParam("limit", 115))
                .forEach(e -> list.add(Json.obj("type", 1, "contact_id", e.getKey(), "gid", Json.str(e.getValue(), "gid"),
                        "mid", Json.str(e.getValue(), "mid"), "from_id", Json.str(e.getValue(), "from_id"),
                        "body", text(e.getValue()), "send_time", e.getValue().get("send_time").getAsLong(),
                        "unread", unread.getOrDefault(e.getKey(), 0))));
        return Json.obj("state", true, "code", 0, "data", Json.obj("list", list, "count", last.size()));
    }

    /** The text of a stored message (its "b"). */
    private Object screenshotNotices(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.obj("state", false, "code", 401, "message", "not signed in");
        }
        JsonArray list = new JsonArray();
        for (JsonObject message : store.table("messages")) {
            if (Json.str(message, "from_id").equals(Json.str(user, "user_id"))
                    && Json.str(message, "body").contains("\"t\":\"screenshot\"")) {
                list.add(message);
            }
        }
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("list", list, "count", list.size()));
    }

    private static String text(JsonObject message) {
        try {
            return Json.str(com.google.gson.JsonParser.parseString(Json.str(message, "body")).getAsJsonObject(), "b");
        } catch (RuntimeException e) {
            return Json.str(message, "body");
        }
    }

    /** The caller's chat settings per contact (hidden, pinned, muted). */
    private Object settings(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonArray setting = new JsonArray();
        for (JsonObject item : store.table("message_settings")) {
            if (Json.str(item, "user_id").equals(Json.str(user, "user_id"))) {
                setting.add(item);
            }
        }
        return Json.obj("state", true, "data", Json.obj("setting", setting, "user_setting", Json.obj("chat_mode", 0)));
    }

    /** The caller's chat settings of the chats named in "contacts" (a recruit chat's settings page asks its own). */
    private Object contactSettings(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        List<String> contacts = Arrays.asList(req.param("contacts", "").split(","));
        JsonArray setting = new JsonArray();
        for (JsonObject item : store.table("message_settings")) {
            if (Json.str(item, "user_id").equals(Json.str(user, "user_id"))
                    && contacts.contains(Json.str(item, "contact_id"))) {
                setting.add(item);
            }
        }
        return Json.obj("state", 1, "data", Json.obj("setting", setting));
    }

    /** Wang's collection at start: a message of li to him and one of his to li, both plain texts (kind 0). */
    private static void collectAtStart(Store store) {
        long now = System.currentTimeMillis() / 1000;
        String[][] collected = {{"2002", "2001", "the contract is signed"}, {"2001", "2002", "meeting moved to friday"}};
        for (String[] message : collected) {
            store.table("collected_messages").add(Json.obj("id", store.nextId(), "user_id", "2001", "contact_id", "2002",
                    "kind", 0, "mid", String.valueOf(store.nextId()), "from_id", message[0], "to_id", message[1],
                    "send_time", now, "body", Json.obj("b", message[2]).toString(), "add_time", now));
        }
    }

    /**
     * The caller's collected messages, newest first: of one chat (contact_id) if given, of one kind (type; -1 is every
     * kind), older than the collected id start if given, at most limit.
     */
    private Object collected(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String contact = req.param("contact_id", "");
        int kind = req.intParam("type", -1);
        long start = req.intParam("start", 0);
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject item : store.table("collected_messages")) {
            long id = item.get("id").getAsLong();
            if (Json.str(item, "user_id").equals(Json.str(user, "user_id"))
                    && (contact.isEmpty() || Json.str(item, "contact_id").equals(contact))
                    && (kind == -1 || item.get("kind").getAsInt() == kind) && (start == 0 || id < start)) {
                found.add(0, item);
            }
        }
        JsonArray list = new JsonArray();
        found.stream().limit(req.intParam("limit", 20)).forEach(item -> {
            JsonObject from = store.user(Json.str(item, "from_id"));
            list.add(Json.obj("id", item.get("id").getAsLong(), "gid", store.currentGid(user), "mid", Json.str(item, "mid"),
                    "from_id", Json.str(item, "from_id"), "to_id", Json.str(item, "to_id"),
                    "send_time", item.get("send_time").getAsLong(), "body", Json.str(item, "body"),
                    "add_time", item.get("add_time").getAsLong(), "contact_id", Json.str(item, "contact_id"),
                    "from_uid", Json.str(item, "from_id"), "from_name", from == null ? "" : Json.str(from, "user_name")));
        });
        return Json.obj("state", true, "data", Json.obj("list", list, "count", found.size()));
    }

    /** Takes the caller's collected messages whose ids (ids, joined by commas) are given off the collection. */
    private Object removeCollected(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        store.gid(req, user);
        java.util.List<String> ids = java.util.Arrays.asList(req.param("ids", "").split(","));
        boolean removed = store.table("collected_messages").removeIf(item -> Json.str(item, "user_id").equals(Json.str(user, "user_id"))
                && ids.contains(Json.str(item, "id")));
        return removed ? Json.obj("state", true, "message", "") : Json.fail(40404, "no such collected message");
    }
}
