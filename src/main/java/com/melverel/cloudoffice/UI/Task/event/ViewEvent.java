package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.presenter.TaskInfo;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * The constructor is private, so post is the only way to create this event.
 */
public class ViewEvent {
    private TaskInfo holder;

    private ViewEvent(TaskInfo holder) {
        this.holder = holder;
    }

    public static void post(TaskInfo holder) {
        MethodBeat.i(84111);
        EventBusUtil.post(new ViewEvent(holder));
        MethodBeat.o(84111);
    }

    public TaskInfo getHolder() {
        return holder;
    }
}
