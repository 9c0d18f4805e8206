package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;

/**
 * Carries a checked flag with parallel position and label arrays; the arrays are passed by
 * reference, so later changes by the caller show through to subscribers.
 */
public class SelectionEvent {
    public boolean checked;
    public int[] labels;

    private static final SimpleDateFormat dateFormat;

    public int[] positions;

    static {
        MethodBeat.i(66483);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        MethodBeat.o(66483);
    }

    /**
     * Posts synchronously on the default bus; the arguments are not checked and may be null.
     */
    public static void post(boolean checked, int[] positions, int[] labels) {
        MethodBeat.i(66482);
        SelectionEvent e = new SelectionEvent();
        e.checked = checked;
        e.labels = labels;
        e.positions = positions;
        EventBus.getDefault().post(e);
        MethodBeat.o(66482);
    }
}
