package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Immutable once built, because the constructor is private and there are no setters. Posted
 * through EventBusUtil.
 */
public class KeyValueEvent {

    private String key;

    private String value;

    private KeyValueEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static void post(String key, String value) {
        MethodBeat.i(66487);
        EventBusUtil.post(new KeyValueEvent(key, value));
        MethodBeat.o(66487);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
