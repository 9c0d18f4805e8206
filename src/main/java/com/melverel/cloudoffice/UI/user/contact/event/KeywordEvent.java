package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Carries a search keyword to default-bus subscribers. It may be null or empty, since nothing
 * checks it.
 */
public class KeywordEvent {
    public String keyword;

    public static void post(String keyword) {
        MethodBeat.i(66470);
        KeywordEvent e = new KeywordEvent();
        e.keyword = keyword;
        EventBus.getDefault().post(e);
        MethodBeat.o(66470);
    }
}
