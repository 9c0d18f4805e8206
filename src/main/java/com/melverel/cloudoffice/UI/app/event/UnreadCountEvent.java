package com.melverel.cloudoffice.UI.app.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class UnreadCountEvent {

    /**
     * 未读数
     */
    private int count;

    /**
     * The count is posted as given, with no check on its range.
     */
    public static void postCount(int count) {
        MethodBeat.i(46428);
        UnreadCountEvent event = new UnreadCountEvent();
        event.setCount(count);
        EventBus.getDefault().post(event);
        MethodBeat.o(46428);
    }

    /** Posts the unread count, same as postCount. */
    public static void postUnreadCount(int count) {
        postCount(count);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
