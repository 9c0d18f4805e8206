package com.melverel.cloudoffice.UI.File.video.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class VolumeEvent {

    /**
     * Passed through unchanged. No range is enforced here.
     */
    public float progress;

    public static void post(float progress) {
        MethodBeat.i(47312);
        VolumeEvent event = new VolumeEvent();
        event.progress = progress;
        EventBus.getDefault().post(event);
        MethodBeat.o(47312);
    }

}
