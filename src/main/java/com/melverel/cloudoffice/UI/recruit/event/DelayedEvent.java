package com.melverel.cloudoffice.UI.recruit.event;

import android.os.Handler;
import android.os.Looper;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Event posted 200 ms later on the main thread, whichever thread calls post.
 */
public class DelayedEvent {
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    private Object payload;
    private String tag;

    public static void post(Object o) {
        MethodBeat.i(41189);
        DelayedEvent e = new DelayedEvent();
        e.setPayload(o);
        // The payload is captured now, so later changes to that object show when delivered.
        new Handler(Looper.getMainLooper()).postDelayed(() -> deliver(e), 200);
        MethodBeat.o(41189);
    }

    private static void deliver(DelayedEvent e) {
        MethodBeat.i(41192);
        EventBusUtil.post(e);
        MethodBeat.o(41192);
    }

    /**
     * Same 200 ms delay as the untagged form, with a tag to tell deliveries apart.
     */
    public static void post(Object o, String tag) {
        MethodBeat.i(41190);
        DelayedEvent e = new DelayedEvent();
        e.setPayload(o);
        e.setTag(tag);
        new Handler(Looper.getMainLooper()).postDelayed(() -> deliverTagged(e), 200);
        MethodBeat.o(41190);
    }

    private static void deliverTagged(DelayedEvent e) {
        MethodBeat.i(41191);
        EventBusUtil.post(e);
        MethodBeat.o(41191);
    }

    private String status;

    public String getStatus() {
        return status;
    }
}
