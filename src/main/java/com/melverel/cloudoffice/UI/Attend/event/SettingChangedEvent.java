package com.melverel.cloudoffice.UI.Attend.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * 设置改变事件
 */

public class SettingChangedEvent {

    public boolean enabled;

    public SettingChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Posts on the default EventBus instance; only registered subscribers at post time receive it.
     */
    public static void post(boolean enabled) {
        MethodBeat.i(70429);
        EventBus.getDefault().post(new SettingChangedEvent(enabled));
        MethodBeat.o(70429);
    }
}
