package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Has no fields; the event's type alone is the signal to refresh.
 */
public class RecruitRefreshEvent {

    public static void postRefresh() {
        MethodBeat.i(41200);
        // A fresh instance is posted each time, so subscribers cannot tell one refresh from
        // another.
        RecruitRefreshEvent event = new RecruitRefreshEvent();
        EventBusUtil.post(event);
        MethodBeat.o(41200);
    }
}
