package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarNotice;
import com.melverel.cloudoffice.UI.News.model.CommentListResponse.CommentItem;

import de.greenrobot.event.EventBus;

/**
 * Defaults are kind 3, index -1 meaning none, and enabled true.
 */
public class ShareEvent {
    private String title;
    private String subtitle;
    private String url;
    private long time;
    private int kind = 3;
    private int index = -1;
    private boolean enabled = true;
    private CalendarNotice calendarItem;
    private CommentItem newsItem;
    private String extra;

    public ShareEvent(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * A negative index keeps -1, so every negative input maps to "no index".
     */
    private ShareEvent(String title, String subtitle, String url, long time, int index, boolean enabled, String extra) {
        MethodBeat.i(61973);
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.time = time;
        if (index >= 0) {
            this.index = index;
        }
        this.enabled = enabled;
        this.extra = extra;
        MethodBeat.o(61973);
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    // Without an explicit index the position after the given one is used.
    public int indexOrDefault(int index) {
        return this.index == -1 ? index + 1 : this.index;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public CalendarNotice getCalendarItem() {
        return this.calendarItem;
    }

    public CommentItem getNewsItem() {
        return this.newsItem;
    }

    public static void post(String title, String subtitle, String url, long time, int index, boolean enabled, String extra) {
        MethodBeat.i(61974);
        ShareEvent event = new ShareEvent(title, subtitle, url, time, index, enabled, extra);
        EventBus.getDefault().post(event);
        MethodBeat.o(61974);
    }

    /**
     * Sets the calendar item after construction and before posting, so subscribers see it.
     */
    public static void post(String title, String subtitle, String url, long time, int index, boolean enabled, CalendarNotice item, String extra) {
        MethodBeat.i(61975);
        ShareEvent event = new ShareEvent(title, subtitle, url, time, index, enabled, extra);
        event.calendarItem = item;
        EventBus.getDefault().post(event);
        MethodBeat.o(61975);
    }

    /**
     * Sets the news item after construction and before posting; only one of the two items is ever
     * set by a post.
     */
    public static void post(String title, String subtitle, String url, long time, int index, boolean enabled, CommentItem item, String extra) {
        MethodBeat.i(61976);
        ShareEvent event = new ShareEvent(title, subtitle, url, time, index, enabled, extra);
        event.newsItem = item;
        EventBus.getDefault().post(event);
        MethodBeat.o(61976);
    }
}
