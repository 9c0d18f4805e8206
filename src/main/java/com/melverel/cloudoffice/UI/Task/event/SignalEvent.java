package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Has no fields; post sends a new instance through EventBusUtil.
 */
public class SignalEvent
{

    public SignalEvent()
    {
    }

    public static void post()
    {
        MethodBeat.i(84107);
        EventBusUtil.post(new SignalEvent());
        MethodBeat.o(84107);
    }
}
