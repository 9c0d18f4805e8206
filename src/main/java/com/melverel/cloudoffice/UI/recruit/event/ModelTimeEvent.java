package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeFilter;

/**
 * Title, time and filter event; only post can create it.
 */
public class ModelTimeEvent {
    public String getTitle() {
        return title;
    }

    private String title;

    public long getTime() {
        return time;
    }

    private long time;

    public ResumeFilter getModel() {
        return model;
    }

    private ResumeFilter model;

    private ModelTimeEvent(String title, long time, ResumeFilter model) {
        this.title = title;
        this.time = time;
        this.model = model;
    }


    /**
     * Builds and posts at once; the filter is passed by reference, not copied.
     */
    public static void post(String title, long time, ResumeFilter model) {
        MethodBeat.i(41170);
        EventBusUtil.post(new ModelTimeEvent(title, time, model));
        MethodBeat.o(41170);
    }
}
