package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Carries one string; posted through EventBusUtil, not straight to the default bus.
 */
public class MessageEvent {
    private String text;

    public MessageEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Delivery depends on EventBusUtil.post rather than EventBus.getDefault().
     */
    public static void postMessage(String out) {
        MethodBeat.i(61911);
        MessageEvent event = new MessageEvent(out);
        EventBusUtil.post(event);
        MethodBeat.o(61911);
    }

    private int category;
    private String gid;
    private String messages;
    private boolean offline;

    public String getGid() {
        return gid;
    }
}
