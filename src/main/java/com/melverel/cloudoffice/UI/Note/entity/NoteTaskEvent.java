package com.melverel.cloudoffice.UI.Note.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.EmptyResult;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Wraps an EmptyResult so subscribers can receive it as a NoteTaskEvent.
 */
public class NoteTaskEvent {
    private EmptyResult task;

    public EmptyResult getTask() {
        return task;
    }

    public void setTask(EmptyResult task) {
        this.task = task;
    }

    public static void postTask(EmptyResult task) {

        MethodBeat.i(35504);

        NoteTaskEvent event = new NoteTaskEvent();
        event.setTask(task);
        // Posted through EventBusUtil rather than EventBus directly.
        EventBusUtil.post(event);

        MethodBeat.o(35504);
    }

}
