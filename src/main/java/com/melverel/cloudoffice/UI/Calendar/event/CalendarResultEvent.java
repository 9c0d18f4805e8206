package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Only type 3 counts as finish.
 */
public class CalendarResultEvent {

    private int type;
    private boolean changed;


    public CalendarResultEvent(int type, boolean changed) {
        this.type = type;
        this.changed = changed;
    }

    public boolean isFinishType() {
        return type == 3;
    }

    public boolean isChanged() {
        return changed;
    }


    public static void post(int type, boolean changed) {
        MethodBeat.i(45774);
        EventBus.getDefault().post(new CalendarResultEvent(type, changed));
        MethodBeat.o(45774);
    }
}
