package com.melverel.cloudoffice.UI.user.account.e;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class PageEvent {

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
     * Fixed defaults: refreshing is true, page is 2 and size is 0. For example, post(false) is the
     * same as post(false, true, 2, 0).
     */
    public static void post(boolean hasMore) {
        MethodBeat.i(69000);
        post(hasMore, true, 2, 0);
        MethodBeat.o(69000);
    }

    /**
     * Page and size are stored unchecked, so zero and negative values pass through.
     */
    public static void post(boolean hasMore, boolean refreshing, int page, int size) {
        MethodBeat.i(69001);
        PageEvent pageEvent = new PageEvent();
        pageEvent.hasMore = hasMore;
        pageEvent.refreshing = refreshing;
        pageEvent.page = page;
        pageEvent.size = size;
        EventBus.getDefault().post(pageEvent);
        MethodBeat.o(69001);
    }
}
