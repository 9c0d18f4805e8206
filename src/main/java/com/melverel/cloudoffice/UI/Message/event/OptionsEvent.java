package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class OptionsEvent {
    public boolean checked;
    public boolean selected;
    public String subtitle;
    public String title;

    /**
     * The first argument sets selected and the second sets checked, the reverse of the field
     * declaration order.
     */
    public OptionsEvent(boolean flag, boolean flag1, String title, String subtitle) {
        this.selected = flag;
        this.checked = flag1;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static void post(boolean flag, boolean flag1, String title, String subtitle) {
        MethodBeat.i(61901);
        EventBus.getDefault().post(new OptionsEvent(flag, flag1, title, subtitle));
        MethodBeat.o(61901);
    }

}
