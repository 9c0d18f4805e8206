package com.melverel.cloudoffice.AccountException.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * 账号异常事件发布器
 */
public class AccountEventPublisher {

    /**
     * 发布这个事件通知所有的帐号异常监听器.
     */
    public static void publish() {
        // Posts a new, empty instance; subscribers react to the event type alone.
        MethodBeat.i(90599);
        EventBus.getDefault().post(new AccountEventPublisher());
        MethodBeat.o(90599);
    }

}
