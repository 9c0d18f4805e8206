package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Page and size pass through unchecked, so zero or negative values reach subscribers as given.
 */
public class PageEvent {
    private int page;

    private int size;

    public static void post(int page, int size) {
        MethodBeat.i(66502);
        PageEvent e = new PageEvent();
        e.setPage(page);
        e.setSize(size);
        EventBus.getDefault().post(e);
        MethodBeat.o(66502);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
