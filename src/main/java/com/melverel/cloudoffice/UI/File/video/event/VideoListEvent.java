package com.melverel.cloudoffice.UI.File.video.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.video.model.MovieEpisode;

import de.greenrobot.event.EventBus;

public class VideoListEvent {

    public MovieEpisode videoList;

    /**
     * Each call posts a new event holding the given episode. Null is passed through as is.
     */
    public static void post(MovieEpisode videoList) {
        MethodBeat.i(47314);
        VideoListEvent event = new VideoListEvent();
        event.videoList = videoList;
        EventBus.getDefault().post(event);
        MethodBeat.o(47314);
    }

}
