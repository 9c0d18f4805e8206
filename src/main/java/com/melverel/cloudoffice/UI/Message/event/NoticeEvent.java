package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class NoticeEvent {
    private String notice;

    public NoticeEvent(String notice) {
        this.notice = notice;
    }

    public String getNotice() {
        return notice;
    }

    /**
     * Passes the notice through unchanged, so subscribers must handle null or empty text.
     */
    public static void post(String notice) {
        MethodBeat.i(61988);
        EventBus.getDefault().post(new NoticeEvent(notice));
        MethodBeat.o(61988);
    }
}
