package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Group message event parsed from JSON; its fields have no getters here.
 */
public class GroupMessageEvent {

    private String groupId;
    private String body;
    private int unreadCount;
    private long sendTime;
    private boolean displayed;

    public GroupMessageEvent(JSONObject result) {
        MethodBeat.i(61945);

        // Absent keys give empty strings and zeros, so a partial result still builds an event.
        groupId = result.optString("gid");
        body = result.optString("body");
        unreadCount = result.optInt("unread");
        sendTime = result.optLong("send_time");
        // Only display equal to 1 marks the message as displayed.
        displayed = result.optInt("display") == 1;

        MethodBeat.o(61945);
    }

    public static void post(JSONObject result) {
        MethodBeat.i(61946);

        GroupMessageEvent event = new GroupMessageEvent(result);
        EventBus.getDefault().post(event);

        MethodBeat.o(61946);
    }
}
