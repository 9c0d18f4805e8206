package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class ToggleEvent {
    private boolean checked;

    public boolean getChecked() {
        return checked;
    }

    public boolean isEnabled() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
    public static void post(boolean checked) {
           MethodBeat.i(78191);
        ToggleEvent event = new ToggleEvent();
        event.setChecked(checked);
        EventBus.getDefault().post(event);
        MethodBeat.o(78191);
    }
}
