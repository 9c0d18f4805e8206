package com.melverel.cloudoffice.UI.Attend.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Attend.data.AttendItem;

import de.greenrobot.event.EventBus;

/**
 * 签到结果
 */

public class ResultEvent {

    AttendItem result;

    /**
     * Never set in this class, so getFlag always returns false.
     */
    private boolean flag;

    public ResultEvent() {

    }

    public ResultEvent(AttendItem result) {
        this.result = result;
    }

    /**
     * Wraps the item in a new event on the default EventBus; a null item is posted as is.
     */
    public static void post(AttendItem item) {
        MethodBeat.i(70428);
        EventBus.getDefault().post(new ResultEvent(item));
        MethodBeat.o(70428);
    }

    public AttendItem getResult() {
        return result;
    }

    public boolean getFlag() {
        return flag;
    }
}
