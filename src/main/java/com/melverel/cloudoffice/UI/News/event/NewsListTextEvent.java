package com.melverel.cloudoffice.UI.News.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NewsListTextEvent {
    public Object extra;
    public String text;
    public List<String> list;

    /**
     * The extra object is passed through untyped; receivers must cast it.
     */
    public static void post(List<String> list, String operation, Object extra) {
        MethodBeat.i(72969);
        NewsListTextEvent event = new NewsListTextEvent();
        event.setList(list);
        event.setText(operation);
        event.extra = extra;
        EventBus.getDefault().post(event);
        MethodBeat.o(72969);
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Object getExtra() {
        return extra;
    }
}
