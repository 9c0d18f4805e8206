package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class KeywordEvent {
    public String keyword;

    public KeywordEvent(String keyword) {
        this.keyword = keyword;
    }

    /**
     * No null check here, unlike QueryEvent, so a null keyword is posted as is.
     */
    public static void post(String keyword) {
        MethodBeat.i(61979);
        EventBus.getDefault().post(new KeywordEvent(keyword));
        MethodBeat.o(61979);
    }

}
