package com.melverel.cloudoffice.UI.File.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class FileFilterEvent {

    private String key;

    private String value;

    /**
     * Starts at 9, the same type that post() passes, so an event built without setType matches the
     * default post.
     */
    public int type = 9;

    public static void post(String k, String v) {
        MethodBeat.i(50629);
        // Delegates with type 9, so post(k, v) and postWithType(k, v, 9) deliver identical events.
        postWithType(k, v, 9);
        MethodBeat.o(50629);
    }

    public static void postWithType(String k, String v, int type) {
        MethodBeat.i(50630);
        FileFilterEvent event = new FileFilterEvent();
        event.setKey(k);
        event.setValue(v);
        event.setType(type);

        EventBus.getDefault().post(event);
        MethodBeat.o(50630);
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
