package com.melverel.cloudoffice.UI.app.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class AppKeywordEvent {

    private String keyword;

    /**
     * The keyword is passed on unchanged; null and empty strings are not filtered.
     */
    public static void postKeyword(String keyword) {
        MethodBeat.i(46435);
        AppKeywordEvent event = new AppKeywordEvent();
        event.setKeyword(keyword);
        EventBus.getDefault().post(event);
        MethodBeat.o(46435);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
