package com.melverel.cloudoffice.UI.News.event;

import com.tencent.matrix.trace.core.MethodBeat;

public class NewsTypeEvent {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    /**
     * Types 3 and 4 are treated as one case.
     */
    public boolean isTypeThreeOrFour() {
        return type == 3 || type == 4;
    }

    public boolean isTypeTwo() {
        return type == 2;
    }

    public boolean isTypeOne() {
        return type == 1;
    }

    public boolean isTypeSix() {
        return type == 6;
    }

    /**
     * Tests the same value as isTypeSix.
     */
    public boolean isTypeSixAlt() {
        return type == 6;
    }

    public static void post(int type, String text) {
        MethodBeat.i(72960);
        NewsTypeEvent event = new NewsTypeEvent();
        event.type = type;
        event.text = text;
        de.greenrobot.event.EventBus.getDefault().post(event);
        MethodBeat.o(72960);
    }
}
