package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Carries one count; any int, negative included, is passed through unchanged.
 */
public class CountEvent {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static void post(int count) {
        MethodBeat.i(41156);
        CountEvent event = new CountEvent();
        event.setCount(count);
        EventBusUtil.post(event);
        MethodBeat.o(41156);
    }

    private int resumeId;

    public int getResumeId() {
        return resumeId;
    }
}
