package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;

import de.greenrobot.event.EventBus;

/**
 * Wraps the chosen GroupInfo, which may be null.
 */
public class SelectEvent {
    public GroupInfo item;

    public SelectEvent(GroupInfo item) {
        this.item = item;
    }

    /**
     * Builds and posts the event in one step.
     */
    public static void post(GroupInfo item) {
        MethodBeat.i(88085);
        EventBus.getDefault().post(new SelectEvent(item));
        MethodBeat.o(88085);
    }
}
