package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * 值传递事件
 */
public class KeyValueEvent {


    /**
     * Both key and value are stored as given; null is allowed.
     */
    public KeyValueEvent(String key, String value){
        this.key=key;
        this.value=value;
    }

    public static void post(String key, String value) {
        MethodBeat.i(61962);

        EventBusUtil.post(new KeyValueEvent(key, value));

        MethodBeat.o(61962);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    private String key;
    private String value;



}
