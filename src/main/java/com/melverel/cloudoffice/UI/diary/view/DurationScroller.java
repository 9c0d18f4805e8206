package com.melverel.cloudoffice.UI.diary.view;

import android.content.Context;
import android.widget.Scroller;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 固定滚动时长的 Scroller
 */

public class DurationScroller extends Scroller {

    /**
     * Milliseconds; used for every scroll, whatever the caller asks for.
     */
    private int duration = 2000;

    public DurationScroller(Context context) {
        super(context);
    }

    /**
     * Affects only scrolls started after the call. The value is not checked, so zero or negative
     * values pass through unchanged.
     */
    public void setDuration(int time) {
        duration = time;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        MethodBeat.i(88862);
        // The caller's duration is ignored in favour of the field.
        super.startScroll(startX, startY, dx, dy, this.duration);
        MethodBeat.o(88862);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        MethodBeat.i(88863);
        super.startScroll(startX, startY, dx, dy, duration);
        MethodBeat.o(88863);
    }
}
