package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.UI.recruit.detail.ResumeList;

/**
 * Wraps a ResumeList for subscribers; the reference is passed, not copied.
 */
public class HolderEvent {
    private ResumeList resumeList;

    public HolderEvent(ResumeList resumeList) {
        this.resumeList = resumeList;
    }

    public static void post(ResumeList resumeList) {
        MethodBeat.i(41187);
        EventBusUtil.post(new HolderEvent(resumeList));
        MethodBeat.o(41187);
    }
}
