package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Name is public and final only by convention; value goes through the setter.
 */
public class NameValueEvent {

    public String name;
    private String value;

    public NameValueEvent(String name, String value) {
        MethodBeat.i(88098);
        this.name = name;
        this.setValue(value);
        MethodBeat.o(88098);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Builds and posts through EventBusUtil; null name or value is allowed.
     */
    public static void post(String name, String value) {
        MethodBeat.i(88099);
        EventBusUtil.post(new NameValueEvent(name, value));
        MethodBeat.o(88099);
    }
}
