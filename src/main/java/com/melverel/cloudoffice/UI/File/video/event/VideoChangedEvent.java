package com.melverel.cloudoffice.UI.File.video.event;

import com.melverel.cloudoffice.UI.File.video.model.MovieEpisode;

import de.greenrobot.event.EventBus;

/**
 * Posted when the player moves to another episode, so the episode panels can follow it.
 */
public class VideoChangedEvent {

    public MovieEpisode video;

    public static void post(MovieEpisode video) {
        VideoChangedEvent event = new VideoChangedEvent();
        event.video = video;
        EventBus.getDefault().post(event);
    }
}
