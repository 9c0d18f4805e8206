package com.melverel.cloudoffice.UI.File.video.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class PlayModeHelper {

    /**
     * The default of 1 never survives, because the only constructor overwrites it.
     */
    public int value = 1;

    public PlayModeHelper(int coefficient) {
        this.value = coefficient;
    }

    /**
     * Each call posts a new helper holding value unchanged.
     */
    public static void post(int value) {
        MethodBeat.i(47315);
        PlayModeHelper helper = new PlayModeHelper(value);
        EventBusUtil.post(helper);
        MethodBeat.o(47315);
    }
}
