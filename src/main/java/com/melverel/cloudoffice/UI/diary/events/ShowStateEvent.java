package com.melverel.cloudoffice.UI.diary.events;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Carries a single show or hide flag; state is set only inside post.
 */
public class ShowStateEvent {

    private boolean state;

    public boolean getState() {
        return state;
    }

    public static void post(boolean state){
        MethodBeat.i(88982);
        ShowStateEvent event = new ShowStateEvent();
        // The field is written directly since there is no setter.
        event.state = state;
        EventBusUtil.post(event);
        MethodBeat.o(88982);
    }

}
