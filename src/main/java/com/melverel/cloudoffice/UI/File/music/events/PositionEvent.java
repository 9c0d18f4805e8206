package com.melverel.cloudoffice.UI.File.music.events;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

import de.greenrobot.event.EventBus;

/**
 * Position defaults to 0 when built with the no-argument constructor, as post() does.
 */
public class PositionEvent {
    public int getPosition() {
        return position;
    }

    private int position;

    public static void post() {
        MethodBeat.i(46565);
        PositionEvent positionEvent = new PositionEvent();
        EventBus.getDefault().post(positionEvent);
        MethodBeat.o(46565);
    }

    public PositionEvent() {

    }

    public PositionEvent(int position) {
        this.position = position;
    }

    /**
     * Unlike post(), this sends the event through EventBusUtil rather than EventBus.a() directly.
     */
    public static void postPosition(int position) {
        MethodBeat.i(46566);
        EventBusUtil.post(new PositionEvent(position));
        MethodBeat.o(46566);
    }
}
