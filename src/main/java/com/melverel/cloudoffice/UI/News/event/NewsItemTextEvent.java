package com.melverel.cloudoffice.UI.News.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.model.NewsItem;

import de.greenrobot.event.EventBus;

public class NewsItemTextEvent extends BaseNewsEvent {
    public boolean flag;
    String text;
    public NewsItem item;

    public NewsItemTextEvent(boolean flag) {
        this.flag = flag;
    }

    public static void postText(String content) {
        MethodBeat.i(72970);
        // The flag is always true for events posted through these helpers.
        NewsItemTextEvent event = new NewsItemTextEvent(true);
        event.setText(content);
        EventBus.getDefault().post(event);
        MethodBeat.o(72970);
    }

    public static void postItem(NewsItem item, String operation) {
        MethodBeat.i(72971);
        NewsItemTextEvent event = new NewsItemTextEvent(true);
        event.setItem(item);
        // The text field carries the operation string alongside the item.
        event.setText(operation);
        EventBus.getDefault().post(event);
        MethodBeat.o(72971);
    }

    public NewsItem getItem() {
        return item;
    }

    public void setItem(NewsItem item) {
        this.item = item;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
