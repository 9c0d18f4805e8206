package com.melverel.cloudoffice.UI.user.account.e;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Same fields as PageEvent, but posted as a distinct type. It has only the full four-argument
 * post, with no defaults.
 */
public class PageStateEvent {

    private int page;

    private int size;

    private boolean hasMore;

    private boolean refreshing;

    public int getPage() {
        return this.page;
    }

    public int getSize() {
        return this.size;
    }

    public boolean getHasMore() {
        return this.hasMore;
    }

    public boolean getRefreshing() {
        return this.refreshing;
    }

    /**
     * Page and size are stored unchecked, so zero and negative values pass through.
     */
    public static void post(boolean hasMore, boolean refreshing, int page, int size) {
        MethodBeat.i(69002);
        PageStateEvent pageStateEvent = new PageStateEvent();
        pageStateEvent.hasMore = hasMore;
        pageStateEvent.refreshing = refreshing;
        pageStateEvent.page = page;
        pageStateEvent.size = size;
        EventBus.getDefault().post(pageStateEvent);
        MethodBeat.o(69002);
    }
}
