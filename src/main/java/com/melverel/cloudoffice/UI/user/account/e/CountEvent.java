package com.melverel.cloudoffice.UI.user.account.e;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class CountEvent {

    private int count;

    public int getCount() {
        return this.count;
    }

    /**
     * The count is stored unchecked, so zero and negative values pass through unchanged.
     */
    public static void post(int count) {
        MethodBeat.i(68998);
        CountEvent countEvent = new CountEvent();
        countEvent.count = count;
        EventBus.getDefault().post(countEvent);
        MethodBeat.o(68998);
    }
}
