package com.melverel.cloudoffice.tcp.model;

import org.json.JSONObject;

/**
 * Pairs a message type with its full JSON payload. The payload still contains the "t" field the
 * type was read from.
 */
public class TcpMessageItem {
    private int type;
    private JSONObject payload;

    public TcpMessageItem(int type, JSONObject payload) {
        this.type = type;
        this.payload = payload;
    }

    public int getType() {
        return type;
    }

    public JSONObject getPayload() {
        return payload;
    }
}
