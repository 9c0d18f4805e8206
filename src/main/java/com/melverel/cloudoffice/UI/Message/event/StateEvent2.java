package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Event carrying a single flag that subscribers read through isEnabled.
 */
public class StateEvent2 {

    private boolean enabled;


    public StateEvent2(boolean enabled)
    {
        this.enabled=enabled;

    }

    /**
     * Every call builds a fresh instance, so subscribers never see a flag shared between posts.
     */
    public static void post(boolean enabled)
    {
        MethodBeat.i(61991);

        StateEvent2 event=new StateEvent2(enabled);
        EventBus.getDefault().post(event);

        MethodBeat.o(61991);
    }


    public boolean isEnabled(){
        return  enabled;
    }

    private boolean show;
    private boolean visible;

    public boolean isShow() {
        return show;
    }

    public boolean isVisible() {
        return visible;
    }
}
