package com.melverel.cloudoffice.UI.MapCommonUI.event;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 简单的EventBus封装成String类型参数
 *
 */

public class StringEvent {
    private String key;
    private String value;

    public StringEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static void post(String key, String value) {
        MethodBeat.i(78399);
        StringEvent event = new StringEvent(key, value);
        // The event goes onto the shared default EventBus, so every subscriber to StringEvent gets
        // it and has to filter by key.
        de.greenrobot.event.EventBus.getDefault().post(event);
        MethodBeat.o(78399);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
