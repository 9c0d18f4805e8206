package com.melverel.cloudoffice.UI.circle.pay;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * 支付事件
 */
public class PayEvent {

    private PayResponse result = null;
    private boolean success = false;

    public PayEvent(PayResponse result, boolean isSuccess) {
        this.result = result;
        this.success = isSuccess;
    }

    public PayResponse getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Posts to the default EventBus; subscribers receive it on whatever thread their registration
     * specifies.
     */
    public static void post(PayResponse result, boolean isSuccess) {
        MethodBeat.i(86254);
        EventBus.getDefault().post(new PayEvent(result, isSuccess));
        MethodBeat.o(86254);
    }
}
