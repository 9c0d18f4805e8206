package com.melverel.cloudoffice.UI.File.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class RefreshRequest {

    public RefreshRequest() {
    }

    public static void post() {
        MethodBeat.i(50618);
        // Each call posts a new instance; the event carries no data, so subscribers react only to
        // its type.
        EventBusUtil.post(new RefreshRequest());
        MethodBeat.o(50618);
    }
}
