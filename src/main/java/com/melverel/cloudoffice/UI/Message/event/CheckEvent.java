package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class CheckEvent {
    private boolean checked;

    public CheckEvent() {
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Posts with checked left false.
     */
    public static void postDefault() {
        MethodBeat.i(62002);
        CheckEvent event = new CheckEvent();
        EventBusUtil.post(event);
        MethodBeat.o(62002);
    }

    public static void postChecked(boolean flag) {
        MethodBeat.i(62003);
        CheckEvent event = new CheckEvent();
        event.setChecked(flag);
        EventBusUtil.post(event);
        MethodBeat.o(62003);
    }
}
