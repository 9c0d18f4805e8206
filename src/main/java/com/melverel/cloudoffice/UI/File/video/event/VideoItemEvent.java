package com.melverel.cloudoffice.UI.File.video.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.video.model.MovieSeries;

import de.greenrobot.event.EventBus;

public class VideoItemEvent {

    public MovieSeries videoItem;

    /**
     * Each call posts a new event holding the given series. Null is passed through as is.
     */
    public static void post(MovieSeries videoItem) {
        MethodBeat.i(47316);
        VideoItemEvent event = new VideoItemEvent();
        event.videoItem = videoItem;
        EventBus.getDefault().post(event);
        MethodBeat.o(47316);
    }

}
