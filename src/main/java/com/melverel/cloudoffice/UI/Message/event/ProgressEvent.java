package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.Util.EventBusUtil;

public class ProgressEvent {
    private int progress;

    public ProgressEvent() {
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Progress is not range checked before posting.
     */
    public static void post(int progress) {
        MethodBeat.i(61928);
        ProgressEvent event = new ProgressEvent();
        event.setProgress(progress);
        EventBusUtil.post(event);
        MethodBeat.o(61928);
    }
}
