package com.melverel.cloudoffice.UI.circle.event;

import android.widget.Toast;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Toast request sent through EventBusUtil; only the duration has a getter.
 */
public class ToastEvent {
    String message;

    int duration;

    /**
     * The duration is passed through unchecked, so it should be a Toast length constant.
     */
    public static void show(String message, int duration) {
        MethodBeat.i(88093);
        ToastEvent event = new ToastEvent();
        event.setMessage(message);
        event.setDuration(duration);
        EventBusUtil.post(event);
        MethodBeat.o(88093);
    }

    /**
     * The one-argument form always uses Toast.LENGTH_LONG.
     */
    public static void show(String message) {
        MethodBeat.i(88094);
        ToastEvent event = new ToastEvent();
        event.setMessage(message);
        event.setDuration(Toast.LENGTH_LONG);
        EventBusUtil.post(event);
        MethodBeat.o(88094);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getDuration() {
        return duration;
    }
}
