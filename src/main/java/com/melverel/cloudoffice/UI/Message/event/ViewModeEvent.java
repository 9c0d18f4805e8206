package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * A mode is 0 when its key cannot be read as an int.
 */
public class ViewModeEvent {
    private int chatMode;
    private int listMode;

    private ViewModeEvent(JSONObject obj) {
        MethodBeat.i(61993);
        if (obj != null) {
            this.chatMode = obj.optInt("chat_mode", 0);
            this.listMode = obj.optInt("list_mode", 0);
        }
        MethodBeat.o(61993);
    }

    public static void postViewMode(JSONObject obj) {
        MethodBeat.i(61994);
        // Nothing is posted unless both keys are present.
        if (obj != null && obj.has("chat_mode") && obj.has("list_mode")) {
            ViewModeEvent event = new ViewModeEvent(obj);
            EventBus.getDefault().post(event);
        }
        MethodBeat.o(61994);
    }

    public int getChatMode() {
        return this.chatMode;
    }

    public int getListMode() {
        return this.listMode;
    }
}
