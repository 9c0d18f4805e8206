package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Clear notice for a chat; category and code are always fixed by both constructors.
 */
public class ChatClearEvent {
    private int category;
    private String code;
    private boolean clean;
    private String lastBody;
    private long lastSendTime;

    /**
     * A null Boolean throws on unboxing into the primitive field.
     */
    private ChatClearEvent(Boolean clean) {
        MethodBeat.i(61998);
        this.category = 3;
        this.code = "N801003";
        this.clean = clean;
        MethodBeat.o(61998);
    }

    /**
     * A missing "clean" key counts as false, so the last message is read.
     */
    private ChatClearEvent(JSONObject result) {
        MethodBeat.i(61997);
        this.category = 3;
        this.code = "N801003";
        this.clean = result.optBoolean("clean", false);
        JSONObject last = result.optJSONObject("last");
        // Body and send time are kept only when not cleaned and "last" exists; otherwise they stay
        // null and 0.
        if (!this.clean && last != null) {
            this.lastBody = last.optString("body");
            this.lastSendTime = last.optLong("send_time");
        }
        MethodBeat.o(61997);
    }

    public static void postFromJson(JSONObject object) {
        MethodBeat.i(61999);
        ChatClearEvent event = new ChatClearEvent(object);
        EventBus.getDefault().post(event);
        MethodBeat.o(61999);
    }

    public static void postClean(Boolean flag) {
        MethodBeat.i(62000);
        ChatClearEvent event = new ChatClearEvent(flag);
        EventBus.getDefault().post(event);
        MethodBeat.o(62000);
    }
}
