package com.melverel.cloudoffice.UI.Message.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chat group cache of the chat part: the nickname each member uses in group chats, by uid,
 * kept in memory once a nickname change is confirmed by the server.
 */
public class ChatGroupCache {

    private static final Map<String, String> nicknames = new ConcurrentHashMap<>();

    public ChatGroupCache() {
    }

    /** A null uid is ignored; a null or empty nickname drops the cached one. */
    public static void put(String uid, String nickname) {
        if (uid == null) {
            return;
        }
        if (nickname == null || nickname.length() == 0) {
            nicknames.remove(uid);
        } else {
            nicknames.put(uid, nickname);
        }
    }
}
