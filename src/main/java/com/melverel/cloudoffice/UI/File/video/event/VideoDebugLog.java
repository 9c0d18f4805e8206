package com.melverel.cloudoffice.UI.File.video.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class VideoDebugLog {
    public String path;

    /**
     * Each call posts a new event carrying path unchanged.
     */
    public static void post(String path) {
        MethodBeat.i(47313);
        VideoDebugLog event = new VideoDebugLog();
        event.path = path;
        EventBus.getDefault().post(event);
        MethodBeat.o(47313);
    }
}
